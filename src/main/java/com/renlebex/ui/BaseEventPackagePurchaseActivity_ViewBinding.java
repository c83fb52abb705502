/*
 * Extends the purchase-screen binding by sending panel button clicks to the activity's handler.
 * The superclass binds its own views before this one. unbind clears this level, then delegates
 * upward.
 */
package com.renlebex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class BaseEventPackagePurchaseActivity_ViewBinding extends BasePurchaseActivity_ViewBinding {
  private BaseEventPackagePurchaseActivity target;

  private View view7f0a0294;

  public BaseEventPackagePurchaseActivity_ViewBinding(BaseEventPackagePurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseEventPackagePurchaseActivity_ViewBinding(final BaseEventPackagePurchaseActivity target, View source) {
    // Runs first, so the superclass's lookups complete before the panel button is wired.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.panelButton, "method 'panelButton_OnClick'");
    view7f0a0294 = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.panelButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This field shadows the superclass's own target, which super.unbind checks and clears
    // separately.
    target = null;

    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;

    super.unbind();
  }
}
