/*
 * Connects the single info text view of an AdditionalInfoItemHolder to its layout through Butter
 * Knife, and releases it again on unbind.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class EventAttendeesFragment$AdditionalInfoItemHolder_ViewBinding implements Unbinder {
  private EventAttendeesFragment.AdditionalInfoItemHolder target;

  public EventAttendeesFragment$AdditionalInfoItemHolder_ViewBinding(
      EventAttendeesFragment.AdditionalInfoItemHolder target, View source) {
    this.target = target;

    // Finds the view by id inside source and casts it to TextView, failing with an exception that
    // quotes the field description if it is absent or of another type.
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAttendeesFragment.AdditionalInfoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind finds null and throws.
    this.target = null;

    target.infoTextView = null;
  }
}
