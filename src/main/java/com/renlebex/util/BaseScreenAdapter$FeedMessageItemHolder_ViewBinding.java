/*
 * Fills a FeedMessageItemHolder's message text view from a source view and later releases it. The
 * constructor keeps the holder and assigns the view it looks up. unbind takes the holder and drops
 * its own reference first, so any later unbind fails with IllegalStateException, and then nulls
 * the field.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class BaseScreenAdapter$FeedMessageItemHolder_ViewBinding implements Unbinder {
  private BaseScreenAdapter.FeedMessageItemHolder target;

  public BaseScreenAdapter$FeedMessageItemHolder_ViewBinding(BaseScreenAdapter.FeedMessageItemHolder target,
      View source) {
    this.target = target;

    // The id resolves against com.renlebex.provider.R. The call throws if the view is missing or
    // mistyped.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseScreenAdapter.FeedMessageItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
