/*
 * Finds the kid row's name, price and switch views by id inside the given row view and stores them
 * in the holder's fields. unbind() clears those fields again. It drops its holder reference first,
 * so a second call throws instead of clearing twice.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds a kid row: name, price and the switch that includes the kid. Each view is required and
 * must have the stated type.
 */
public class BaseReservationActivity$KidItemHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; the null check in unbind() relies on this.
   */
  private BaseReservationActivity.KidItemHolder target;

  public BaseReservationActivity$KidItemHolder_ViewBinding(BaseReservationActivity.KidItemHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.kidSwitch = Utils.findRequiredViewAsType(source, R.id.kidSwitch, "field 'kidSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    BaseReservationActivity.KidItemHolder target = this.target;
    // Guards against a second unbind(): the first call nulled this.target, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.priceTextView = null;
    target.kidSwitch = null;
  }
}
