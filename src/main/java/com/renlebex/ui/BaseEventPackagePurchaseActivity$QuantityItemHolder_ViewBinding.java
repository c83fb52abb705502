/*
 * Binds the quantity row holder's subheader, plus and minus buttons, quantity text and price text
 * to views found by id in the row's view, and clears them on unbind. The constructor has to run
 * before the row's bind code reads these fields. After unbind, all five fields are null, and
 * calling unbind again throws.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseEventPackagePurchaseActivity$QuantityItemHolder_ViewBinding implements Unbinder {
  private BaseEventPackagePurchaseActivity.QuantityItemHolder target;

  public BaseEventPackagePurchaseActivity$QuantityItemHolder_ViewBinding(BaseEventPackagePurchaseActivity.QuantityItemHolder target,
      View source) {
    this.target = target;

    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheaderTextView, "field 'subheaderTextView'", TextView.class);
    // The plus and minus buttons are looked up as ImageView, so the layout must put ImageViews at
    // these ids or the lookup fails.
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'plusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'minusButton'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseEventPackagePurchaseActivity.QuantityItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what lets the check above reject any
    // later unbind call.
    this.target = null;

    target.subheaderTextView = null;
    target.plusButton = null;
    target.quantityTextView = null;
    target.minusButton = null;
    target.priceTextView = null;
  }
}
