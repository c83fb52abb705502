/*
 * Purchase screen for an event package that closes with RESULT_OK after a successful purchase; its
 * ScreenBuilder puts the package into the intent under KEY_EVENT_PACKAGE.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.EventPackage;
import com.renlebex.util.BaseScreenBuilder;

public class EventPackagePurchaseActivity extends BaseEventPackagePurchaseActivity {
  public EventPackagePurchaseActivity() {
    super();
  }

  @Override
  protected void purchaseSuccess(EventPackage eventPackage, int packsToPurchase) {
    // The caller gets no package or pack count back, only the OK result code.
    setResult(Activity.RESULT_OK, null);
    // setResult has to run before finish, or the caller would not receive the result.
    finish();
  }

  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity currentActivity, EventPackage eventPackage) {
      super(currentActivity, EventPackagePurchaseActivity.class);
      intent.putExtra("KEY_EVENT_PACKAGE", eventPackage);

    }
  }
}
