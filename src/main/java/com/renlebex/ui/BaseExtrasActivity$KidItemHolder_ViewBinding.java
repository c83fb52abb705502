/*
 * Fills a kid header holder's name text and expand/collapse button from its item view and clears
 * both on unbind; a missing or mistyped view fails the lookup, and unbinding twice throws
 * IllegalStateException.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseExtrasActivity$KidItemHolder_ViewBinding implements Unbinder {
  private BaseExtrasActivity.KidItemHolder target;

  public BaseExtrasActivity$KidItemHolder_ViewBinding(BaseExtrasActivity.KidItemHolder target,
      View source) {
    this.target = target;

    target.kidNameTextView = Utils.findRequiredViewAsType(source, R.id.kidNameTextView, "field 'kidNameTextView'", TextView.class);
    // Looked up as a Button because the kid row sets both its text and its visibility.
    target.expandCollapseButton = Utils.findRequiredViewAsType(source, R.id.expandCollapseButton, "field 'expandCollapseButton'", Button.class);
  }

  @Override
  public void unbind() {
    BaseExtrasActivity.KidItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kidNameTextView = null;
    target.expandCollapseButton = null;
  }
}
