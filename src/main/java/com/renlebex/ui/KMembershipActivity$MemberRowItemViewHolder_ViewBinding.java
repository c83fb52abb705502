/*
 * Looks up the five views of one member row by id inside the given item view and stores them in
 * the view holder's fields, then clears them again on unbind. The constructor does every lookup at
 * once. Unbind works once per binding: a second call finds the target already null and throws.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public final class KMembershipActivity$MemberRowItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private KMembershipActivity.MemberRowItemViewHolder target;

    public KMembershipActivity$MemberRowItemViewHolder_ViewBinding(
            KMembershipActivity.MemberRowItemViewHolder target,
            View view
    ) {
        this.target = target;
        // Each lookup is required, so a missing view or one of another type fails here with the
        // quoted field name in the message instead of leaving a null field.
        target.titleTextView = Utils.findRequiredViewAsType(
                view,
                R.id.titleTextView,
                "field 'titleTextView'",
                TextView.class
        );
        target.subtitleTextView = Utils.findRequiredViewAsType(
                view,
                R.id.subtitleTextView,
                "field 'subtitleTextView'",
                TextView.class
        );
        target.checkInForTodayButton = Utils.findRequiredViewAsType(
                view,
                R.id.checkInForTodayButton,
                "field 'checkInForTodayButton'",
                Button.class
        );
        target.checkInMoreOptionsButton = Utils.findRequiredViewAsType(
                view,
                R.id.checkInMoreOptionsButton,
                "field 'checkInMoreOptionsButton'",
                Button.class
        );
        target.buttonProgressBar = Utils.findRequiredViewAsType(
                view,
                R.id.buttonProgressBar,
                "field 'buttonProgressBar'",
                ProgressBar.class
        );
    }

    @Override
    public void unbind() {
        KMembershipActivity.MemberRowItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding's own reference is dropped first, then each view field, so neither the
        // binding nor the holder keeps the row's views reachable.
        this.target = null;
        target.titleTextView = null;
        target.subtitleTextView = null;
        target.checkInForTodayButton = null;
        target.checkInMoreOptionsButton = null;
        target.buttonProgressBar = null;
    }
}
