/*
 * Opens a web-view screen titled with the acknowledgements string and pointed at the bundled open
 * source licenses page, with the builder's slideUp flag set.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.R;
import com.renlebex.util.BaseScreenBuilder;

public class AcknowledgementsActivity extends WebViewActivity {
  public static class ScreenBuilder extends BaseScreenBuilder {
    public ScreenBuilder(Activity context) {
      super(context, AcknowledgementsActivity.class);

      intent.putExtra("KEY_TITLE", context.getString(R.string.acknowledgements));
      intent.putExtra("KEY_URL", "file:///android_asset/open_source_licenses.html");

      slideUp = true;
    }
  }
}
