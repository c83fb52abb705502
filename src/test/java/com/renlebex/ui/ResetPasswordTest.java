/*
 * Robolectric tests for the password-reset link: the link is opened as an ACTION_VIEW intent on
 * the sign-in screen, which passes the token to the reset screen and finishes, and the reset
 * screen posts the new password to a mock web server. openResetScreen() and type() drive that
 * path, and each test queues the server's answers before typing, to be used in queued order.
 */
package com.renlebex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;


import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.util.UserLocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static com.renlebex.ui.SignInTest.USER;
import static com.renlebex.ui.SignInTest.dialogMessage;
import static com.renlebex.ui.SignInTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends AppTestBase {

    /**
     * A link meeting every check the sign-in screen makes: the app's domain, the password-edit
     * path, a token "abc" and provider=true.
     */
    private static final String LINK = "https://provider.example/providers/password/edit?reset_password_token=abc&provider=true";

    /** Opens the emailed link the way the system does: the manifest sends it to the sign-in screen. */
    private static SignInActivity openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Limiting the intent to this package makes resolveActivity show which screen of this app
        // the manifest picks for the link.
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SignInActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    private static ResetPasswordActivity openResetScreen() {
        SignInActivity signIn = openLink(LINK);
        // The sign-in screen finishes once it has passed the link on.
        assertTrue(signIn.isFinishing());
        Intent reset = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("abc", reset.getStringExtra("KEY_RESET_PASSWORD_TOKEN"));
        // Empties the queue of started screens past the reset screen.
        while (shadowOf(signIn).getNextStartedActivity() != null) {
            // the sign-in screen under it, in the same task
        }
        return Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
    }

    private static void type(ResetPasswordActivity activity, String password, String repeat) {
        ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText(password);
        ((TextView) activity.findViewById(R.id.repeatPasswordTextInputEditText)).setText(repeat);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.button).performClick();
    }

    @Test
    public void resetLinkOpensTheResetScreenAndSignsInWithTheNewPassword() throws Exception {
        answer("POST /providers/v1/sessions/change_password", 200, USER);
        ResetPasswordActivity activity = openResetScreen();
        type(activity, "newpass1", "newpass1");

        // The body must match this exact JSON, field order included, with the token taken from the
        // link.
        assertEquals("{\"password\":\"newpass1\",\"password_confirmation\":\"newpass1\",\"reset_password_token\":\"abc\"}",
                request("POST /providers/v1/sessions/change_password").getBody().readUtf8());
        // Waits for the answer to be handled, since the next screen starts only then.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        // The feed starts with FLAG_ACTIVITY_CLEAR_TASK, so the screens below it are dropped.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The auth token from the answer is stored, signing the user in.
        assertEquals("tok7", UserLocalData.getAuthToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetScreenChecksThePasswordsAndShowsTheServersAnswers() throws Exception {
        // Three answers are queued in order: a length error, an invalid-link error, then a user
        // with no providers.
        answer("POST /providers/v1/sessions/change_password", 422, "{\"error_code\":\"password_length_error\",\"error_message\":\"Too short\"}");
        answer("POST /providers/v1/sessions/change_password", 422, "{\"error_code\":\"invalid\",\"error_message\":\"This reset link is not valid.\"}");
        answer("POST /providers/v1/sessions/change_password", 200, "{\"user\":{\"id\":8,\"first_name\":\"Pat\",\"email\":\"parent@example.com\",\"providers\":[]}}");
        ResetPasswordActivity activity = openResetScreen();
        // Empty fields are refused on the screen itself, and no request is sent.
        type(activity, "", "");
        assertEquals("Required", error(activity, R.id.passwordTextInputLayout));
        assertEquals("Required", error(activity, R.id.repeatPasswordTextInputLayout));
        // "12345" is refused locally as too short and the repeat does not match, so again nothing
        // is sent.
        type(activity, "12345", "12346");
        assertEquals("Too short", error(activity, R.id.passwordTextInputLayout));
        assertEquals("Passwords do not match", error(activity, R.id.repeatPasswordTextInputLayout));

        type(activity, "newpass1", "newpass1");
        assertNull(error(activity, R.id.repeatPasswordTextInputLayout));
        // the first request to reach the server is the valid one
        assertTrue(request("POST /providers/v1/sessions/change_password").getBody().readUtf8().contains("\"password\":\"newpass1\""));
        // The server's length error shows its error_message on the password field.
        waitFor(() -> "Too short".equals(error(activity, R.id.passwordTextInputLayout)));

        type(activity, "newpass1", "newpass1");
        // The invalid-link answer appears as a dialog, dismissed so that the next dialog can be
        // read.
        assertEquals("This reset link is not valid.", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(activity, "newpass1", "newpass1");
        // A user with an empty providers list is not signed in, and the screen stays open.
        assertEquals(activity.getString(R.string.sorry_not_a_provider_account), dialogMessage());
        assertFalse(UserLocalData.isUserPresent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void onlyProviderResetLinksOnTheAppsDomainsOpenTheResetScreen() throws Exception {
        // Each link fails one check: another domain, provider=false, no token, or another path.
        for (String link : new String[] {
                "https://other.example/providers/password/edit?reset_password_token=abc&provider=true",
                "https://care.provider.example/providers/password/edit?reset_password_token=abc&provider=false",
                "https://provider.example/providers/password/edit?provider=true",
                "https://provider.example/providers/account/edit?reset_password_token=abc&provider=true"}) {
            // Built directly, with no package set, so only the sign-in screen's own checks decide.
            SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
            assertNull(link, shadowOf(signIn).getNextStartedActivity());
            assertFalse(link, signIn.isFinishing());
        }
    }
}
