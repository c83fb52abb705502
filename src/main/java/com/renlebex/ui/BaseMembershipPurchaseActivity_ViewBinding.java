/*
 * Adds a click handler for the panel button of BaseMembershipPurchaseActivity on top of the base
 * purchase binding. The superclass binds its views first in the constructor and releases them last
 * in unbind().
 */
package com.renlebex.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class BaseMembershipPurchaseActivity_ViewBinding extends BasePurchaseActivity_ViewBinding {
  private BaseMembershipPurchaseActivity target;

  private View panelButtonView;

  public BaseMembershipPurchaseActivity_ViewBinding(BaseMembershipPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMembershipPurchaseActivity_ViewBinding(final BaseMembershipPurchaseActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The panel button is required, and its clicks reach panelButton_OnClick through a debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.panelButton, "method 'panelButton_OnClick'");
    panelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.panelButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This class's own target guards against a second call. super.unbind() runs only after the
    // panel listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    panelButtonView.setOnClickListener(null);
    panelButtonView = null;

    super.unbind();
  }
}
