/*
 * Binds the three views of a kid row into a BaseMembershipPurchaseActivity.KidItemHolder through
 * ButterKnife. The constructor fills the holder's name, switch and price fields from the row's
 * root view. unbind hands the holder back with those fields cleared.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseMembershipPurchaseActivity$KidItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private BaseMembershipPurchaseActivity.KidItemHolder target;

  public BaseMembershipPurchaseActivity$KidItemHolder_ViewBinding(
      BaseMembershipPurchaseActivity.KidItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class; the
    // quoted field name is what ButterKnife reports if the view is missing or of another type.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.kidSwitch = Utils.findRequiredViewAsType(source, R.id.kidSwitch, "field 'kidSwitch'", SwitchCompat.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMembershipPurchaseActivity.KidItemHolder target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.kidSwitch = null;
    target.priceTextView = null;
  }
}
