/*
 * Fills the text question holder's prompt, attendee, input layout and edit text fields from its
 * row view, and clears all four again on unbind.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormActivity$TextQuestionItemHolder_ViewBinding implements Unbinder {
  private FormActivity.TextQuestionItemHolder target;

  /**
   * Lookups fail if any id is missing from the row or holds a view of another class, so the layout
   * must contain all four views with these exact types.
   */
  public FormActivity$TextQuestionItemHolder_ViewBinding(FormActivity.TextQuestionItemHolder target, View source) {
    this.target = target;

    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.promptTextView, "field 'promptTextView'", TextView.class);
    target.attendeeTextView = Utils.findRequiredViewAsType(source, R.id.attendeeTextView, "field 'attendeeTextView'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, "field 'textInputEditText'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    FormActivity.TextQuestionItemHolder target = this.target;
    // Only the first unbind succeeds; the target is cleared before the fields, so any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptTextView = null;
    target.attendeeTextView = null;
    target.textInputLayout = null;
    target.textInputEditText = null;
  }
}
