/*
 * Fills the six view fields of an AttendeeItemHolder from its row layout with Butter Knife
 * lookups, and nulls them again when unbind is called. The constructor must get the row's root
 * view, since every lookup searches inside source.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class EventAttendeesFragment$AttendeeItemHolder_ViewBinding implements Unbinder {
  private EventAttendeesFragment.AttendeeItemHolder target;

  public EventAttendeesFragment$AttendeeItemHolder_ViewBinding(
      EventAttendeesFragment.AttendeeItemHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated type; a missing or
    // mismatched view raises an exception quoting the given field description.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.secondLineTextView = Utils.findRequiredViewAsType(source, R.id.secondLineTextView, "field 'secondLineTextView'", TextView.class);
    target.thirdLineTextView = Utils.findRequiredViewAsType(source, R.id.thirdLineTextView, "field 'thirdLineTextView'", TextView.class);
    target.expandButtonImageView = Utils.findRequiredViewAsType(source, R.id.expandButtonImageView, "field 'expandButtonImageView'", ImageView.class);
    target.attendingCheckBoxFramelayoutParent = Utils.findRequiredViewAsType(source, R.id.attendingCheckBoxFramelayoutParent, "field 'attendingCheckBoxFramelayoutParent'", FrameLayout.class);
    target.attendingCheckBox = Utils.findRequiredViewAsType(source, R.id.attendingCheckBox, "field 'attendingCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    EventAttendeesFragment.AttendeeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind finds null and throws instead of
    // running twice.
    this.target = null;

    target.nameTextView = null;
    target.secondLineTextView = null;
    target.thirdLineTextView = null;
    target.expandButtonImageView = null;
    target.attendingCheckBoxFramelayoutParent = null;
    target.attendingCheckBox = null;
  }
}
