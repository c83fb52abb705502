/*
 * Builds the app's networking pieces and wraps device-security and kiosk-style checks.
 * okHttpClient adds ConnectInterceptor on top of the base builder, so every request carries the
 * current provider id and a user token taken from preferences, UserLocalData or Mixpanel. The
 * device helpers read system services and treat a null Context or a missing service as false.
 * Device-admin actions go through GaloreDeviceAdminReceiver, and lockScreen acts only once
 * isGaloreAppDeviceAdmin is true.
 */
package com.renlebex.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.renlebex.ConnectApp;
import com.renlebex.R;
import com.renlebex.model.CompletedFormField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utils
        extends BaseUtils
{
    public static OkHttpClient okHttpClient() {
        OkHttpClient.Builder builder = okHttpClientBuilder();
        builder.addInterceptor(new ConnectInterceptor());
        return builder.build();
    }

    public static Converter.Factory gsonConverter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registers custom JSON handling for Date and CompletedFormField, the latter with both a
        // deserializer and a serializer.
        gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer());
        gsonBuilder.registerTypeAdapter(CompletedFormField.class, new CompletedFormFieldJsonDeserializer());
        gsonBuilder.registerTypeAdapter(CompletedFormField.class, new CompletedFormFieldJsonSerializer());
        Gson gson = gsonBuilder.create();
        return GsonConverterFactory.create(gson);
    }

    public static void openSecuritySettings(Context context) {
        if (context != null) {
            Intent settingsIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            // NEW_TASK is required when the Context is not an Activity, such as the application
            // context.
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settingsIntent);
        }
    }

    public static boolean isLockTaskModeActive(Context context) {
        if (context != null) {
            ActivityManager am =
                    (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // From API 23 (M) getLockTaskModeState is used in place of isInLockTaskMode; any
                // state other than NONE, whether pinned or locked, counts as active.
                if (osAtLeast(Build.VERSION_CODES.M)) {
                    return am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
                } else {
                    return am.isInLockTaskMode();
                }
            }
        }

        return false;
    }

    public static boolean isSelfServiceModeSetUp(Context context) {
        // Requires both a secured lock screen and an active device admin, and each check returns
        // false for a null Context.
        return isDeviceSecure(context) &&
               isGaloreAppDeviceAdmin(context);
    }

    public static boolean isDeviceSecure(Context context) {
        if (context != null) {
            KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                // From API 23 isDeviceSecure is used; older versions fall back to
                // isKeyguardSecure.
                if (osAtLeast(Build.VERSION_CODES.M)) {
                    return keyguardManager.isDeviceSecure();
                } else {
                    return keyguardManager.isKeyguardSecure();
                }
            }
        }

        return false;
    }

    public static boolean isGaloreAppDeviceAdmin(Context context) {
        if (context != null) {
            DevicePolicyManager devicePolicyManager =
                    (DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName devAdminReceiver = new ComponentName(context,
                                                               GaloreDeviceAdminReceiver.class);

            if (devicePolicyManager != null) {
                return devicePolicyManager.isAdminActive(devAdminReceiver);
            }
        }

        return false;
    }

    public static void askUserToMakeGaloreAppAdmin(Context context) {
        if (context != null) {
            // Opens the system screen where the user confirms activation, with an explanation
            // string shown alongside.
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                            new ComponentName(context,
                                              GaloreDeviceAdminReceiver.class));
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                            context.getString(R.string.galore_app_admin_explanation));
            context.startActivity(intent);
        }
    }

    public static void askUserToUndoGaloreAppAdmin(Context context) {
        if (context != null) {
            DevicePolicyManager manager = (DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName adminName = new ComponentName(context, GaloreDeviceAdminReceiver.class);
            // Deactivates the admin directly through DevicePolicyManager without showing a prompt.
            manager.removeActiveAdmin(adminName);
        }
    }

    public static void lockScreen(Context context) {
        if (context != null) {
            // lockNow needs an active device admin, so it is attempted only after
            // isGaloreAppDeviceAdmin confirms one.
            if (isGaloreAppDeviceAdmin(context)) {
                DevicePolicyManager policyManager =
                        (DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                if (policyManager != null) {
                    policyManager.lockNow();
                }
            }
        }
    }

    public static boolean isTabletUi() {
        // Reads a boolean resource, so the value follows whichever resource qualifiers match the
        // current device configuration.
        return ConnectApp.CONTEXT.getResources().getBoolean(R.bool.tablet_ui);
    }

    // Adds the provider id and the distinct user token headers to every request
    private static final class ConnectInterceptor
            implements Interceptor
    {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            // -1 marks no current provider and is set by UserLocalData.logoutUser; a stored id of
            // 42 sends Provider-ID: 42, and header replaces any existing value with that name.
            if (PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L)
                    != -1L) {
                requestBuilder.header("Provider-ID",
                                      String.valueOf(PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L)));
            }

            // The signed-in user's id is preferred; otherwise the Mixpanel distinct id is sent,
            // and with neither the header is left out.
            if (UserLocalData.isUserPresent() && UserLocalData.getId() != null) {
                requestBuilder.header("DISTINCT_USER_TOKEN", String.valueOf(UserLocalData.getId()));
            } else if (StringUtils.notEmpty(MixpanelUtils.getDistinctId())) {
                requestBuilder.header("DISTINCT_USER_TOKEN", MixpanelUtils.getDistinctId());
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }
}
