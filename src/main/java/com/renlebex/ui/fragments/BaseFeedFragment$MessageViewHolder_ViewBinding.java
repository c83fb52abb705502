/*
 * Binds MessageViewHolder's text view by id, failing if the view is absent or is not a TextView.
 * unbind clears that reference.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class BaseFeedFragment$MessageViewHolder_ViewBinding implements Unbinder {
  private BaseFeedFragment.MessageViewHolder target;

  @UiThread
  public BaseFeedFragment$MessageViewHolder_ViewBinding(BaseFeedFragment.MessageViewHolder target,
      View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFeedFragment.MessageViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
