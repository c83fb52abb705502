/*
 * Extends the base user store with the user's providers and a current provider id kept in
 * preferences. Authentication responses arrive through EventBus; accepted ones are stored by the
 * base class and make the first provider current. getProviderById and getProviders read the stored
 * providers and return null when no user instance exists.
 */
package com.renlebex.util;

import com.facebook.login.LoginManager;
import com.renlebex.model.Provider;
import com.renlebex.model.User;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.util.error.ErrorUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLocalData
        extends BaseUserLocalData
{
    public static void logoutUser() {
        BaseUserLocalData.logoutUser();
        // -1 is the no-provider sentinel that the request interceptor in Utils checks before
        // sending a Provider-ID header.
        PrefsUtils.setLong(Key.CURRENT_PROVIDER_ID, -1L);
        LoginManager.getInstance().logOut();
    }

    public static Provider getProviderById(Long providerId) {
        if (sInstance == null) {
            return null;
        }

        if (providerId == null) {
            return null;
        }

        if (BaseUtils.empty(sInstance.providers)) {
            return null;
        }

        for (Provider provider : sInstance.providers) {
            if (providerId.equals(provider.getId())) {
                return provider;
            }
        }

        return null;
    }

    public static List<Provider> getProviders() {
        if (sInstance == null) {
            return null;
        }

        return sInstance.providers;
    }

    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(AuthenticationResponse response) {
        User user = response.getUser();
        // A user without providers is not stored at all: super is skipped and only an
        // unexpected-scenario log is written.
        if (BaseUtils.notEmpty(user.getProviders())) {
            super.onApiResponse(response);
            PrefsUtils.setLong(Key.CURRENT_PROVIDER_ID, user.getProviders().get(0).getId());
        } else {
            ErrorUtils.logUnexpectedScenario(StringUtils.format("User has no providers. User id: %1$s ", user.getId()));
        }
    }

    protected static class UserData
            extends BaseUserData
    {
        List<Provider> providers;
        String facebookId;
        String facebookAccessToken;

        public UserData(User user) {
            super(user);
            providers = user.getProviders();
            facebookId = user.getFacebookId();
            facebookAccessToken = user.getFacebookAccessToken();
        }
    }
}
