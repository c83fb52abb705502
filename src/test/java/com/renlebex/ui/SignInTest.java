/*
 * Robolectric tests drive the sign-in screen through its email and password fields, its button and
 * its reset-password dialog, against HTTP answers queued with answer and read back with request.
 * Each test builds a fresh activity, types or clicks, then idles the main looper or waits until
 * the outcome shows: a started activity, a field error, a dialog message or a toast. Static
 * helpers read the latest dialog, toast and field errors, so assertions compare visible text.
 * Tests that queue several answers for one route rely on them being used in the order queued.
 */
package com.renlebex.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.google.android.material.textfield.TextInputLayout;
import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.util.UserLocalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    /**
     * Successful session body: token tok7 and first name Sam are what the first test expects in
     * UserLocalData and in the "Welcome, Sam!" toast, and its non-empty providers list is what
     * separates it from the parent answers that lead to the not-a-provider dialog.
     */
    static final String USER = "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
            + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\"}]},\"signup\":false}";

    /** The message of the dialog on screen, once one with a new message shows. */
    static String dialogMessage(String before) throws InterruptedException {
        // Passing the previous message makes the wait skip a dialog still showing that text, so
        // the replacing dialog is read rather than the old one; with null any showing dialog
        // matches, since equals(null) is false.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals(before));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String dialogMessage() throws InterruptedException {
        return dialogMessage(null);
    }

    static void clickDialogButton(int which) {
        // Idling first runs queued main-thread work, so the latest dialog is the one just shown
        // and its buttons exist before getButton is called.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
    }

    static String toastText() {
        // Null when no toast has been shown; otherwise the text comes from the toast's custom
        // view, whose message view id is in the provider module's resources.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.renlebex.provider.R.id.messageTextView)).getText().toString();
    }

    static String error(android.app.Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // Null when the layout shows no error, which lets tests assertNull after valid input.
        return error == null ? null : error.toString();
    }

    private static EntryActivity signIn(String email, String password) {
        // setup() takes the activity through create, start and resume, so views and click handlers
        // are live before typing.
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        type(activity, email, password);
        return activity;
    }

    /**
     * Also called on an existing activity to resubmit after a dialog is dismissed or a field error
     * is shown.
     */
    private static void type(EntryActivity activity, String email, String password) {
        ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText(email);
        ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).setText(password);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.button).performClick();
    }

    @Test
    public void signInStoresTheUserAndOpensTheFeed() throws Exception {
        answer("POST /providers/v1/sessions", 200, USER);
        EntryActivity activity = signIn("staff1@example.com", "password1");

        RecordedRequest request = request("POST /providers/v1/sessions");
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"email\":\"staff1@example.com\"") && body.contains("\"password\":\"password1\""));
        // The next activity appears only after the response is handled, hence the wait before
        // reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok7", UserLocalData.getAuthToken());
        assertTrue(activity.isFinishing());
        assertEquals("Welcome, Sam!", toastText());
    }

    @Test
    public void signInChecksTheFieldsBeforeSending() throws Exception {
        answer("POST /providers/v1/sessions", 200, USER);
        EntryActivity activity = signIn("staff1@example", "12345");
        assertEquals("Invalid", error(activity, R.id.emailTextInputLayout));
        assertEquals("Too short", error(activity, R.id.passwordTextInputLayout));

        // Empty fields give Required rather than Invalid or Too short.
        type(activity, "", "");
        assertEquals("Required", error(activity, R.id.emailTextInputLayout));
        assertEquals("Required", error(activity, R.id.passwordTextInputLayout));

        type(activity, "staff1@example.com", "123456");
        assertNull(error(activity, R.id.emailTextInputLayout));
        assertNull(error(activity, R.id.passwordTextInputLayout));
        // the first request to reach the server is the valid one
        assertTrue(request("POST /providers/v1/sessions").getBody().readUtf8().contains("\"password\":\"123456\""));
    }

    @Test
    public void signInShowsTheServersAnswers() throws Exception {
        // Five answers for the five submissions below: 401 invalid_email for the unknown address,
        // 403 no_provider and then a 200 with an empty providers list for the two parent tries,
        // 500 for the first staff try and 401 invalid_password for the last.
        answer("POST /providers/v1/sessions", 401, "{\"error_code\":\"invalid_email\",\"error_message\":\"No account\"}");
        answer("POST /providers/v1/sessions", 403, "{\"error_code\":\"no_provider\",\"error_message\":\"Parent account\"}");
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":8,\"first_name\":\"Pat\",\"email\":\"parent@example.com\",\"providers\":[]}}");
        answer("POST /providers/v1/sessions", 500, "{\"error_code\":\"server_error\",\"error_message\":\"Try later\"}");
        answer("POST /providers/v1/sessions", 401, "{\"error_code\":\"invalid_password\",\"error_message\":\"Wrong password\"}");
        EntryActivity activity = signIn("nobody@example.com", "password1");
        assertEquals(activity.getString(R.string.no_email_alert), dialogMessage());
        // Dismissing matters because dialogMessage() with no argument would otherwise match this
        // dialog again.
        ShadowDialog.getLatestDialog().dismiss();

        type(activity, "parent@example.com", "password1");
        assertEquals(activity.getString(R.string.sorry_not_a_provider_account), dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(activity, "parent@example.com", "password1"); // a user without providers is answered too
        assertEquals(activity.getString(R.string.sorry_not_a_provider_account), dialogMessage());
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();
        // Neither parent attempt stored a user or opened another screen.
        assertTrue(!UserLocalData.isUserPresent() && shadowOf(activity).getNextStartedActivity() == null);

        type(activity, "staff1@example.com", "password1");
        // The 500 answer's error_message shows as a toast, not a dialog, so toastText is polled.
        waitFor(() -> "Try later".equals(toastText()));

        type(activity, "staff1@example.com", "password2");
        assertEquals(activity.getString(R.string.incorrect_password_alert), dialogMessage());
        // The wrong-password answer clears the password field and keeps the button enabled for
        // another try.
        assertEquals("", ((TextView) activity.findViewById(R.id.passwordTextInputEditText)).getText().toString());
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        // its reset action asks for the email to send the link to, prefilled
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The reset dialog replaces the alert, so the alert's message is passed in to skip it.
        assertEquals(activity.getString(R.string.reset_password_alert_message), dialogMessage(activity.getString(R.string.incorrect_password_alert)));
        assertEquals("staff1@example.com", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText)).getText().toString());
    }

    @Test
    public void forgotPasswordSendsTheResetRequest() throws Exception {
        answer("POST /providers/v1/sessions/reset_password", 200, "{\"success\":true}");
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        // Here the reset dialog is opened from the link rather than from a failed sign-in, with
        // the email typed beforehand.
        activity.findViewById(R.id.forgotPasswordTextView).performClick();
        assertEquals(activity.getString(R.string.reset_password_alert_message), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // The body is compared whole: only the email is sent.
        assertEquals("{\"email\":\"staff1@example.com\"}", request("POST /providers/v1/sessions/reset_password").getBody().readUtf8());
        assertEquals(activity.getString(R.string.reset_password_email_sent), dialogMessage(activity.getString(R.string.reset_password_alert_message)));
    }

    @Test
    public void resetPasswordChecksTheEmailAndShowsTheAnswers() throws Exception {
        // The first reset that gets past the dialog's checks receives the 404, the next one the
        // 200.
        answer("POST /providers/v1/sessions/reset_password", 404, "{\"error_code\":\"invalid_email\",\"error_message\":\"No account\"}");
        answer("POST /providers/v1/sessions/reset_password", 200, "{\"success\":true}");
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
        EntryActivity activity = controller.get();
        activity.findViewById(R.id.forgotPasswordTextView).performClick();
        TextView email = ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Required", email.getError().toString());
        email.setText("someone@example");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Invalid", email.getError().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        email.setText("nobody@example.com");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.no_email_alert), dialogMessage(activity.getString(R.string.reset_password_alert_message)));
        // The address typed in the dialog is copied back into the sign-in email field after the
        // failure.
        assertEquals("nobody@example.com", ((TextView) activity.findViewById(R.id.emailTextInputEditText)).getText().toString());

        // when the screen is gone before the answer comes, the app shows it as a toast
        activity.findViewById(R.id.forgotPasswordTextView).performClick();
        // No text is typed into this second dialog before confirming, and it receives the queued
        // 200.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Pausing and stopping before the answer arrives makes it show as a toast instead of a
        // dialog.
        controller.pause().stop();
        waitFor(() -> activity.getString(R.string.reset_password_email_sent).equals(toastText()));
    }
}
