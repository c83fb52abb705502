/*
 * Connects the five views of a QuantityItemHolder to the holder's fields when it is built with a
 * root view: the subheader, the plus and minus buttons, and the quantity and price texts. unbind()
 * nulls them all again and may run only once per binding.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseProductPurchaseActivity$QuantityItemHolder_ViewBinding implements Unbinder {
  private BaseProductPurchaseActivity.QuantityItemHolder target;

  public BaseProductPurchaseActivity$QuantityItemHolder_ViewBinding(BaseProductPurchaseActivity.QuantityItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from source, or is of another type, makes
    // ButterKnife throw here rather than leave a null field.
    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheaderTextView, "field 'subheaderTextView'", TextView.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'plusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'minusButton'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseProductPurchaseActivity.QuantityItemHolder target = this.target;
    // A second unbind() throws because the target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subheaderTextView = null;
    target.plusButton = null;
    target.quantityTextView = null;
    target.minusButton = null;
    target.priceTextView = null;
  }
}
