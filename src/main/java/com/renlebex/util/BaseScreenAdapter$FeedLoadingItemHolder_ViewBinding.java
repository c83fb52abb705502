/*
 * Binds the progress bar of a FeedLoadingItemHolder. The constructor finds the required view by id
 * in the given source and stores it on the holder. unbind clears that field and the stored holder,
 * so a second unbind throws.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseScreenAdapter$FeedLoadingItemHolder_ViewBinding implements Unbinder {
  private BaseScreenAdapter.FeedLoadingItemHolder target;

  public BaseScreenAdapter$FeedLoadingItemHolder_ViewBinding(BaseScreenAdapter.FeedLoadingItemHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseScreenAdapter.FeedLoadingItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
