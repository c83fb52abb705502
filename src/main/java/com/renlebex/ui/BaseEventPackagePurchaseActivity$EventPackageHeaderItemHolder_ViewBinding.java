/*
 * Binds the three text views of the event-pack header row holder to views found by id in the row's
 * view, and releases them on unbind. The constructor fills the holder's fields right away, and
 * unbind can run only once.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseEventPackagePurchaseActivity$EventPackageHeaderItemHolder_ViewBinding implements Unbinder {
  private BaseEventPackagePurchaseActivity.EventPackageHeaderItemHolder target;

  public BaseEventPackagePurchaseActivity$EventPackageHeaderItemHolder_ViewBinding(BaseEventPackagePurchaseActivity.EventPackageHeaderItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view is not a TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.spotsTextView = Utils.findRequiredViewAsType(source, R.id.spotsTextView, "field 'spotsTextView'", TextView.class);
    target.expirationTextView = Utils.findRequiredViewAsType(source, R.id.expirationTextView, "field 'expirationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseEventPackagePurchaseActivity.EventPackageHeaderItemHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.spotsTextView = null;
    target.expirationTextView = null;
  }
}
