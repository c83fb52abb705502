/*
 * Connects a credit row holder to its three text views, each looked up under the row's root view
 * by id and checked for type. unbind clears those references so the holder stops pointing at the
 * views.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class CreditsActivity$UserCreditItemHolder_ViewBinding implements Unbinder {

  private CreditsActivity.UserCreditItemHolder target;

  public CreditsActivity$UserCreditItemHolder_ViewBinding(
      CreditsActivity.UserCreditItemHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source,
        R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source,
        R.id.infoTextView, "field 'infoTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source,
        R.id.valueTextView, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditsActivity.UserCreditItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws, rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.infoTextView = null;
    target.valueTextView = null;
  }
}
