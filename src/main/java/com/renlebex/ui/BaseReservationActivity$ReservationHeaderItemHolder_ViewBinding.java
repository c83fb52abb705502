/*
 * Fills the reservation header holder's four text views from the given header view, and clears
 * them again in unbind(). The holder reference is dropped before the fields are cleared, so a
 * second unbind() throws.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds the reservation header's event title, date and time, organization and address. Each view
 * is required and must have the stated type.
 */
public class BaseReservationActivity$ReservationHeaderItemHolder_ViewBinding implements Unbinder {
  private BaseReservationActivity.ReservationHeaderItemHolder target;

  public BaseReservationActivity$ReservationHeaderItemHolder_ViewBinding(BaseReservationActivity.ReservationHeaderItemHolder target,
      View source) {
    // Kept so unbind() can clear the same holder later.
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is absent or the view has another
    // type, so a broken layout shows up when the row is bound.
    target.eventTitleTextView = Utils.findRequiredViewAsType(source, R.id.eventTitleTextView, "field 'eventTitleTextView'", TextView.class);
    target.eventDateAndTimeTextView = Utils.findRequiredViewAsType(source, R.id.eventDateAndTimeTextView, "field 'eventDateAndTimeTextView'", TextView.class);
    target.organizationTextView = Utils.findRequiredViewAsType(source, R.id.organizationTextView, "field 'organizationTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseReservationActivity.ReservationHeaderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, any further unbind() call takes the exception path above.
    this.target = null;

    target.eventTitleTextView = null;
    target.eventDateAndTimeTextView = null;
    target.organizationTextView = null;
    target.addressTextView = null;
  }
}
