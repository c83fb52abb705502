/*
 * Finds the label and price text views of a subtotal row inside its view and stores them on the
 * holder. Unbind sets both back to null, and only one unbind is allowed per binding.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BasePurchaseActivity$SubtotalItemHolder_ViewBinding implements Unbinder {
  private BasePurchaseActivity.SubtotalItemHolder target;

  public BasePurchaseActivity$SubtotalItemHolder_ViewBinding(BasePurchaseActivity.SubtotalItemHolder target, View source) {
    this.target = target;

    // Both ids are required, so a layout without either one makes ButterKnife throw an exception.
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePurchaseActivity.SubtotalItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated unbind call fails on the null check.
    this.target = null;

    target.labelTextView = null;
    target.priceTextView = null;
  }
}
