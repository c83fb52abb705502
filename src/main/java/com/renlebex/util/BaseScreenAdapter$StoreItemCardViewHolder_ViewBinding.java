/*
 * Connects a store item card's three text views (title, subtitle and price) to a
 * StoreItemCardViewHolder. Each lookup in the constructor must find a TextView under its id, or
 * the constructor fails before the holder can be used.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseScreenAdapter$StoreItemCardViewHolder_ViewBinding implements Unbinder {
  private BaseScreenAdapter.StoreItemCardViewHolder target;

  public BaseScreenAdapter$StoreItemCardViewHolder_ViewBinding(BaseScreenAdapter.StoreItemCardViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenAdapter.StoreItemCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields are nulled, so a repeated unbind hits the
    // check above and throws instead of running again.
    this.target = null;

    target.titleTextView = null;
    target.subtitleTextView = null;
    target.priceTextView = null;
  }
}
