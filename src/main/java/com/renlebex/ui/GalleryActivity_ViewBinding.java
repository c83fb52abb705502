/*
 * Looks up GalleryActivity's toolbar, list, spinner, message and Done button in the given view
 * tree and stores them in the activity's fields. It also wires the Done button to
 * doneButton_OnClick. unbind nulls those fields and removes the click listener. The one-argument
 * constructor uses the window's decor view as the tree.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds GalleryActivity's views and the Done click, and clears them again in unbind().
 */
public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  /**
   * Kept apart from target.mDoneButton so that unbind can still remove the listener after the
   * activity's field is nulled.
   */
  private View viewDoneButton;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'mMessageTextView'", TextView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'mDoneButton' and method 'doneButton_OnClick'");
    target.mDoneButton = Utils.castView(view, R.id.doneButton, "field 'mDoneButton'", Button.class);
    viewDoneButton = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap on Done
    // normally runs doneButton_OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButton_OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mMessageTextView = null;
    target.mDoneButton = null;

    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
  }
}
