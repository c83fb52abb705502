/*
 * Binds and releases the one title TextView of a ProductHeaderItemHolder. The constructor looks
 * the view up under the given source view and stores it in the holder, and unbind() clears it
 * again.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseProductPurchaseActivity$ProductHeaderItemHolder_ViewBinding implements Unbinder {
  private BaseProductPurchaseActivity.ProductHeaderItemHolder target;

  public BaseProductPurchaseActivity$ProductHeaderItemHolder_ViewBinding(
      BaseProductPurchaseActivity.ProductHeaderItemHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseProductPurchaseActivity.ProductHeaderItemHolder target = this.target;
    // unbind() works only once: the target is nulled before the field is cleared, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
