/*
 * Builds the intent for the caregiver add-or-edit screen; caregiver() stores the given caregiver
 * under KEY_CAREGIVER and returns the builder so calls can chain.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.model.Caregiver;
import com.renlebex.util.BaseScreenBuilder;

public class AddOrEditCaregiverActivity extends BaseAddOrEditCaregiverActivity {
  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity context) {
      super(context, AddOrEditCaregiverActivity.class);
    }

    public AddOrEditCaregiverActivity.ScreenBuilder caregiver(Caregiver caregiver) {
      intent.putExtra("KEY_CAREGIVER", caregiver);
      return this;
    }
  }
}
