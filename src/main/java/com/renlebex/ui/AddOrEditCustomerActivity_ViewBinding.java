/*
 * Connects the customer screen's floating action button to its click handler, on top of the views
 * bound by the parent binding class. The constructor finds the required button in the given view
 * and attaches a debouncing listener. unbind detaches that listener, drops both references, and
 * then lets the parent clear its own bindings.
 */
package com.renlebex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class AddOrEditCustomerActivity_ViewBinding extends AddOrEditPersonDataActivity_ViewBinding {
  private AddOrEditCustomerActivity target;

  private View floatingActionButtonView;

  public AddOrEditCustomerActivity_ViewBinding(AddOrEditCustomerActivity target) {
    // With no view given, binding starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrEditCustomerActivity_ViewBinding(AddOrEditCustomerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'floatingActionButton_OnClick'");
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floatingActionButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;

    super.unbind();
  }
}
