/*
 * Runs sign-in, user refresh, logout and invalid-token handling through GaloreAPI against canned
 * HTTP answers, then checks UserLocalData and PrefsUtils. Screen registers on the default EventBus
 * and records each response and logout event it receives. The tests wait on that record, by its
 * size or by its newest element, so each state check runs only after the request it follows has
 * finished.
 */
package com.renlebex.util;

import com.renlebex.AppTestBase;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.AuthenticationRequest;
import com.renlebex.network.requests.LoadUserCreditsRequest;
import com.renlebex.network.requests.RefreshUserRequest;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.network.responses.RefreshUserResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserLocalDataTest extends AppTestBase {

    /**
     * A signed-in user with a token; %s takes the JSON array of providers.
     */
    private static final String USER = "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
            + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\",\"providers\":%s}}";

    /** Subscribes after the app's own handlers, like a screen. */
    public static class Screen {
        /**
         * Kept in arrival order, so the last element is the newest event.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(AuthenticationResponse response) {
            events.add(response);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(RefreshUserResponse response) {
            events.add(response);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(UserLogoutEvent event) {
            events.add(event);
        }
    }

    /**
     * Registers on the default bus, the bus the app's responses and logout events are waited on
     * through.
     */
    private static Screen screen() {
        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        return screen;
    }

    private static void signIn(Screen screen) throws InterruptedException {
        // Counting first makes the wait end only on an event that arrives after this request.
        int seen = screen.events.size();
        GaloreAPI.execute(new AuthenticationRequest());
        waitFor(() -> screen.events.size() > seen);
    }

    @Test
    public void signInStoresUserWithProvidersRefreshKeepsTokenLogoutClears() throws Exception {
        // Registered before any request so that no response is missed.
        Screen screen = screen();
        // Answered in turn: a user without providers, then with two, then a refresh without token.
        answer("POST /providers/v1/sessions", 200, String.format(USER, "[]"));
        // Answers queued for the same path are used in turn by the next three session calls.
        answer("POST /providers/v1/sessions", 200, String.format(USER, "[{\"id\":3,\"name\":\"Studio\"},{\"id\":4,\"name\":\"Gym\"}]"));
        // This answer has no authentication_token, so the refresh must keep the stored one.
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Samuel\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]}}");
        // A user with no providers is not stored: no user, no USER_JSON and no current provider.
        signIn(screen);
        assertFalse(UserLocalData.isUserPresent());
        assertNull(PrefsUtils.getString(Key.USER_JSON));
        assertEquals(-1L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));

        // With providers, the token is stored and the first provider, id 3, becomes current.
        signIn(screen);
        assertEquals("tok7", UserLocalData.getAuthToken());
        assertEquals(3L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
        new UserLocalData(); // the next app start reads the stored user
        assertEquals(Long.valueOf(7), UserLocalData.getId());
        assertEquals("tok7", UserLocalData.getAuthToken());
        // Provider 4, second in the stored list, is found by its id after the reload.
        assertEquals(Long.valueOf(4), UserLocalData.getProviderById(4L).getId());

        // The refresh uses the third queued session answer.
        GaloreAPI.execute(new RefreshUserRequest());
        waitFor(() -> screen.events.get(screen.events.size() - 1) instanceof RefreshUserResponse);
        // The new first name is applied, while the token omitted from the answer stays.
        assertEquals("Samuel Lee", UserLocalData.getFullName());
        assertEquals("tok7", UserLocalData.getAuthToken());

        UserLocalData.logoutUser();
        waitFor(() -> screen.events.get(screen.events.size() - 1) instanceof UserLogoutEvent);
        assertFalse(UserLocalData.isUserPresent());
        assertNull(UserLocalData.getAuthToken());
        // Reloading from preferences after logout still finds no user, yet the last known email
        // survives.
        new UserLocalData();
        assertFalse(UserLocalData.isUserPresent());
        assertEquals(-1L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
        assertEquals("staff1@example.com", UserLocalData.getLastKnownEmail());
    }

    @Test
    public void invalidAuthTokenErrorLogsOut() throws Exception {
        Screen screen = screen();
        answer("POST /providers/v1/sessions", 200, String.format(USER, "[{\"id\":3,\"name\":\"Studio\"}]"));
        signIn(screen);
        assertTrue(UserLocalData.isUserPresent());

        // A 401 whose error code is invalid_auth_token.
        answer("GET /providers/v1/users/credits", 401, "{\"error_code\":\"invalid_auth_token\",\"error_message\":\"Sign in again\"}");
        GaloreAPI.execute(new LoadUserCreditsRequest(7L));
        waitFor(() -> screen.events.get(screen.events.size() - 1) instanceof UserLogoutEvent);
        // The request carried the stored token, so the user was signed in when it failed.
        assertEquals("tok7", request("GET /providers/v1/users/credits").getHeader("Authentication-Token"));
        // The error alone logs out and clears the current provider.
        assertFalse(UserLocalData.isUserPresent());
        assertEquals(-1L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
    }
}
