/*
 * Gives the payment card screen a builder whose start() forwards to the base builder's start with
 * the fixed argument 7.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.util.BaseScreenBuilder;

public class AddAPaymentCardActivity extends BaseAddAPaymentCardActivity {
  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity context) {
      super(context, AddAPaymentCardActivity.class);
    }

    @Override
    public void start() {
      super.start(7);
    }
  }
}
