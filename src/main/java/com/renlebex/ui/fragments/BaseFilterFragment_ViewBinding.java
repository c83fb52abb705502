/*
 * Looks up the fragment's container and scroll view in the inflated layout and stores them in its
 * fields, and routes clear-button clicks to clearButtonOnClick through a debouncing listener.
 * unbind reverses both steps and may run only once.
 */
package com.renlebex.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseFilterFragment_ViewBinding implements Unbinder {
  private BaseFilterFragment target;

  /**
   * Holds the clear button so unbind can detach its click listener.
   */
  private View view2131362017;

  public BaseFilterFragment_ViewBinding(final BaseFilterFragment target, View source) {
    this.target = target;

    View view;
    target.mFilterViewsContainer = Utils.findRequiredViewAsType(source, R.id.filterViewsContainer, "field 'mFilterViewsContainer'", ViewGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.clearButton, "method 'clearButtonOnClick'");
    view2131362017 = view;
    // DebouncingOnClickListener passes clicks to doClick, and it calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearButtonOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFilterFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterViewsContainer = null;
    target.mScrollView = null;

    view2131362017.setOnClickListener(null);
    view2131362017 = null;
  }
}
