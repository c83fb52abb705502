/*
 * Finds the subheader, the input layout and the edit text of the notes or message row inside the
 * row's view and stores them on the holder, and unbind later sets those fields back to null. The
 * constructor has to run before unbind, and each binding can be unbound only once.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BasePurchaseActivity$MessageOrNotesItemHolder_ViewBinding implements Unbinder {
  private BasePurchaseActivity.MessageOrNotesItemHolder target;

  public BasePurchaseActivity$MessageOrNotesItemHolder_ViewBinding(BasePurchaseActivity.MessageOrNotesItemHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception ButterKnife throws when source has no view
    // with this id or the view has another type.
    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheaderTextView, "field 'subheaderTextView'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    BasePurchaseActivity.MessageOrNotesItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its holder first, so a second unbind call fails on the check above. The
    // holder's textWatcher field is not touched here.
    this.target = null;

    target.subheaderTextView = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
  }
}
