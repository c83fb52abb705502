/*
 * Binds the five views of the spot-quantity row into a QuantityItemHolder through ButterKnife: the
 * subheader, the plus and minus image buttons, the count text and the price text. The constructor
 * looks each one up by id under the row's root view and casts it to the field's type. unbind
 * releases the holder and clears every field. Calling unbind a second time is rejected.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseMembershipPurchaseActivity$QuantityItemHolder_ViewBinding implements Unbinder {
  private BaseMembershipPurchaseActivity.QuantityItemHolder target;

  public BaseMembershipPurchaseActivity$QuantityItemHolder_ViewBinding(
      BaseMembershipPurchaseActivity.QuantityItemHolder target, View source) {
    this.target = target;

    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheaderTextView, "field 'subheaderTextView'", TextView.class);
    // The plus and minus controls are ImageViews, not Buttons; QuantityItem attaches click
    // listeners to them directly.
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'plusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'minusButton'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMembershipPurchaseActivity.QuantityItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder fields are, so the null check above catches any repeat
    // call.
    this.target = null;

    target.subheaderTextView = null;
    target.plusButton = null;
    target.quantityTextView = null;
    target.minusButton = null;
    target.priceTextView = null;
  }
}
