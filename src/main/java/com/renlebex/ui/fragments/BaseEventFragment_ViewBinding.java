/*
 * Fills the fragment's annotated fields from the inflated root view, and clears the view fields
 * again on unbind. Each view lookup throws if the id is missing or the view has the wrong type.
 */
package com.renlebex.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;

public class BaseEventFragment_ViewBinding implements Unbinder {
    private BaseEventFragment target;

    public BaseEventFragment_ViewBinding(BaseEventFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Two ids come from com.renlebex.provider.R, not com.renlebex.R. These must match the
        // ids in the inflated layout, or the lookup throws.
        target.mStateLayout = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // getDimensionPixelSize rounds to whole pixels, and a nonzero dimension never rounds to 0.
        target.mPanelHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.purchase_panel_height);
    }

    @Override
    public void unbind() {
        BaseEventFragment target = this.target;
        // The target is nulled on the first call, so a second unbind reaches this guard and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; mPanelHeight is a primitive and keeps its value.
        target.mSwipeRefreshLayout = null;
        target.mStateLayout = null;
        target.mRecyclerView = null;
    }
}
