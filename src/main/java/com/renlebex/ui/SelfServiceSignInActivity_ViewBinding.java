/*
 * Binds SelfServiceSignInActivity's views and two click handlers. The constructor looks up ten
 * required views by id, in the given root or the window's decor view, and assigns them to the
 * activity's fields. It then attaches debouncing listeners that call screenSaverView_OnClick and
 * signInButton_OnClick. unbind nulls all ten fields, removes both listeners, and may run only
 * once.
 */
package com.renlebex.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.provider.R;
import com.renlebex.ui.views.StateLayout;

public class SelfServiceSignInActivity_ViewBinding implements Unbinder {
  private SelfServiceSignInActivity target;

  /**
   * This field and signInButton are kept only so unbind can remove their listeners. They point to
   * the same views stored in mScreenSaverView and mWelcomeViewSignInButton.
   */
  private View screenSaverView;

  private View signInButton;

  public SelfServiceSignInActivity_ViewBinding(SelfServiceSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfServiceSignInActivity_ViewBinding(final SelfServiceSignInActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and names the
    // field in the message.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mScreenSaverView = Utils.findRequiredViewAsType(source, com.renlebex.R.id.screenSaverView, "field 'mScreenSaverView'", ConstraintLayout.class);
    target.mScreenSaverGuideline = Utils.findRequiredViewAsType(source, com.renlebex.R.id.screenSaverGuideline, "field 'mScreenSaverGuideline'", Guideline.class);
    target.mScreenSaverTextView = Utils.findRequiredViewAsType(source, com.renlebex.R.id.screenSaverTextView, "field 'mScreenSaverTextView'", TextView.class);
    target.mWelcomeViewGroup = Utils.findRequiredViewAsType(source, com.renlebex.R.id.welcomeViewGroup, "field 'mWelcomeViewGroup'", ViewGroup.class);
    target.mWelcomeProviderNameTextView = Utils.findRequiredViewAsType(source, com.renlebex.R.id.welcomeProviderNameTextView, "field 'mWelcomeProviderNameTextView'", TextView.class);
    target.mWelcomeViewSignInButton = Utils.findRequiredViewAsType(source, com.renlebex.R.id.signInButton, "field 'mWelcomeViewSignInButton'", Button.class);
    View view;
    // The screen saver view is looked up again here for its click handler. The description string
    // names that handler in the error raised if the view is missing.
    view = Utils.findRequiredView(source, com.renlebex.R.id.screenSaverView, "method 'screenSaverView_OnClick'");
    screenSaverView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenSaverView_OnClick();
      }
    });
    view = Utils.findRequiredView(source, com.renlebex.R.id.signInButton, "method 'signInButton_OnClick'");
    signInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelfServiceSignInActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mToolbar = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
    target.mScreenSaverView = null;
    target.mScreenSaverGuideline = null;
    target.mScreenSaverTextView = null;
    target.mWelcomeViewGroup = null;
    target.mWelcomeProviderNameTextView = null;
    target.mWelcomeViewSignInButton = null;

    screenSaverView.setOnClickListener(null);
    screenSaverView = null;
    signInButton.setOnClickListener(null);
    signInButton = null;
  }
}
