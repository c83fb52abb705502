/*
 * Fills the four view fields of a choices question holder from its row view, and on unbind sets
 * them back to null so the holder no longer refers to those views.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class FormActivity$ChoicesQuestionItemHolder_ViewBinding implements Unbinder {
  private FormActivity.ChoicesQuestionItemHolder target;

  /**
   * Each lookup searches the source view by id and fails if the view is missing or is not of the
   * given class; the quoted field name is only used to label that failure.
   */
  public FormActivity$ChoicesQuestionItemHolder_ViewBinding(FormActivity.ChoicesQuestionItemHolder target, View source) {
    this.target = target;

    target.promptTextView = Utils.findRequiredViewAsType(source, R.id.promptTextView, "field 'promptTextView'", TextView.class);
    target.attendeeTextView = Utils.findRequiredViewAsType(source, R.id.attendeeTextView, "field 'attendeeTextView'", TextView.class);
    target.choicesLinearLayout = Utils.findRequiredViewAsType(source, R.id.choicesLinearLayout, "field 'choicesLinearLayout'", LinearLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FormActivity.ChoicesQuestionItemHolder target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promptTextView = null;
    target.attendeeTextView = null;
    target.choicesLinearLayout = null;
    target.errorTextView = null;
  }
}
