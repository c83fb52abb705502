/*
 * Looks up the cash, check and skip-charge radio buttons of the point-of-sale row inside its view
 * and stores them on the holder. Unbind then sets all three to null. A binding can be unbound only
 * once, because it drops its holder on the first call.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BasePurchaseActivity$PosPaymentMethodsItemHolder_ViewBinding implements Unbinder {
  private BasePurchaseActivity.PosPaymentMethodsItemHolder target;

  public BasePurchaseActivity$PosPaymentMethodsItemHolder_ViewBinding(BasePurchaseActivity.PosPaymentMethodsItemHolder target, View source) {
    this.target = target;

    // All three buttons are required, so a layout without any one of these ids stops the binding
    // with an exception.
    target.cashRadioButton = Utils.findRequiredViewAsType(source, R.id.cashRadioButton, "field 'cashRadioButton'", RadioButton.class);
    target.checkRadioButton = Utils.findRequiredViewAsType(source, R.id.checkRadioButton, "field 'checkRadioButton'", RadioButton.class);
    target.skipChargeRadioButton = Utils.findRequiredViewAsType(source, R.id.skipChargeRadioButton, "field 'skipChargeRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BasePurchaseActivity.PosPaymentMethodsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind fails on the
    // null check instead of clearing a holder that is already empty.
    this.target = null;

    target.cashRadioButton = null;
    target.checkRadioButton = null;
    target.skipChargeRadioButton = null;
  }
}
