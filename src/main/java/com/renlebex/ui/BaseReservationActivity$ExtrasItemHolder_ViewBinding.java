/*
 * Looks up the extras section's views in the item view and stores them in the holder: two
 * dividers, five text labels and one button. The dividers are bound as plain View with no type
 * check. unbind() nulls every field and throws if called a second time.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds the extras section: available, paid-for and selected extras with their dividers, and the
 * action button. Each view is required and must have the stated type.
 */
public class BaseReservationActivity$ExtrasItemHolder_ViewBinding implements Unbinder {
  private BaseReservationActivity.ExtrasItemHolder target;

  public BaseReservationActivity$ExtrasItemHolder_ViewBinding(BaseReservationActivity.ExtrasItemHolder target,
      View source) {
    this.target = target;

    // findRequiredView checks only presence, so the divider may be any View subclass, but a
    // missing id still throws IllegalStateException.
    target.availableExtrasDivider = Utils.findRequiredView(source, R.id.availableExtrasDivider, "field 'availableExtrasDivider'");
    // findRequiredViewAsType also casts, failing with IllegalStateException when the found view is
    // not a TextView.
    target.availableExtrasTextView = Utils.findRequiredViewAsType(source, R.id.availableExtrasTextView, "field 'availableExtrasTextView'", TextView.class);
    target.paidForExtrasSubHeaderTextView = Utils.findRequiredViewAsType(source, R.id.paidForExtrasSubHeaderTextView, "field 'paidForExtrasSubHeaderTextView'", TextView.class);
    target.paidForExtrasTextView = Utils.findRequiredViewAsType(source, R.id.paidForExtrasTextView, "field 'paidForExtrasTextView'", TextView.class);
    target.paidForExtrasDivider = Utils.findRequiredView(source, R.id.paidForExtrasDivider, "field 'paidForExtrasDivider'");
    target.selectedExtrasSubHeaderTextView = Utils.findRequiredViewAsType(source, R.id.selectedExtrasSubHeaderTextView, "field 'selectedExtrasSubHeaderTextView'", TextView.class);
    target.selectedExtrasTextView = Utils.findRequiredViewAsType(source, R.id.selectedExtrasTextView, "field 'selectedExtrasTextView'", TextView.class);
    // Only the view is bound; no click listener is attached here, so unbind() has no listener to
    // detach.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    BaseReservationActivity.ExtrasItemHolder target = this.target;
    // Because target is set to null just below, a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableExtrasDivider = null;
    target.availableExtrasTextView = null;
    target.paidForExtrasSubHeaderTextView = null;
    target.paidForExtrasTextView = null;
    target.paidForExtrasDivider = null;
    target.selectedExtrasSubHeaderTextView = null;
    target.selectedExtrasTextView = null;
    target.actionButton = null;
  }
}
