/*
 * Adds the toolbar click binding for FeedActivity on top of the base feed binding, which the super
 * constructor sets up first. A toolbar tap runs toolbar_OnClick through a debouncing listener.
 * unbind removes this class's listener and then lets the base class release its own bindings.
 */
package com.renlebex.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;

public class FeedActivity_ViewBinding extends BaseFeedActivity_ViewBinding {
  private FeedActivity target;

  private View view2131362730;

  @UiThread
  public FeedActivity_ViewBinding(FeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedActivity_ViewBinding(final FeedActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'toolbar_OnClick'");
    view2131362730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toolbar_OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This class keeps its own target copy, so a second unbind fails here before reaching the base
    // class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362730.setOnClickListener(null);
    view2131362730 = null;

    super.unbind();
  }
}
