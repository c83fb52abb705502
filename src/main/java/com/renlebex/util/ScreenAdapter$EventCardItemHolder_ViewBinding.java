/*
 * Binds the event card holder's views: the constructor finds each required view by id in the
 * source view and assigns it to the matching public field of the holder. unbind then clears those
 * fields and may run only once per binder.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.renlebex.R;

public class ScreenAdapter$EventCardItemHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null marks the bindings as cleared.
     */
    private ScreenAdapter.EventCardItemHolder target;

    /**
     * Must run on the main thread, and the source must contain every listed view id.
     */
    @UiThread
    public ScreenAdapter$EventCardItemHolder_ViewBinding(ScreenAdapter.EventCardItemHolder target,
                                                         View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or of another type, and the
        // quoted field description appears in that error message.
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // This id comes from the com.renlebex.provider R class rather than this package's R,
        // matching the annotation on the holder field.
        target.dateTextView = butterknife.internal.Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.timeTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.providerTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.providerTextView, "field 'providerTextView'", TextView.class);
        target.titleTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.locationTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.locationTextView, "field 'locationTextView'", TextView.class);
        target.notesTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.notesTextView, "field 'notesTextView'", TextView.class);
        target.attendanceFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.attendanceFrameLayout, "field 'attendanceFrameLayout'", FrameLayout.class);
        target.attendanceImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.attendanceImageView, "field 'attendanceImageView'", ImageView.class);
        target.priceTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ScreenAdapter.EventCardItemHolder target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the view tree.
        target.imageView = null;
        target.dateTextView = null;
        target.timeTextView = null;
        target.providerTextView = null;
        target.titleTextView = null;
        target.locationTextView = null;
        target.notesTextView = null;
        target.attendanceFrameLayout = null;
        target.attendanceImageView = null;
        target.priceTextView = null;
    }
}
