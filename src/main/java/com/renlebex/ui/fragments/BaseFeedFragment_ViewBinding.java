/*
 * Connects BaseFeedFragment's three view fields to their views by id, failing if a required view
 * is missing or has the wrong type. It reads the card padding from the resources of the inflated
 * view's context. unbind nulls the view references so the fragment stops holding the views, and
 * throws if called twice.
 */
package com.renlebex.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;

public class BaseFeedFragment_ViewBinding implements Unbinder {
  private BaseFeedFragment target;

  @UiThread
  public BaseFeedFragment_ViewBinding(BaseFeedFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The padding is a plain number rather than a view, so unbind leaves it in place.
    target.mCardViewPadding = res.getDimension(R.dimen.cardview_vertical_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFeedFragment target = this.target;
    // The first unbind drops the target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
