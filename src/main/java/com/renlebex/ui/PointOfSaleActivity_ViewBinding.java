/*
 * Wires PointOfSaleActivity's panel button to proceedButtonOnClick through a debouncing click
 * listener and reads purchasePanelHeight from a dimension resource when the binding is built. The
 * button is kept in a field so that unbind can remove its listener. unbind clears that listener
 * but not the height, and it throws if called twice.
 */
package com.renlebex.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public final class PointOfSaleActivity_ViewBinding implements Unbinder {
  private PointOfSaleActivity target;

  private View panelButton;

  public PointOfSaleActivity_ViewBinding(PointOfSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointOfSaleActivity_ViewBinding(final PointOfSaleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.panelButton, "method 'proceedButtonOnClick'");
    panelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedButtonOnClick();
      }
    });
    // getDimensionPixelSize converts the dimension to whole pixels for the current display
    // density.
    target.purchasePanelHeight = source.getContext().getResources().getDimensionPixelSize(com.renlebex.R.dimen.purchase_panel_height);
  }

  @Override
  public void unbind() {
    PointOfSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    panelButton.setOnClickListener(null);
    panelButton = null;
  }
}
