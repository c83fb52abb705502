/*
 * Looks up the subheader row's title text view and expand button by id and stores them in the
 * holder's fields, failing if either is missing from the view. unbind clears both fields and the
 * stored target. A second unbind call throws, because the target has already been nulled by the
 * first.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseInfoAdapter$SubheaderItemHolder_ViewBinding implements Unbinder {
  private BaseInfoAdapter.SubheaderItemHolder target;

  public BaseInfoAdapter$SubheaderItemHolder_ViewBinding(BaseInfoAdapter.SubheaderItemHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.expandButtonImageView = Utils.findRequiredViewAsType(source, R.id.expandButtonImageView, "field 'expandButtonImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseInfoAdapter.SubheaderItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.expandButtonImageView = null;
  }
}
