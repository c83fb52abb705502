/*
 * Looks up the tickets row's six views by id inside the given row view and puts them into the
 * holder. The minus and plus buttons are image views, and every other view is a text view.
 * unbind() clears all six fields after dropping its holder reference, so it works once per
 * binding.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds the tickets row: subheader, quantity, price, minus and plus buttons and the already-paid
 * note. Each view is required and must have the stated type.
 */
public class BaseReservationActivity$TicketsItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() is detected through this.
   */
  private BaseReservationActivity.TicketsItemHolder target;

  public BaseReservationActivity$TicketsItemHolder_ViewBinding(BaseReservationActivity.TicketsItemHolder target,
      View source) {
    this.target = target;

    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheaderTextView, "field 'subheaderTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    // The minus and plus controls are looked up as ImageView, so the layout must use image views
    // for them and not buttons.
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'minusButton'", ImageView.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'plusButton'", ImageView.class);
    target.alreadyPaidForTextView = Utils.findRequiredViewAsType(source, R.id.alreadyPaidForTextView, "field 'alreadyPaidForTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseReservationActivity.TicketsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even an unbind() that stopped partway could not run again.
    this.target = null;

    target.subheaderTextView = null;
    target.quantityTextView = null;
    target.priceTextView = null;
    target.minusButton = null;
    target.plusButton = null;
    target.alreadyPaidForTextView = null;
  }
}
