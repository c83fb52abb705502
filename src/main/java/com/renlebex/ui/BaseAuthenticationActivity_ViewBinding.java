/*
 * Binds views from an authentication screen's layout into the activity's fields and sends focus
 * changes on the background container to the activity's handler. Construction looks up each
 * required view in the source hierarchy and, through Butterknife's Utils, throws if one is missing
 * or of the wrong type. unbind clears those fields and the listener, and a second call throws.
 */
package com.renlebex.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlebex.R;

public class BaseAuthenticationActivity_ViewBinding implements Unbinder {
  private BaseAuthenticationActivity target;

  private View view7f0a008e;

  public BaseAuthenticationActivity_ViewBinding(BaseAuthenticationActivity target) {
    // Uses the window's decor view as the source so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseAuthenticationActivity_ViewBinding(final BaseAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.mShieldImageView = Utils.findRequiredViewAsType(source, R.id.shieldImageView, "field 'mShieldImageView'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
    target.mButtonProgressBar = Utils.findRequiredViewAsType(source, R.id.buttonProgressBar, "field 'mButtonProgressBar'", ProgressBar.class);
    target.mBackground = Utils.findRequiredViewAsType(source, com.renlebex.provider.R.id.background, "field 'mBackground'", ViewGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, com.renlebex.provider.R.id.background, "method 'background_OnFocusChange'");
    // Kept so unbind can detach the listener from this exact view.
    view7f0a008e = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.background_OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    BaseAuthenticationActivity target = this.target;
    // Clearing target first makes any later call reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShieldImageView = null;
    target.mButton = null;
    target.mButtonProgressBar = null;
    target.mBackground = null;
    target.mScrollView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0a008e.setOnFocusChangeListener(null);
    view7f0a008e = null;
  }
}
