/*
 * Binds the customer card view holder's title and subtitle TextViews from its item view, then
 * clears them on unbind. The constructor looks each view up by id through ButterKnife's Utils,
 * which throws if a view is missing or has the wrong type. Unbind nulls the fields and may run
 * only once per binding; a second call throws IllegalStateException.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public final class CustomersActivity$CustomerItemCardViewHolder_ViewBinding implements Unbinder {
    private CustomersActivity.CustomerItemCardViewHolder target;

    public CustomersActivity$CustomerItemCardViewHolder_ViewBinding(CustomersActivity.CustomerItemCardViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomersActivity.CustomerItemCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.subtitleTextView = null;
    }
}
