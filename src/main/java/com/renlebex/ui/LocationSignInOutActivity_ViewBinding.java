/*
 * Sets LocationSignInOutActivity's toolbar and list fields from the given view tree, or from the
 * window's decor view with the one-argument constructor, and nulls them on unbind.
 */
package com.renlebex.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

/**
 * Binds the LocationSignInOutActivity toolbar and venue list; unbind must be called exactly once.
 */
public class LocationSignInOutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private LocationSignInOutActivity target;

  public LocationSignInOutActivity_ViewBinding(LocationSignInOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSignInOutActivity_ViewBinding(LocationSignInOutActivity target, View source) {
    this.target = target;

    // Ids come from the provider R class, matching the activity's @BindView ids; a missing view or
    // a wrong type makes the lookup fail.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationSignInOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
