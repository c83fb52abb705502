/*
 * Looks up the info text view by id in the row view and stores it in the holder, failing if it is
 * absent. unbind clears both that field and the stored target.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseInfoAdapter$InfoItemHolder_ViewBinding implements Unbinder {
  private BaseInfoAdapter.InfoItemHolder target;

  public BaseInfoAdapter$InfoItemHolder_ViewBinding(BaseInfoAdapter.InfoItemHolder target,
      View source) {
    this.target = target;

    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseInfoAdapter.InfoItemHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;
  }
}
