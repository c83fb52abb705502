/*
 * Finds the header's text view inside the source view and assigns it to the HeaderItemHolder. On
 * unbind it clears both that field and its own holder reference, so calling unbind twice throws
 * because the reference is already null.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseScreenAdapter$HeaderItemHolder_ViewBinding implements Unbinder {
  private BaseScreenAdapter.HeaderItemHolder target;

  public BaseScreenAdapter$HeaderItemHolder_ViewBinding(BaseScreenAdapter.HeaderItemHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenAdapter.HeaderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
