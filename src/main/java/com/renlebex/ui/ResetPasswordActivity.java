/*
 * Opens the reset-password screen with the token stored under KEY_RESET_PASSWORD_TOKEN and the
 * builder's slideUp flag set. All other behaviour comes from BaseResetPasswordActivity.
 */
package com.renlebex.ui;

import android.app.Activity;

import com.renlebex.util.BaseScreenBuilder;

public class ResetPasswordActivity extends BaseResetPasswordActivity {

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Activity activity, final String token) {
            super(activity, ResetPasswordActivity.class);

            intent.putExtra("KEY_RESET_PASSWORD_TOKEN", token);
            slideUp = true;
        }
    }
}
