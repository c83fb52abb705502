/*
 * Wires BaseExtrasActivity's toolbar, state layout and recycler view fields and the floating
 * action button click, then clears them in unbind. The one-argument constructor looks the views up
 * in the window's decor view, so the content view must be set first, as onCreate does before
 * binding. Clicks pass through ButterKnife's DebouncingOnClickListener into
 * floatingActionButton_OnClick, and unbinding a second time throws IllegalStateException.
 */
package com.renlebex.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;
import com.renlebex.ui.views.StateLayout;

public class BaseExtrasActivity_ViewBinding implements Unbinder {
  private BaseExtrasActivity target;

  /**
   * Keeps the floating action button so unbind can remove its click listener; the activity itself
   * holds no field for it.
   */
  private View view2131362196;

  public BaseExtrasActivity_ViewBinding(BaseExtrasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseExtrasActivity_ViewBinding(final BaseExtrasActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'floatingActionButton_OnClick'");
    view2131362196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatingActionButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseExtrasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the click path into the activity once the bindings are cleared.
    view2131362196.setOnClickListener(null);
    view2131362196 = null;
  }
}
