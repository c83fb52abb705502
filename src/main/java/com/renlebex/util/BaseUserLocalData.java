package com.renlebex.util;

import com.renlebex.model.User;
import com.renlebex.network.ApiError;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.network.responses.RefreshUserResponse;
import com.renlebex.util.error.ErrorUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The signed-in user and its auth token, kept as JSON in the preferences (key 300) and in memory.
 * The last signed-in email (key 301) survives logout. One instance is registered on the bus by
 * BaseApp to keep the data in step with authentication responses and errors.
 */
public class BaseUserLocalData {

    /**
     * Null while nobody is signed in. Typed as the subclass's data so it can read its fields.
     */
    protected static volatile UserLocalData.UserData sInstance;

    /**
     * BaseApp creates the one instance at startup, before anything reads the user; the stored user
     * is read then.
     */
    public BaseUserLocalData() {
        // The static is assigned from an instance constructor, so building a second instance
        // reloads the user from the preferences.
        sInstance = load();
    }

    private static UserLocalData.UserData load() {
        String json = PrefsUtils.getString(Key.USER_JSON);
        if (StringUtils.empty(json)) {
            return null;
        }

        try {
            // Malformed stored JSON is reported and treated as signed out; the stored string is
            // left as it is.
            return new Gson().fromJson(json, UserLocalData.UserData.class);
        } catch (JsonSyntaxException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    private static void save(UserLocalData.UserData userData) {
        // Memory is updated before the preferences, so readers see the new user at once.
        sInstance = userData;
        PrefsUtils.setString(Key.USER_JSON, userData == null ? null : new Gson().toJson(userData));
        // The last email is only overwritten by a non-empty one, so logging out keeps it.
        if (userData != null && StringUtils.notEmpty(userData.email)) {
            PrefsUtils.setString(Key.LAST_KNOWN_EMAIL, userData.email);
        }
    }

    /**
     * Forgets the user and its token, then posts a UserLogoutEvent.
     */
    public static void logoutUser() {
        save(null);
        EventBus.getDefault().post(new UserLogoutEvent());
    }

    public static boolean isUserPresent() {
        return sInstance != null;
    }

    public static String getAuthToken() {
        // The volatile field is read once, so the null check and the field read use the same user.
        UserLocalData.UserData userData = sInstance;
        return userData == null ? null : userData.authToken;
    }

    public static Long getId() {
        UserLocalData.UserData userData = sInstance;
        return userData == null ? null : userData.id;
    }

    public static String getEmail() {
        UserLocalData.UserData userData = sInstance;
        return userData == null ? null : userData.email;
    }

    public static String getFullName() {
        UserLocalData.UserData userData = sInstance;
        return userData == null ? null : userData.fullName;
    }

    /**
     * The email of the current or last signed-in user, kept after logout.
     */
    public static String getLastKnownEmail() {
        return PrefsUtils.getString(Key.LAST_KNOWN_EMAIL);
    }

    /**
     * EventBus delivers higher priorities first within a thread mode, so lower-priority
     * subscribers already see the saved user.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(AuthenticationResponse response) {
        save(new UserLocalData.UserData(response.getUser()));
    }

    /**
     * Updates the stored user; the token is kept when the response carries none. Ignored when
     * nobody is signed in any more.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(RefreshUserResponse response) {
        // A refresh that arrives after logout must not sign the user back in.
        if (sInstance == null || response.getUser() == null) {
            return;
        }

        UserLocalData.UserData userData = new UserLocalData.UserData(response.getUser());
        if (StringUtils.empty(userData.authToken)) {
            // The old token is carried over, so a refresh without a token keeps requests
            // authenticated.
            userData.authToken = sInstance.authToken;
        }
        save(userData);
    }

    /**
     * An invalid or missing auth token ends the session.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError error) {
        // Checking for a user first means failing calls after logout don't post a UserLogoutEvent
        // each time.
        if (sInstance != null && ErrorUtils.isAuthenticationError(error)) {
            UserLocalData.logoutUser();
        }
    }

    protected static class BaseUserData {
        Long id;
        String email;
        String fullName;
        String authToken;

        public BaseUserData(User user) {
            id = user.getId();
            email = user.getEmail();
            fullName = user.getFullName();
            authToken = user.getAuthenticationToken();
        }
    }
}
