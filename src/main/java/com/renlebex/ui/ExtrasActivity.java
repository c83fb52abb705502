/*
 * Extras screen whose behaviour comes from BaseExtrasActivity; its ScreenBuilder puts a server
 * reservation and optional lists of kids and extras to add into the intent.
 */
package com.renlebex.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.renlebex.model.Kid;
import com.renlebex.model.ReservationExtra;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.util.BaseScreenBuilder;

import java.util.ArrayList;

public class ExtrasActivity extends BaseExtrasActivity {
  public ExtrasActivity() {
    super();
  }


  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity currentActivity, ReservationResponse serverReservation,
                         @Nullable ArrayList<Kid> kidsToAdd,
                         @Nullable ArrayList<ReservationExtra> extrasToAdd) {
      super(currentActivity, ExtrasActivity.class);
      intent.putExtra("KEY_SERVER_RESERVATION", serverReservation);
      // A null list is stored as a null value under its key, so whoever reads these extras gets
      // null back and must allow for it.
      intent.putExtra("KEY_KIDS_TO_ADD", kidsToAdd);
      intent.putExtra("KEY_EXTRAS_TO_ADD", extrasToAdd);
    }
  }
}
