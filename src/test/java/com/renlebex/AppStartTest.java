/*
 * Checks two app starts against the MockWebServer backend of AppTestBase. On a fresh install,
 * ConnectApp's startup must post the install, clear the first-launch flag, set up Picasso and the
 * silent upload channel, and leave the sign-in screen in place. After a sign-in, a restart must
 * refresh the stored user with its saved token and EntryActivity must forward to the feed. Answers
 * are queued before restartApp because startup sends its requests straight away.
 */
package com.renlebex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import com.renlebex.ui.FeedActivity;
import com.renlebex.util.MixpanelUtils;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.UserLocalData;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    /**
     * Robolectric boots the app from the manifest before the backend of a test is up; this starts
     * it again the way the system does at process start (the preferences stay, as on a device).
     */
    private void restartApp() throws Exception {
        // Dropping the EventBus and Picasso singletons first lets onCreate set them up again, as
        // at a real process start.
        dropSingletons();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void startSetsUpTheAppSendsTheFreshInstallAndShowsSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ConnectApp);
        // Robolectric's own boot already ran onCreate against no backend and cleared the flag;
        // setting it back makes the restart see a fresh install.
        assertFalse(PrefsUtils.getBoolean(Key.FIRST_LAUNCH, true));
        PrefsUtils.setBoolean(Key.FIRST_LAUNCH, true); // a fresh install
        // Queued before the restart, since startup posts the install at once; an unanswered path
        // would get the base's 404.
        answer("POST /v1/sessions/install", 200, "{}");
        restartApp();

        String install = request("POST /v1/sessions/install").getBody().readUtf8();
        // The whole body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(install, install.contains("\"version\":\"2.2.0\"") && install.contains("\"build\":54"));
        // The install must carry the same distinct id that MixpanelUtils reports.
        assertTrue(install, install.contains("\"distinct_id\":\"" + MixpanelUtils.getDistinctId() + "\""));
        assertFalse(PrefsUtils.getBoolean(Key.FIRST_LAUNCH, true));
        assertNotNull(Picasso.get());
        NotificationChannel channel = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("NOTIFICATION_CHANNEL_ID_IMAGE_UPLOADING");
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertNull(channel.getSound());

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.button);
        assertEquals("Log in", button.getText().toString());
        // The typeface's shadow records the asset path it was created from, which is how the font
        // is checked.
        assertEquals("fonts/Avenir-Medium.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
        // No user is stored, so the entry screen starts nothing and stays as the sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startRefreshesAStoredUserAndSkipsSignIn() throws Exception {
        // Two answers on one path: the first serves the sign-in, the second serves the refresh and
        // every later call; it brings a new first name and no token, so the checks below show the
        // name is updated while the saved token is kept.
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]}}");
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Samuel\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]},\"recipient_credit\":0}");
        EntryActivity signIn = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) signIn.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) signIn.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        signIn.findViewById(R.id.button).performClick();
        // Consumes the sign-in request so the next request() call on this path finds the refresh.
        request("POST /providers/v1/sessions");
        // The login answer is handled off the main thread and posted back, so the test waits until
        // the user is stored.
        waitFor(UserLocalData::isUserPresent);

        restartApp();
        RecordedRequest refresh = request("POST /providers/v1/sessions");
        assertEquals("tok7", refresh.getHeader("Authentication-Token"));
        // The refresh sends the saved token in a header and an empty body, not the email and
        // password.
        assertEquals(0, refresh.getBodySize());
        waitFor(() -> "Samuel Lee".equals(UserLocalData.getFullName()));
        assertEquals("tok7", UserLocalData.getAuthToken());

        signIn.finish();
        // Drained so the getNextStartedActivity below returns what the new EntryActivity starts,
        // not a screen from the first sign-in.
        while (shadowOf(signIn).getNextStartedActivity() != null) {
            // the screens opened by the first sign-in
        }
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        // With a stored user, the entry screen goes straight to FeedActivity and finishes itself.
        assertTrue(entry.isFinishing());
    }
}
