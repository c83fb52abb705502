/*
 * Drives the Facebook branch of the sign-in screen under Robolectric. Each test taps the Facebook
 * button, pulls out the login callback the screen registered with its callback manager, and feeds
 * it a made-up LoginResult or a cancelled activity result. Answers queued on the test backend
 * serve Graph's me call and the sessions call. The assertions then read the recorded requests, the
 * dialogs shown, the stored token and the started feed.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;


import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.network.requests.FacebookAuthenticationRequest;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import static com.renlebex.ui.SignInTest.clickDialogButton;
import static com.renlebex.ui.SignInTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook's login screen can't be used here: its result is handed to the callback the sign-in
 * screen registers. Graph's "me" call goes to the test backend (FacebookHost points it there).
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest extends AppTestBase {

    /**
     * EventBus subscriber that keeps the last FacebookAuthenticationRequest posted; the field is
     * volatile so a value written on the posting thread is seen by the test thread.
     */
    public static class Sent {
        volatile FacebookAuthenticationRequest mRequest;

        @Subscribe
        public void on(FacebookAuthenticationRequest request) {
            mRequest = request;
        }
    }

    /**
     * Token handed to the callback: token string fbtok and user id fb1, which the first test
     * expects back in the sessions body and in the stored preference.
     */
    private static final AccessToken TOKEN = new AccessToken("fbtok", "000000000000000", "fb1",
            Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);

    /** Taps "Log in with Facebook": the SDK's login screen starts, for a result. */
    private static void startFacebookLogin(EntryActivity activity) {
        activity.findViewById(R.id.facebookTextView).performClick();
        // Robolectric records each startActivityForResult; this takes the newest and checks that
        // it targets the SDK's FacebookActivity with the Login request code the callback manager
        // listens on.
        IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), login.requestCode);
        // The same start also sits in the plain started-activities queue; taking it here leaves
        // the feed start as the next entry peekNextStartedActivity sees later.
        shadowOf(activity).getNextStartedActivity(); // the same start
    }

    /**
     * Finds the screen's FacebookCallback by reflection: the private callbacks map holds an object
     * under the Login request code, and its val$callback field is the registered callback. If
     * either field is absent, getDeclaredField throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    private static FacebookCallback<LoginResult> callback(SignInActivity activity) throws Exception {
        Field callbacks = CallbackManagerImpl.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        Object loginCallback = ((Map<Integer, ?>) callbacks.get(activity.mFacebookCallbackManager))
                .get(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        Field callback = loginCallback.getClass().getDeclaredField("val$callback");
        callback.setAccessible(true);
        return (FacebookCallback<LoginResult>) callback.get(loginCallback);
    }

    /**
     * Builds a LoginResult with TOKEN, public_profile granted and the given permissions denied:
     * result() denies nothing, and result("email") denies email.
     */
    private static LoginResult result(String... denied) {
        return new LoginResult(TOKEN, new HashSet<>(Collections.singletonList("public_profile")), new HashSet<>(Arrays.asList(denied)));
    }

    @Test
    public void facebookLoginSignsInWithTheGraphUserAndOpensTheFeed() throws Exception {
        // Answers are queued before the screen starts, because the me request and the sessions
        // post go out from the callback call below.
        answer("GET /v6.0/me", 200, "{\"id\":\"fb1\",\"first_name\":\"Sam\",\"last_name\":\"Lee\",\"email\":\"staff1@example.com\"}");
        answer("POST /providers/v1/sessions", 200, SignInTest.USER);
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        startFacebookLogin(activity);
        callback(activity).onSuccess(result());

        assertTrue(request("GET /v6.0/me").getRequestUrl().queryParameter("fields").contains("email"));
        String body = request("POST /providers/v1/sessions").getBody().readUtf8();
        assertTrue(body, body.contains("\"facebook_id\":\"fb1\"") && body.contains("\"facebook_access_token\":\"fbtok\""));
        // The feed starts only after the sessions reply comes back, so the start is polled for
        // rather than read at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("fbtok", PrefsUtils.getString(Key.FACEBOOK_ACCESS_TOKEN));
    }

    @Test
    public void facebookLoginWithoutEmailOrCancelledShowsItsMessages() throws Exception {
        // Registered before the screen starts, so the later check can show that a cancelled login
        // posts no authentication request.
        Sent sent = new Sent();
        EventBus.getDefault().register(sent);
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        startFacebookLogin(activity);

        // email access denied: asked to try again, which starts the login again
        callback(activity).onSuccess(result("email"));
        assertEquals(activity.getString(R.string.no_facebook_email_alert), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirms that the positive button started the Facebook login again.
        startFacebookLogin(activity);

        // cancelled in Facebook's screen
        ((SignInActivity) activity).onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.could_not_get_email_from_facebook_log_in), dialogMessage());
        assertEquals(null, sent.mRequest);

        // a Facebook user without an email
        answer("GET /v6.0/me", 200, "{\"id\":\"fb2\",\"first_name\":\"Ash\"}");
        // Kept so the wait below can tell the new dialog from this one, since both show the same
        // message.
        Dialog cancelled = ShadowDialog.getLatestDialog();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The me call now gets the email-less answer queued above, and its dialog comes only after
        // that reply, hence the wait.
        callback(activity).onSuccess(result());
        waitFor(() -> ShadowDialog.getLatestDialog() != cancelled && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.could_not_get_email_from_facebook_log_in), dialogMessage());
    }
}
