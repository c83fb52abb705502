/*
 * Looks up the six views of an extra row inside the row's item view and stores them in the
 * holder's fields, then nulls them again on unbind. Each lookup fails with an exception if the id
 * is missing or the view is of another type. unbind clears its own target before the fields, so a
 * second call throws IllegalStateException instead of running twice.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseExtrasActivity$ExtraItemHolder_ViewBinding implements Unbinder {
  private BaseExtrasActivity.ExtraItemHolder target;

  public BaseExtrasActivity$ExtraItemHolder_ViewBinding(BaseExtrasActivity.ExtraItemHolder target,
      View source) {
    this.target = target;

    // The quoted field name in each description is what the failure message reports, so it should
    // match the holder field it fills.
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'plusButton'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'minusButton'", ImageView.class);
    target.extraTextView = Utils.findRequiredViewAsType(source, R.id.extraTextView, "field 'extraTextView'", TextView.class);
    target.alreadyPaidForTextView = Utils.findRequiredViewAsType(source, R.id.alreadyPaidForTextView, "field 'alreadyPaidForTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseExtrasActivity.ExtraItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plusButton = null;
    target.quantityTextView = null;
    target.minusButton = null;
    target.extraTextView = null;
    target.alreadyPaidForTextView = null;
    target.priceTextView = null;
  }
}
