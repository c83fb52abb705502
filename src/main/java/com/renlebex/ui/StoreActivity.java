/*
 * Returns the user's store choice to the caller: userSelected puts the Salable and DataCard into
 * the result intent, sets RESULT_OK and finishes.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;

import com.renlebex.model.Salable;
import com.renlebex.util.DataCard;

public class StoreActivity extends BaseStoreActivity {
  public void userSelected(Salable salable, DataCard card) {
    final Intent intent = new Intent();
    intent.putExtra("KEY_SALABLE", salable);
    intent.putExtra("KEY_DATA_CARD", card);
    setResult(RESULT_OK, intent);
    finish();
  }

  public static class ScreenBuilder extends BaseStoreScreenBuilder {
    public ScreenBuilder(Activity caller) {
      super(caller, StoreActivity.class);
    }
  }
}
