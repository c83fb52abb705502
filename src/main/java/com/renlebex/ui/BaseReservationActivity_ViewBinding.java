/*
 * Extends the purchase screen's binding with one click handler on the panel button, which calls
 * the activity's panelButton_OnClick(). unbind() removes that listener and clears its own state
 * before it hands over to the parent's unbind().
 */
package com.renlebex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseReservationActivity_ViewBinding extends BasePurchaseActivity_ViewBinding {
  private BaseReservationActivity target;

  private View panelButtonView;

  public BaseReservationActivity_ViewBinding(BaseReservationActivity target) {
    // With no view given, the window's decor view is the root that the ids are searched in.
    this(target, target.getWindow().getDecorView());
  }

  public BaseReservationActivity_ViewBinding(final BaseReservationActivity target, View source) {
    // The parent binds first, so its fields are set before this binding's click is attached.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.panelButton, "method 'panelButton_OnClick'");
    panelButtonView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    panelButtonView.setOnClickListener(null);
    panelButtonView = null;

    // Runs last, so the parent clears its own bindings only after this class has released its
    // listener.
    super.unbind();
  }
}
