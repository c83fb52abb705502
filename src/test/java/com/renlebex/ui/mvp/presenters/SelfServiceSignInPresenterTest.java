/*
 * Exercises the kiosk presenter through the self-service screen, using helpers from
 * SelfServiceSignInTest to open the kiosk, type into the latest dialog and find attendee buttons.
 * The identity tests pick a caregiver or an adult from the ACTIVITY response and check that only
 * the phone or email on file leads to the signature pad, whatever its formatting or letter case.
 * The timer test reaches private fields and createTimerTask by reflection, backdating timestamps
 * and running single ticks so minutes of idling pass instantly. Kiosks are stopped after every
 * test.
 */
package com.renlebex.ui.mvp.presenters;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.ui.SelfServiceSignInActivity;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.TimerTask;

import com.renlebex.ui.SelfServiceSignInTest;

import static com.renlebex.ui.SelfServiceSignInTest.EVENTS;
import static com.renlebex.ui.SelfServiceSignInTest.attendeeButton;
import static com.renlebex.ui.SelfServiceSignInTest.dialog;
import static com.renlebex.ui.SelfServiceSignInTest.ongoingEventsRequest;
import static com.renlebex.ui.SelfServiceSignInTest.openKiosk;
import static com.renlebex.ui.SelfServiceSignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kiosk presenter's identity check and idle timers, driven through the kiosk screen. */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceSignInPresenterTest extends AppTestBase {

    @After
    public void tearDown() {
        // Ends the kiosks opened through the helpers so none carries over into the next test.
        SelfServiceSignInTest.stopKiosks();
    }

    /** Avery (caregivers Jordan with a phone, Pat with an email only) and the adult Dana with a phone. */
    static final String ACTIVITY = "{\"activity\":{\"id\":1004,\"title\":\"Open Play\",\"reservation_activities\":["
            + "{\"id\":7001,\"user\":{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"},"
            + "\"caregivers\":[{\"id\":301,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"phone\":\"+1 555 010 0103\"},"
            + "{\"id\":302,\"first_name\":\"Pat\",\"last_name\":\"Parker\",\"email\":\"pat.parker@example.com\"}],"
            + "\"kid_reservations\":[{\"id\":5001,\"kid\":{\"id\":201,\"first_name\":\"Avery\",\"last_name\":\"Parker\"}}]},"
            + "{\"id\":7002,\"spots\":1,\"user\":{\"id\":108,\"first_name\":\"Dana\",\"last_name\":\"Kim\",\"phone\":\"+1 555 010 0108\"}}]}}";

    @Test
    public void caregiverMustGiveThePhoneOrEmailOnFileWithinThreeTries() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        // Entry 0 in the caregiver list is Jordan, who has a phone on file.
        pickCaregiver(kiosk, 0);
        type("+1 555 000 0000");
        // A wrong answer keeps the dialog open and prefixes the prompt with the mismatch message.
        assertTrue(message().startsWith(kiosk.getString(R.string.that_did_not_match_what_we_have_on_file)));
        type("+1 555 000 0000");
        type("+1 555 000 0000");
        // The third wrong answer ends the check with the phone-number failure message and returns
        // to the welcome screen.
        assertEquals(kiosk.getString(R.string.identity_check_failed_phone_number), message());
        assertTrue(kiosk.findViewById(R.id.welcomeViewGroup).isShown());

        pickCaregiver(kiosk, 0);
        // Picking the caregiver again starts a fresh count, so no mismatch message is shown.
        assertFalse(message().startsWith(kiosk.getString(R.string.that_did_not_match_what_we_have_on_file)));
        // Parentheses and a dash instead of spaces still match, so formatting is ignored in the
        // comparison.
        type("+1 (555) 010-0103");
        assertSignatureAsked();
        // The negative button dismisses the signature pad without signing.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        pickCaregiver(kiosk, 1);
        // Pat has only an email on file, and the differing letter case still matches.
        type("PAT.Parker@example.com");
        assertSignatureAsked();
    }

    @Test
    public void adultAttendeeMustGiveThePhoneOnFile() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        // Adults are found by first name and last initial.
        attendeeButton(kiosk, "Dana K.", R.id.attendeeSignInButton).performClick();
        // Jordan's number is refused for Dana: each attendee is checked against their own record.
        type("+1 555 010 0103");
        assertTrue(message().startsWith(kiosk.getString(R.string.that_did_not_match_what_we_have_on_file)));
        // Digits alone, without the plus sign and spaces, match the number on file.
        type("15550100108");
        assertSignatureAsked();
    }

    @Test
    public void theSkipPreferenceSkipsTheIdentityCheck() throws Exception {
        // The preference is set before the kiosk opens.
        PrefsUtils.setBoolean(Key.SKIP_CUSTOMER_IDENTITY_CHECK, true);
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        pickCaregiver(kiosk, 0);
        assertSignatureAsked();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // After dismissing, the kiosk returns to its welcome screen; the next sign-in starts from
        // there.
        waitFor(() -> kiosk.findViewById(R.id.signInButton).isShown());
        kiosk.findViewById(R.id.signInButton).performClick();
        attendeeButton(kiosk, "Dana K.", R.id.attendeeSignInButton).performClick();
        assertSignatureAsked();
    }

    @Test
    public void idleKioskShowsTheScreenSaverReloadsStaleEventsAndDropsAnIdleSession() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        SelfServiceSignInPresenter presenter = presenter(kiosk);
        // The attendee list lives in the provider module's state layout.
        View attendees = kiosk.findViewById(com.renlebex.provider.R.id.stateLayout);

        // A session is kept while the user acts within 30 s, then dropped.
        tick(presenter);
        // A fresh interaction keeps the session through a tick.
        assertTrue(attendees.isShown() && presenter.isSessionOngoing());
        // 31 s is past the 30 s limit, so the next tick drops the session.
        idleFor(presenter, 31 * 1000);
        tick(presenter);
        assertFalse(presenter.isSessionOngoing());
        assertTrue(kiosk.findViewById(R.id.welcomeViewGroup).isShown());

        // With no session, events older than 5 minutes are loaded again.
        ongoingEventsRequest();
        Field configuration = field(SelfServiceSignInPresenter.class, "mConfiguration");
        Object loaded = configuration.get(presenter);
        // Backdating the loaded configuration by 6 minutes puts it past the 5 minute limit without
        // waiting.
        field(SelfServiceSignInPresenter.Configuration.class, "createdTimestamp").setLong(loaded, System.currentTimeMillis() - 6 * 60 * 1000);
        tick(presenter);
        ongoingEventsRequest();
        waitFor(() -> kiosk.findViewById(R.id.welcomeViewGroup).isShown());

        // After 3 idle minutes the screen saver comes up on the timer's own tick (every 10 s).
        idleFor(presenter, 3 * 60 * 1000);
        View screenSaver = kiosk.findViewById(R.id.screenSaverView);
        // Polls for up to 15 s, longer than one 10 s timer period, idling the main looper each
        // pass so the screen-saver update the timer posts can run.
        long end = System.currentTimeMillis() + 15000;
        while (!screenSaver.isShown() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screenSaver.isShown());
        // A tap on the screen saver hides it and shows the welcome screen.
        screenSaver.performClick();
        assertFalse(screenSaver.isShown());
        assertTrue(kiosk.findViewById(R.id.welcomeViewGroup).isShown());
    }

    /**
     * The kiosk may show the welcome screen or already list attendees; Sign in is tapped only in
     * the first case. Avery's button opens a caregiver chooser whose entry at index is clicked.
     */
    private static void pickCaregiver(SelfServiceSignInActivity kiosk, int index) throws Exception {
        waitFor(() -> kiosk.findViewById(R.id.signInButton).isShown() || attendeeButton(kiosk, R.id.attendeeSignInButton) != null);
        if (kiosk.findViewById(R.id.signInButton).isShown()) {
            kiosk.findViewById(R.id.signInButton).performClick();
        }
        attendeeButton(kiosk, "Avery Parker", R.id.attendeeSignInButton).performClick();
        dialog().getListView().performItemClick(null, index, index);
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void assertSignatureAsked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.signaturePadView) != null);
    }

    private static SelfServiceSignInPresenter presenter(SelfServiceSignInActivity kiosk) throws Exception {
        // mPresenter is declared in the PresenterActivity superclass, so it is looked up there
        // rather than on the kiosk's class.
        return (SelfServiceSignInPresenter) field(Class.forName("com.renlebex.ui.PresenterActivity"), "mPresenter").get(kiosk);
    }

    /** Moves the user's last interaction this many milliseconds back. */
    private static void idleFor(SelfServiceSignInPresenter presenter, long millis) throws Exception {
        field(SelfServiceSignInPresenter.class, "mLastInteractionTimestamp").setLong(presenter, System.currentTimeMillis() - millis);
    }

    /** One tick of the presenter's 10 s timer, run now. */
    private static void tick(SelfServiceSignInPresenter presenter) throws Exception {
        // createTimerTask builds the task the presenter's timer runs; running it here and then
        // idling the main looper also processes the UI work it posts.
        Method create = SelfServiceSignInPresenter.class.getDeclaredMethod("createTimerTask");
        create.setAccessible(true);
        ((TimerTask) create.invoke(presenter)).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // setAccessible lets private members be read and written.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
