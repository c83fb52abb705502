/*
 * Binds the title, price and organization TextViews of the membership header row into a
 * MembershipHeaderItemHolder through ButterKnife. The constructor resolves each required view by
 * id from the row's root view. unbind nulls them so the holder no longer points at the view tree.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseMembershipPurchaseActivity$MembershipHeaderItemHolder_ViewBinding implements Unbinder {
  private BaseMembershipPurchaseActivity.MembershipHeaderItemHolder target;

  public BaseMembershipPurchaseActivity$MembershipHeaderItemHolder_ViewBinding(
      BaseMembershipPurchaseActivity.MembershipHeaderItemHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a null field for bind to trip on later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.organizationTextView = Utils.findRequiredViewAsType(source, R.id.organizationTextView, "field 'organizationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMembershipPurchaseActivity.MembershipHeaderItemHolder target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.priceTextView = null;
    target.organizationTextView = null;
  }
}
