/*
 * Finds SettingsActivity's toolbar and skip-identity-check switch under the given root, which
 * defaults to the decor view, and forwards each checked change of the switch to the activity.
 * unbind() nulls the activity's fields and removes the listener through the view reference kept
 * here; a second call throws.
 */
package com.renlebex.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

/**
 * Binds SettingsActivity's toolbar and switch, forwards the switch changes, and clears them again
 * in unbind().
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewSkipIdentityCheckSwitch;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.skipIdentityCheckSwitch, "field 'mSkipIdentityCheckSwitch' and method 'skipIdentityCheckSwitch_OnCheckedChanged'");
    target.mSkipIdentityCheckSwitch = Utils.castView(view, R.id.skipIdentityCheckSwitch, "field 'mSkipIdentityCheckSwitch'", SwitchCompat.class);
    viewSkipIdentityCheckSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state p1 is passed on; the button itself is dropped.
        target.skipIdentityCheckSwitch_OnCheckedChanged(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSkipIdentityCheckSwitch = null;

    ((CompoundButton) viewSkipIdentityCheckSwitch).setOnCheckedChangeListener(null);
    viewSkipIdentityCheckSwitch = null;
  }
}
