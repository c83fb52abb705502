/*
 * Looks up the two overlay containers of an EventPhotosFragment.EventGalleryItemHolder row after
 * the base GalleryItemHolder binding has run, and clears them again on unbind.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.util.GalleryItemHolder_ViewBinding;

public class EventPhotosFragment$EventGalleryItemHolder_ViewBinding extends GalleryItemHolder_ViewBinding {
    private EventPhotosFragment.EventGalleryItemHolder target;

    @UiThread
    public EventPhotosFragment$EventGalleryItemHolder_ViewBinding(EventPhotosFragment.EventGalleryItemHolder target,
                                             View source) {
        // The base binding runs first, so the base holder's views are set before the overlays are
        // looked up.
        super(target, source);
        this.target = target;
        // Each lookup fails at once if the row layout lacks the id or the view found is not a
        // ViewGroup.
        target.image1Overlay = Utils.findRequiredViewAsType(source, R.id.image1Overlay, "field 'image1Overlay'", ViewGroup.class);
        target.image2Overlay = Utils.findRequiredViewAsType(source, R.id.image2Overlay, "field 'image2Overlay'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        EventPhotosFragment.EventGalleryItemHolder target = this.target;
        // A second unbind throws here; the target reference is dropped before its fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.image1Overlay = null;
        target.image2Overlay = null;
        super.unbind();
    }
}
