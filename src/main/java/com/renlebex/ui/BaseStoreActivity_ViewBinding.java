/*
 * Assigns BaseStoreActivity's toolbar, title view, state layout and recycler view from a root
 * view, and reads the card padding dimension in pixels. unbind nulls the four view fields, and a
 * second call throws IllegalStateException.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.provider.R;
import com.renlebex.ui.views.StateLayout;

public class BaseStoreActivity_ViewBinding implements Unbinder {
  private BaseStoreActivity target;

  public BaseStoreActivity_ViewBinding(BaseStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseStoreActivity_ViewBinding(BaseStoreActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, com.renlebex.R.id.toolbarTitleTextView, "field 'mToolbarTitleTextView'", TextView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // getDimension returns the resource value scaled to pixels as a float; this primitive field is
    // not reset in unbind.
    target.mCardViewPadding = source.getContext().getResources().getDimension(com.renlebex.R.dimen.cardview_vertical_padding);
  }

  @Override
  public void unbind() {
    BaseStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitleTextView = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
