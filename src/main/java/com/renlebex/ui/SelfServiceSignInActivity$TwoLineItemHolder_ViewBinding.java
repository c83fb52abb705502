/*
 * Sets a TwoLineItemHolder's title and subtitle views from the row view and clears them on unbind.
 * It fails if either id is missing or is not a TextView.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds and clears the two text views of a TwoLineItemHolder (title and event rows).
 */
public class SelfServiceSignInActivity$TwoLineItemHolder_ViewBinding implements Unbinder {
  private SelfServiceSignInActivity.TwoLineItemHolder target;

  public SelfServiceSignInActivity$TwoLineItemHolder_ViewBinding(
      SelfServiceSignInActivity.TwoLineItemHolder target, View source) {
    this.target = target;

    // Both the title layout and the event layout must contain these two ids, since TitleItem and
    // EventItem share this holder.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfServiceSignInActivity.TwoLineItemHolder target = this.target;
    // A null target means the holder is already unbound, and that call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
