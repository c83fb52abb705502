/*
 * Sets an AttendeeItemHolder's name and status texts and its sign-in and sign-out buttons from the
 * row view, and nulls all four on unbind.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds and clears the four views of an AttendeeItemHolder.
 */
public class SelfServiceSignInActivity$AttendeeItemHolder_ViewBinding implements Unbinder {
  private SelfServiceSignInActivity.AttendeeItemHolder target;

  public SelfServiceSignInActivity$AttendeeItemHolder_ViewBinding(
      SelfServiceSignInActivity.AttendeeItemHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    // The holder's signInButton field takes the attendeeSignInButton id and signOutButton takes
    // attendeeSignOutButton; both must match the holder's @BindView ids.
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.attendeeSignInButton, "field 'signInButton'", Button.class);
    target.signOutButton = Utils.findRequiredViewAsType(source, R.id.attendeeSignOutButton, "field 'signOutButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelfServiceSignInActivity.AttendeeItemHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.statusTextView = null;
    target.signInButton = null;
    target.signOutButton = null;
  }
}
