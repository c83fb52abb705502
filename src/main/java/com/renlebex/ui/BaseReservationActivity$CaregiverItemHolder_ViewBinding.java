/*
 * Finds a caregiver row's name label and switch in the row view and assigns them to the holder;
 * unbind() sets both back to null.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds a caregiver row: name and the switch that includes the caregiver. Each view is required
 * and must have the stated type.
 */
public class BaseReservationActivity$CaregiverItemHolder_ViewBinding implements Unbinder {
  private BaseReservationActivity.CaregiverItemHolder target;

  public BaseReservationActivity$CaregiverItemHolder_ViewBinding(BaseReservationActivity.CaregiverItemHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if either id is absent from source or the found view has
    // another class.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.caregiverSwitch = Utils.findRequiredViewAsType(source, R.id.caregiverSwitch, "field 'caregiverSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    BaseReservationActivity.CaregiverItemHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.caregiverSwitch = null;
  }
}
