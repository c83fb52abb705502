/*
 * Finds the subheader, the main text and the amount view of a simple purchase section inside the
 * row's view and stores them on the holder. Unbind sets them back to null and is allowed only
 * once.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BasePurchaseActivity$PurchaseSimpleSectionItemHolder_ViewBinding implements Unbinder {
  private BasePurchaseActivity.PurchaseSimpleSectionItemHolder target;

  public BasePurchaseActivity$PurchaseSimpleSectionItemHolder_ViewBinding(BasePurchaseActivity.PurchaseSimpleSectionItemHolder target, View source) {
    this.target = target;

    // The quoted string describes the field in ButterKnife's error when the id is absent from
    // source or the view is not a TextView.
    target.subheaderTextView = Utils.findRequiredViewAsType(source, R.id.subheaderTextView, "field 'subheaderTextView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BasePurchaseActivity.PurchaseSimpleSectionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the binding stops holding its target here, a second unbind call fails on the null
    // check above.
    this.target = null;

    target.subheaderTextView = null;
    target.textView = null;
    target.amountTextView = null;
  }
}
