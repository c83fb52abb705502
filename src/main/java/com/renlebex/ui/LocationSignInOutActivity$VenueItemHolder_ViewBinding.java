/*
 * Sets a VenueItemHolder's name and address text views from the row view and nulls them again on
 * unbind. If the layout lacks either id, or has another view type there, the constructor fails.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds and clears the name and address views of a VenueItemHolder.
 */
public class LocationSignInOutActivity$VenueItemHolder_ViewBinding implements Unbinder {
  private LocationSignInOutActivity.VenueItemHolder target;

  public LocationSignInOutActivity$VenueItemHolder_ViewBinding(
      LocationSignInOutActivity.VenueItemHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationSignInOutActivity.VenueItemHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
  }
}
