/*
 * Confirmation screen for an event package, opened through its ScreenBuilder with the package
 * under KEY_EVENT_PACKAGE and the slideUp flag set.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.EventPackage;
import com.renlebex.util.BaseScreenBuilder;

public class EventPackagePurchaseConfirmationActivity extends BaseActivity {
  public EventPackagePurchaseConfirmationActivity() {
    // Required empty public constructor
  }


  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity currentActivity, EventPackage eventPackage, int kidCount) {
      super(currentActivity, EventPackagePurchaseConfirmationActivity.class);
      intent.putExtra("KEY_EVENT_PACKAGE", eventPackage);
      slideUp = true;
    }
  }
}
