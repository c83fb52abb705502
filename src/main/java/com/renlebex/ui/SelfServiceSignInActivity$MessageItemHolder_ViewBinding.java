/*
 * Sets a MessageItemHolder's message text and action button from the row view and nulls them on
 * unbind.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds and clears the message and action button of a MessageItemHolder.
 */
public class SelfServiceSignInActivity$MessageItemHolder_ViewBinding implements Unbinder {
  private SelfServiceSignInActivity.MessageItemHolder target;

  public SelfServiceSignInActivity$MessageItemHolder_ViewBinding(
      SelfServiceSignInActivity.MessageItemHolder target, View source) {
    this.target = target;

    // The message id comes from the provider R class and the button id from the main one, the same
    // split that the holder's @BindView annotations use.
    target.messageTextView = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.messageTextView, "field 'messageTextView'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, com.renlebex.R.id.actionButton, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelfServiceSignInActivity.MessageItemHolder target = this.target;
    // A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.actionButton = null;
  }
}
