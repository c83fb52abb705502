/*
 * Binds the four views of a SubheaderItemHolder (two text views, a button and a progress bar) by
 * id from the source view, and releases them on unbind. The holder's reset and the subheader
 * items' bind methods all dereference these fields, so each lookup is a required one.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseScreenAdapter$SubheaderItemHolder_ViewBinding implements Unbinder {
  private BaseScreenAdapter.SubheaderItemHolder target;

  public BaseScreenAdapter$SubheaderItemHolder_ViewBinding(BaseScreenAdapter.SubheaderItemHolder target,
      View source) {
    this.target = target;

    target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.subHeaderTextView, "field 'subHeaderTextView'", TextView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.buttonProgressBar = Utils.findRequiredViewAsType(source, R.id.buttonProgressBar, "field 'buttonProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseScreenAdapter.SubheaderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets unbind run only once; a second call reaches the check above and
    // throws.
    this.target = null;

    target.subHeaderTextView = null;
    target.hintTextView = null;
    target.button = null;
    target.buttonProgressBar = null;
  }
}
