/*
 * Builds the intent for the kid add-or-edit screen. kid() and userId() each store their value as
 * an extra under their own key and return the builder so calls can chain.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.Kid;
import com.renlebex.util.BaseScreenBuilder;

public class AddOrEditKidActivity extends BaseAddOrEditKidActivity {
  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity context) {
      super(context, AddOrEditKidActivity.class);
    }

    public AddOrEditKidActivity.ScreenBuilder kid(Kid kid) {
      intent.putExtra("KEY_KID", kid);
      return this;
    }

    public AddOrEditKidActivity.ScreenBuilder userId(Long userId) {
      intent.putExtra("KEY_USER_ID", userId);
      return this;
    }
  }
}
