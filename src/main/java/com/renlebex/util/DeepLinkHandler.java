/*
 * Routes an incoming deep link whose host ends with one of two configured domains to a
 * password-reset screen. The link is cleared from the intent before its path and query are read;
 * when the path, token and provider flag all pass, the reset screen is started above the sign-in
 * screen and the calling activity is finished.
 */
package com.renlebex.util;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;

import com.renlebex.R;
import com.renlebex.ui.BaseActivity;
import com.renlebex.ui.ResetPasswordActivity;
import com.renlebex.ui.SignInActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

public class DeepLinkHandler {

    public static void processDeepLink(Intent intent, BaseActivity activity) {
        if (isDeepLinkOnRenleBexOrCareDomain(intent)) {
            processGaloreLink(intent, activity);
        }
    }

    private static boolean isDeepLinkOnRenleBexOrCareDomain(Intent intent) {
        if (intent == null || null == intent.getData()) return false;
        Uri deepLink = intent.getData();
        if (StringUtils.empty(deepLink.getHost())) return false;
        // Matching on the host suffix also accepts any subdomain of either domain.
        return deepLink.getHost().endsWith(StringUtils.get(R.string.galore_domain))
                || deepLink.getHost().endsWith(StringUtils.get(R.string.care_domain));
    }

    public static void processGaloreLink(Intent intent, BaseActivity activity) {
        Uri deepLink = intent.getData();
        intent.setData(null); // clear deep link so that it's not processed again
        List<String> path = deepLink.getPathSegments();
        // Requires at least two path segments with the second-to-last equal to password; the
        // intent must carry data, which processDeepLink checks before calling here.
        if (Utils.notEmpty(path) && path.size() >= 2 && "password".equals(path.get(path.size() - 2))) {
            String resetPasswordToken = extractResetPasswordToken(deepLink);
            String provider = deepLink.getQueryParameter("provider");
            // The provider parameter must be exactly the string true; otherwise the link is
            // dropped without starting anything.
            if (StringUtils.notEmpty(resetPasswordToken) && "true".equals(provider)) {
                startResetPasswordActivityWithAuthActivityOnBackstack(resetPasswordToken, activity);
            }
        }
    }

    private static void startResetPasswordActivityWithAuthActivityOnBackstack(String resetPasswordToken, BaseActivity activity) {
        try {
            // Sign-in is added first so that backing out of the reset screen lands on it.
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(activity);
            // TaskStackBuilder creates back stack in the order intents are added
            taskStackBuilder.addNextIntent(new Intent(activity, SignInActivity.class));

            Intent resetPasswordIntent = new Intent(activity, ResetPasswordActivity.class);
            resetPasswordIntent.putExtra("KEY_RESET_PASSWORD_TOKEN", resetPasswordToken);
            resetPasswordIntent.putExtra("KEY_CALLER", activity.getClass().getSimpleName());
            taskStackBuilder.addNextIntent(resetPasswordIntent);
            // Request code and flags are zero; a cancelled pending intent is only logged, and the
            // caller is finished either way.
            taskStackBuilder.getPendingIntent(0, 0).send();
        } catch (PendingIntent.CanceledException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        activity.finish();
    }

    private static String extractResetPasswordToken(Uri deepLink) {
        if (deepLink == null) {
            return null;
        }

        return deepLink.getQueryParameter("reset_password_token");
    }

}
