/*
 * Finds the radio button, the name line and the info line of one saved card or bank account row
 * and stores them on the holder. Unbind sets the three fields back to null and can run only once
 * per binding.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BasePurchaseActivity$PaymentItemHolder_ViewBinding implements Unbinder {
  private BasePurchaseActivity.PaymentItemHolder target;

  public BasePurchaseActivity$PaymentItemHolder_ViewBinding(BasePurchaseActivity.PaymentItemHolder target, View source) {
    this.target = target;

    // Every id has to be present in source. If one is missing, ButterKnife throws an exception
    // whose message includes the quoted field text.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePurchaseActivity.PaymentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means any later unbind call fails on the null
    // check above.
    this.target = null;

    target.radioButton = null;
    target.nameTextView = null;
    target.infoTextView = null;
  }
}
