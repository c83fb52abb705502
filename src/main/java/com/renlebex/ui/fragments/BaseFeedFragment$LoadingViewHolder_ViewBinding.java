/*
 * Binds LoadingViewHolder's progress bar by id, failing if the view is absent or is not a
 * ProgressBar. unbind clears that reference.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseFeedFragment$LoadingViewHolder_ViewBinding implements Unbinder {
  private BaseFeedFragment.LoadingViewHolder target;

  @UiThread
  public BaseFeedFragment$LoadingViewHolder_ViewBinding(BaseFeedFragment.LoadingViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFeedFragment.LoadingViewHolder target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
