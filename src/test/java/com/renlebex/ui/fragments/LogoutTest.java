/*
 * Signs in through the entry screen against a canned sessions response, opens the feed it starts,
 * then logs out from the side menu. The test checks that the stored user, token and chosen
 * provider are cleared, and that sign-in opens in a fresh task with the email already filled in.
 */
package com.renlebex.ui.fragments;

import android.content.Intent;
import android.widget.TextView;


import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.ui.FeedActivity;
import com.renlebex.ui.SignInActivity;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.UserLocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTestBase {

    @Test
    public void logoutFromTheSideMenuForgetsTheUserAndGoesBackToSignIn() throws Exception {
        // The user has a single provider with id 3, which sign-in stores as the current provider.
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]}}");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        // Sign-in is asynchronous; peek waits without taking the intent, which the next line
        // consumes.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        // -1 is the default the prefs return when no provider is stored.
        assertEquals(3L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));

        // Logout takes effect within the click: everything below is checked with no waiting.
        feed.findViewById(R.id.logoutMenuItem).performClick();
        assertFalse(UserLocalData.isUserPresent());
        assertNull(UserLocalData.getAuthToken());
        // The default coming back shows the provider key was removed.
        assertEquals(-1L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
        assertTrue(feed.isFinishing());
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK the feed's task is replaced, so Back from sign-in cannot
        // return to the feed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        assertFalse(signIn.isFinishing());
        // The user is forgotten, yet the email field is filled with the address last used to sign
        // in.
        assertEquals("staff1@example.com", ((TextView) signIn.findViewById(R.id.emailTextInputEditText)).getText().toString());
    }
}
