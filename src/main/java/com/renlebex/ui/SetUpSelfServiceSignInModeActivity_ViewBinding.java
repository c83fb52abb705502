/*
 * Connects SetUpSelfServiceSignInModeActivity's annotated fields to views found under the given
 * root, which defaults to the window's decor view, and routes each step button's clicks to the
 * matching activity method. It keeps its own references to both buttons so unbind() can detach
 * their listeners after the activity's fields are cleared. A null target marks the bindings as
 * gone.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds the SetUpSelfServiceSignInModeActivity views and the two step buttons; unbind must be
 * called exactly once.
 */
public class SetUpSelfServiceSignInModeActivity_ViewBinding implements Unbinder {
  private SetUpSelfServiceSignInModeActivity target;

  private View screenLockButton;

  private View deviceAdminButton;

  public SetUpSelfServiceSignInModeActivity_ViewBinding(SetUpSelfServiceSignInModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpSelfServiceSignInModeActivity_ViewBinding(final SetUpSelfServiceSignInModeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field and method in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScreenLockStatusTextView = Utils.findRequiredViewAsType(source, R.id.screenLockStatusTextView, "field 'mScreenLockStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenLockButton, "field 'mScreenLockButton' and method 'screenLockButton_OnClick'");
    target.mScreenLockButton = Utils.castView(view, R.id.screenLockButton, "field 'mScreenLockButton'", Button.class);
    screenLockButton = view;
    // The debouncing listener drops a click that arrives while an earlier one from any such
    // listener is still pending, so a double tap opens the system screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenLockButton_OnClick();
      }
    });
    target.mDeviceAdminStatusTextView = Utils.findRequiredViewAsType(source, R.id.deviceAdminStatusTextView, "field 'mDeviceAdminStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deviceAdminButton, "field 'mDeviceAdminButton' and method 'deviceAdminButton_OnClick'");
    target.mDeviceAdminButton = Utils.castView(view, R.id.deviceAdminButton, "field 'mDeviceAdminButton'", Button.class);
    deviceAdminButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceAdminButton_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetUpSelfServiceSignInModeActivity target = this.target;
    // Copying target to a local lets the field be nulled right away while the clearing below still
    // works on the same object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mScreenLockStatusTextView = null;
    target.mScreenLockButton = null;
    target.mDeviceAdminStatusTextView = null;
    target.mDeviceAdminButton = null;

    screenLockButton.setOnClickListener(null);
    screenLockButton = null;
    deviceAdminButton.setOnClickListener(null);
    deviceAdminButton = null;
  }
}
