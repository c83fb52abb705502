/*
 * Robolectric tests of the self-service sign-in kiosk and the screens that lead to it, run against
 * a mock web server. Kiosk mode is faked by marking the device secure and this app's device admin
 * active; kioskFromMenu() then walks the feed menu, the venue list and the kiosk, and openKiosk()
 * adds the tap that lists the event's attendees. The dialog helpers dialog(), type() and sign()
 * act on whatever dialog showed last, so each step waits for the right dialog first. Every kiosk
 * built through kiosk() is kept in sKiosks and paused and stopped after each test, ending its
 * presenter's timer.
 */
package com.renlebex.ui;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.LeanActivity;
import com.renlebex.model.Venue;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.ui.fragments.EventSignInOutFragment;
import com.renlebex.ui.views.SignaturePadView;
import com.renlebex.util.DateJsonDeserializer;
import com.renlebex.util.GaloreDeviceAdminReceiver;
import com.renlebex.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfServiceSignInTest extends AppTestBase {

    /**
     * The signed-in staff user: one provider with one location, id 11, which the venue list's
     * first row opens.
     */
    public static final String USER = "{\"user\":{\"id\":101,\"first_name\":\"Alex\",\"email\":\"staff1@example.com\",\"authentication_token\":\"tok\","
            + "\"providers\":[{\"id\":1,\"name\":\"Maple Grove Play Studio\",\"locations\":[{\"id\":11,\"name\":\"Maple Grove Studio\"}]}]}}";
    /**
     * A single page holding event 1004.
     */
    public static final String EVENTS = "{\"activities\":[{\"id\":1004,\"title\":\"Open Play\",\"has_memberships\":true}],\"page\":1,\"last_page\":true}";
    /**
     * Event 1004 with one reservation by customer 103: caregiver 301, whose stored phone the tests
     * type to confirm, and kid reservation 5001, not yet attended.
     */
    public static final String ACTIVITY = "{\"activity\":{\"id\":1004,\"title\":\"Open Play\",\"reservation_activities\":[{\"id\":7001,"
            + "\"user\":{\"id\":103,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"},"
            + "\"caregivers\":[{\"id\":301,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"phone\":\"+1 555 010 0103\"}],"
            + "\"kid_reservations\":[{\"id\":5001,\"kid\":{\"id\":201,\"first_name\":\"Avery\",\"last_name\":\"Parker\"},\"attended\":false}]}]}}";

    /**
     * The walk-in lookup's answer: customer 105 with caregiver 305 and kid 205, eligible and not
     * yet enrolled.
     */
    public static final String ENROLLMENT = "{\"user\":{\"id\":105,\"first_name\":\"Sam\",\"caregivers\":[{\"id\":305,\"first_name\":\"Sam\",\"user_id\":105}],"
            + "\"kids\":[{\"id\":205,\"first_name\":\"Morgan\",\"eligible\":true,\"enrolled\":false}]}}";

    @Test
    public void menuOpensTheVenueKioskWithItsOngoingEvents() throws Exception {
        SelfServiceSignInActivity kiosk = kioskFromMenu(EVENTS);

        RecordedRequest request = ongoingEventsRequest();
        // The ongoing-events request is filtered by the venue's location 11.
        assertEquals("11", request.getRequestUrl().queryParameter("location_ids[]"));
        assertEquals(View.VISIBLE, kiosk.findViewById(R.id.signInButton).getVisibility());
    }

    @Test
    public void kidIsSignedInWithACaregiverAndASignature() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        // The attendee's sign-in button opens the caregiver list, whose first entry is the
        // reservation's caregiver.
        attendeeButton(kiosk, R.id.attendeeSignInButton).performClick();
        dialog().getListView().performItemClick(null, 0, 0);
        // The phone typed matches caregiver 301's stored number.
        type("+1 555 010 0103");
        answer("POST /providers/v1/signatures", 200, "{\"success\":true}");
        sign();

        // The signature goes out as multipart: the kid reservation id in the query, and the image,
        // type and caregiver id as body parts.
        RecordedRequest request = request("POST /providers/v1/signatures");
        assertEquals("5001", request.getRequestUrl().queryParameter("kid_reservation_ids[]"));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"signature[image]\""));
        assertEquals("sign_in", part(body, "signature[signature_type]"));
        assertEquals("301", part(body, "signature[caregiver_id]"));
        // After saving, the kiosk returns to its welcome view and thanks the caregiver by first
        // name.
        waitFor(() -> kiosk.findViewById(R.id.welcomeViewGroup).getVisibility() == View.VISIBLE);
        assertEquals("Thanks, Jordan! You're all set.", toast());
    }

    @Test
    public void newCaregiverIsAddedAndSigns() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        attendeeButton(kiosk, R.id.attendeeSignInButton).performClick();
        // Position 1, after the one caregiver, opens the new-caregiver form instead.
        dialog().getListView().performItemClick(null, 1, 1);
        AlertDialog form = dialog();
        ((EditText) form.findViewById(R.id.firstNameEditText)).setText("Pat");
        ((EditText) form.findViewById(R.id.lastNameEditText)).setText("Parker");
        ((EditText) form.findViewById(R.id.phoneEditText)).setText("555 010 1303");
        answer("POST /providers/v1/caregivers", 200, "{\"caregiver\":{\"id\":309,\"first_name\":\"Pat\",\"last_name\":\"Parker\",\"phone\":\"555 010 1303\"}}");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String body = request("POST /providers/v1/caregivers").getBody().readUtf8();
        // The new caregiver is created for the reservation's user 103 with the typed name and
        // phone.
        assertTrue(body, body.contains("\"user_id\":103") && body.contains("\"first_name\":\"Pat\"") && body.contains("\"phone\":\"555 010 1303\""));
        answer("POST /providers/v1/signatures", 200, "{\"success\":true}");
        sign();
        RecordedRequest signature = request("POST /providers/v1/signatures");
        assertEquals("5001", signature.getRequestUrl().queryParameter("kid_reservation_ids[]"));
        // The signature then names the new caregiver's id 309 from the answer.
        assertEquals("309", part(signature.getBody().readUtf8(), "signature[caregiver_id]"));
    }

    @Test
    public void walkInJoinsTheEventAndSigns() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        // The row's action button starts a walk-in, which asks for a phone number.
        attendeeButton(kiosk, R.id.actionButton).performClick();
        answer("GET /providers/v1/customers/enrollment", 200, ENROLLMENT);
        type("+1 555 010 0105");

        RecordedRequest lookUp = request("GET /providers/v1/customers/enrollment");
        // The typed phone is sent as digits only, together with the event id.
        assertEquals("15550100105", lookUp.getRequestUrl().queryParameter("phone"));
        assertEquals("1004", lookUp.getRequestUrl().queryParameter("activity_id"));
        // The kid picker shows once the lookup answer is in.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        dialog().getListView().performItemClick(null, 0, 0);
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":2100,\"user\":{\"id\":105},"
                + "\"kid_reservations\":[{\"id\":5100,\"kid\":{\"id\":205,\"first_name\":\"Morgan\"}}]}}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String body = request("POST /providers/v1/reservations").getBody().readUtf8();
        // The walk-in reservation books kid 205 with caregiver 305 for customer 105 at event 1004.
        assertTrue(body, body.contains("\"customer_id\":105") && body.contains("\"caregiver_ids\":[305]")
                && body.contains("\"activity_id\":1004") && body.contains("\"kid_ids\":[205]"));
        answer("POST /providers/v1/signatures", 200, "{\"success\":true}");
        sign();
        RecordedRequest signature = request("POST /providers/v1/signatures");
        // Signing then uses the new kid reservation 5100 and the customer's caregiver 305.
        assertEquals("5100", signature.getRequestUrl().queryParameter("kid_reservation_ids[]"));
        assertEquals("305", part(signature.getBody().readUtf8(), "signature[caregiver_id]"));
    }

    @Test
    public void eventTabPinsTheScreenThenOpensTheVenueKiosk() throws Exception {
        signedIn();
        setUpKioskMode();
        // The event started 30 minutes ago and ends in 150.
        EventActivity event = eventTab(-30, 150);
        View start = signInOutTab(event).findViewById(R.id.stateLayoutActionButton);
        // With kiosk mode set up and the event running, the tab's action button reads
        // start-sign-in-mode.
        waitFor(() -> event.getString(R.string.start_sign_in_mode).equals(((TextView) start).getText().toString()));
        start.performClick();
        // Confirming the dialog pins the screen and starts the kiosk for the event's venue 11.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(event).peekNextStartedActivity() != null);
        Intent kiosk = next(event);
        assertEquals(SelfServiceSignInActivity.class.getName(), kiosk.getComponent().getClassName());
        assertEquals(Long.valueOf(11), ((Venue) kiosk.getSerializableExtra("KEY_VENUE")).getId());
        assertTrue(Utils.isLockTaskModeActive(event));
    }

    @Test
    public void withoutKioskModeSetUpBothEntriesLeadToTheSetUpScreenWhichClosesOnceDone() throws Exception {
        signedIn();
        answer("GET /providers/v1/events", 200, EVENTS);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        feed.findViewById(R.id.selfServiceSignInMenuItem).performClick();
        // Without kiosk mode set up, the venue row leads to the set-up screen instead of the
        // kiosk.
        LocationSignInOutActivity venues = Robolectric.buildActivity(LocationSignInOutActivity.class, next(feed)).setup().get();
        ((RecyclerView) venues.findViewById(com.renlebex.provider.R.id.recyclerView)).getChildAt(0).performClick();
        assertEquals(SetUpSelfServiceSignInModeActivity.class.getName(), next(venues).getComponent().getClassName());

        EventActivity event = eventTab(-30, 150);
        View setUp = signInOutTab(event).findViewById(R.id.stateLayoutActionButton);
        // The event tab likewise offers set-up instead of start.
        waitFor(() -> event.getString(R.string.set_up_sign_in_mode).equals(((TextView) setUp).getText().toString()));
        setUp.performClick();
        Intent intent = next(event);
        assertEquals(SetUpSelfServiceSignInModeActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<SetUpSelfServiceSignInModeActivity> controller = Robolectric.buildActivity(SetUpSelfServiceSignInModeActivity.class, intent).setup();
        SetUpSelfServiceSignInModeActivity screen = controller.get();
        // Both set-up steps start enabled, as neither a secure lock screen nor the device admin is
        // in place.
        assertTrue(screen.findViewById(R.id.screenLockButton).isEnabled() && screen.findViewById(R.id.deviceAdminButton).isEnabled());
        screen.findViewById(R.id.deviceAdminButton).performClick();
        // The device-admin step asks the system to activate this app's admin receiver.
        ComponentName admin = next(screen).getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(GaloreDeviceAdminReceiver.class.getName(), admin.getClassName());
        Context context = RuntimeEnvironment.getApplication();
        // With a secure lock screen, the lock step is disabled after resume while the admin step
        // stays enabled and the screen stays open.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        controller.pause().resume();
        assertTrue(!screen.findViewById(R.id.screenLockButton).isEnabled() && screen.findViewById(R.id.deviceAdminButton).isEnabled());
        assertTrue(!screen.isFinishing());
        // Once both are in place, the next resume finishes the set-up screen.
        setUpKioskMode();
        controller.pause().resume();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eventTabOffersSignInOnlyFromTwoHoursBeforeTheStartToFiveHoursAfterTheEnd() throws Exception {
        signedIn();
        setUpKioskMode();
        // Each row is an id, then start and end in minutes from now: one starts in 125 minutes,
        // over two hours ahead, the other ended 305 minutes ago, over five hours back. The ids
        // differ so each screen gets its own queued answer.
        for (int[] times : new int[][] {{1004, 125, 180}, {1005, -400, -305}}) {
            EventActivity event = eventTab(times[0], times[1], times[2]);
            View tab = signInOutTab(event);
            waitFor(() -> event.getString(R.string.activity_not_going_on).equals(((TextView) tab.findViewById(R.id.stateLayoutMessageTextView)).getText().toString()));
            // Neither event offers the start button.
            assertTrue(!tab.findViewById(R.id.stateLayoutActionButton).isShown());
        }
        // Starting in 115 minutes, within two hours, the start button shows.
        EventActivity event = eventTab(1006, 115, 180);
        View start = signInOutTab(event).findViewById(R.id.stateLayoutActionButton);
        waitFor(() -> start.isShown() && event.getString(R.string.start_sign_in_mode).equals(((TextView) start).getText().toString()));
    }

    @Test
    public void severalOngoingEventsAreListedByStartForThePick() throws Exception {
        // Truncated so the times print without fractions of a second.
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        // Late Art comes first in the answer but starts later; the list shows Open Play in row 1
        // and Late Art in row 2, sorted by start.
        SelfServiceSignInActivity kiosk = kioskFromMenu("{\"activities\":["
                + "{\"id\":1005,\"title\":\"Late Art\",\"start_time\":\"" + now.plusMinutes(60) + "\",\"end_time\":\"" + now.plusMinutes(120) + "\"},"
                + "{\"id\":1004,\"title\":\"Open Play\",\"start_time\":\"" + now.minusMinutes(30) + "\",\"end_time\":\"" + now.plusMinutes(60) + "\"}]}");
        // Queued before the pick, which loads the chosen event.
        answer("GET /providers/v1/activities/1004", 200, ACTIVITY);
        kiosk.findViewById(R.id.signInButton).performClick();
        RecyclerView list = laidOut(kiosk);
        assertEquals("Open Play", ((TextView) list.getChildAt(1).findViewById(R.id.titleTextView)).getText().toString());
        assertEquals("Late Art", ((TextView) list.getChildAt(2).findViewById(R.id.titleTextView)).getText().toString());
        list.getChildAt(1).performClick();

        // Takes the event request off the queue, then waits for the attendee rows.
        request("GET /providers/v1/activities/1004");
        waitFor(() -> attendeeButton(kiosk, R.id.attendeeSignInButton) != null);
    }

    @Test
    public void failedEventLoadOffersATryAgain() throws Exception {
        signedIn();
        setUpKioskMode();
        // The first events request fails with 500; the second, sent by try again, succeeds.
        answer("GET /providers/v1/events", 500, "{\"error_code\":\"internal_server_error\"}");
        answer("GET /providers/v1/events", 200, EVENTS);
        Venue venue = new Gson().fromJson("{\"id\":11,\"name\":\"Maple Grove Studio\"}", Venue.class);
        // The kiosk is started straight from its ScreenBuilder with venue 11, skipping the menu.
        SelfServiceSignInActivity kiosk = kiosk(
                new SelfServiceSignInActivity.ScreenBuilder(Robolectric.setupActivity(LocationSignInOutActivity.class), venue).intent());
        View tryAgain = kiosk.findViewById(R.id.stateLayoutActionButton);
        // The try-again button shows after the failure.
        waitFor(tryAgain::isShown);
        tryAgain.performClick();

        waitFor(() -> kiosk.findViewById(R.id.signInButton).isShown());
    }

    @Test
    public void dropOffKidIsSignedOutWithNoNewCaregiverOffered() throws Exception {
        // A drop-off event whose kid has already attended, so the row offers sign-out.
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS.replace("\"has_memberships\":true", "\"drop_off\":true"),
                ACTIVITY.replace("\"attended\":false", "\"attended\":true"));
        attendeeButton(kiosk, R.id.attendeeSignOutButton).performClick();
        // The caregiver list holds only the existing caregiver, with no entry for adding one.
        assertEquals(1, dialog().getListView().getAdapter().getCount());
        dialog().getListView().performItemClick(null, 0, 0);
        type("+1 555 010 0103");
        answer("POST /providers/v1/signatures", 200, "{\"success\":true}");
        sign();

        // The signature is sent as a sign-out.
        assertEquals("sign_out", part(request("POST /providers/v1/signatures").getBody().readUtf8(), "signature[signature_type]"));
    }

    @Test
    public void walkInAndSignatureFailuresOfferATryAgain() throws Exception {
        SelfServiceSignInActivity kiosk = openKiosk(EVENTS, ACTIVITY);
        attendeeButton(kiosk, R.id.actionButton).performClick();
        // The first lookup finds nothing; the second finds the customer.
        answer("GET /providers/v1/customers/enrollment", 404, "{\"error_code\":\"no_enrollment\",\"error_message\":\"Not found\"}");
        answer("GET /providers/v1/customers/enrollment", 200, ENROLLMENT);
        type("+1 555 010 9999");
        // The not-found dialog has no input field; its positive button returns to the phone
        // prompt.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.inputEditText) == null);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.inputEditText) != null);
        type("+1 555 010 0105");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        dialog().getListView().performItemClick(null, 0, 0);
        // The first reservation is refused as sold out, the second succeeds.
        answer("POST /providers/v1/reservations", 422, "{\"error_code\":\"sold_out\",\"error_message\":\"Open Play is sold out.\"}");
        answer("POST /providers/v1/reservations", 200, "{\"reservation\":{\"id\":2100,\"kid_reservations\":[{\"id\":5100,\"kid\":{\"id\":205}}]}}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        request("POST /providers/v1/reservations");
        // The server's message shows in a dialog whose positive button sends the reservation
        // again.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "Open Play is sold out.".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The retried body still books kid 205.
        assertTrue(request("POST /providers/v1/reservations").getBody().readUtf8().contains("\"kid_ids\":[205]"));
        sign();
        request("POST /providers/v1/signatures");
        // No signature answer is queued in this test, so the upload ends in the sorry dialog; its
        // positive button uploads again for the same kid reservation.
        String failed = kiosk.getString(R.string.sorry_we_could_not_save_your_signature);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && failed.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("5100", request("POST /providers/v1/signatures").getRequestUrl().queryParameter("kid_reservation_ids[]"));
    }

    // ---------------------------------------------------------------- helpers

    public static void signedIn() {
        // Signs the staff user in by posting the parsed USER answer on the default EventBus.
        EventBus.getDefault().post(new Gson().fromJson(USER, AuthenticationResponse.class));
    }

    /**
     * The two conditions the set-up screen checks: a secure lock screen and this app's device
     * admin active.
     */
    public static void setUpKioskMode() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        shadowOf((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(context, GaloreDeviceAdminReceiver.class));
    }

    /**
     * Answers the venue's events like answer(), but only after a pause. The kiosk's presenter sends
     * its first request and only then registers on the bus, and the ongoing-events answer is posted
     * without sticky: when the test machine is busy, a quick local answer can come before the
     * registration and is lost, leaving the kiosk loading. The pause keeps the order a device sees.
     */
    public static void answerEvents(String json) throws Exception {
        answer("GET /providers/v1/events", 200, json).setHeadersDelay(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Fails the test when no screen was started; otherwise returns the next started intent, taking
     * it off the queue.
     */
    public static Intent next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return intent;
    }

    /**
     * Kiosks started during a test, for tearDown to stop; static, so it is cleared after each
     * stop.
     */
    private static final List<ActivityController<SelfServiceSignInActivity>> sKiosks = new ArrayList<>();

    /** Starts the kiosk; stopKiosks() stops it again, so its presenter's timer ends with the test. */
    private static SelfServiceSignInActivity kiosk(Intent intent) {
        // Tracked before returning, so the kiosk is stopped even when the test then fails.
        ActivityController<SelfServiceSignInActivity> controller = Robolectric.buildActivity(SelfServiceSignInActivity.class, intent).setup();
        sKiosks.add(controller);
        return controller.get();
    }

    /**
     * Runs after every test, failed ones included.
     */
    @After
    public void tearDown() {
        stopKiosks();
    }

    public static void stopKiosks() {
        for (ActivityController<SelfServiceSignInActivity> controller : sKiosks) {
            // The state is read once: a kiosk is paused only if resumed and stopped only if at
            // least started, so one already stopped is left alone; none is destroyed.
            Lifecycle.State state = controller.get().getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
        }
        sKiosks.clear();
    }

    /** Side menu → self-service sign-in → venue 11 → the kiosk, once it welcomes. */
    public static SelfServiceSignInActivity kioskFromMenu(String events) throws Exception {
        signedIn();
        setUpKioskMode();
        // The events answer is delayed, as answerEvents explains, so the kiosk has registered
        // before it arrives.
        answerEvents(events);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        feed.findViewById(R.id.selfServiceSignInMenuItem).performClick();
        LocationSignInOutActivity venues = Robolectric.buildActivity(LocationSignInOutActivity.class, next(feed)).setup().get();
        ((RecyclerView) venues.findViewById(com.renlebex.provider.R.id.recyclerView)).getChildAt(0).performClick();
        // Built through kiosk() so that tearDown stops it.
        SelfServiceSignInActivity kiosk = kiosk(next(venues));
        // The kiosk counts as ready once its welcome view shows.
        waitFor(() -> kiosk.findViewById(R.id.welcomeViewGroup).isShown());
        return kiosk;
    }

    /** The kiosk with the sign-in tapped and the one event's attendees listed. */
    public static SelfServiceSignInActivity openKiosk(String events, String activity) throws Exception {
        // Queued before the kiosk exists; the sign-in tap loads event 1004.
        answer("GET /providers/v1/activities/1004", 200, activity);
        SelfServiceSignInActivity kiosk = kioskFromMenu(events);
        kiosk.findViewById(R.id.signInButton).performClick();
        // Waits until a row with a name shows.
        waitFor(() -> attendeeButton(kiosk, R.id.nameTextView) != null);
        return kiosk;
    }

    /**
     * The event screen on its sign-in/out tab, for activity 1004 (or another id, as answers to one
     * path queue up) at venue 11, running from now + start to now + end minutes.
     */
    public static EventActivity eventTab(int start, int end) throws Exception {
        return eventTab(1004, start, end);
    }

    public static EventActivity eventTab(long id, int start, int end) throws Exception {
        // Truncated so the times print without fractions of a second.
        OffsetDateTime now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        // Besides the times, the fragment puts the event at location 11.
        String times = "\"start_time\":\"" + now.plusMinutes(start) + "\",\"end_time\":\"" + now.plusMinutes(end) + "\","
                + "\"activity_location\":{\"location\":{\"id\":11,\"name\":\"Maple Grove Studio\"}}";
        // Inserts the id and the times into ACTIVITY right after its title, so the served event
        // matches the lean one.
        answer("GET /providers/v1/activities/" + id, 200, ACTIVITY.replace("\"id\":1004,\"title\":\"Open Play\",", "\"id\":" + id + ",\"title\":\"Open Play\"," + times + ","));
        // Dates in the lean event are parsed with DateJsonDeserializer.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateJsonDeserializer()).create();
        Event lean = gson.fromJson("{\"id\":" + id + ",\"title\":\"Open Play\"," + times + "}", LeanActivity.class);
        return Robolectric.buildActivity(EventActivity.class,
                new EventActivity.ScreenBuilder(RuntimeEnvironment.getApplication(), lean, 2).intent()).setup().get();
    }

    public static View signInOutTab(EventActivity event) {
        // Searches the attached fragments; fails when the tab is not among them.
        for (Fragment fragment : event.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventSignInOutFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no sign-in/out tab");
    }

    public static RecordedRequest ongoingEventsRequest() throws Exception {
        // Skips events requests without ongoing=true and returns the first one that has it.
        while (true) {
            RecordedRequest request = request("GET /providers/v1/events");
            if ("true".equals(request.getRequestUrl().queryParameter("ongoing"))) {
                return request;
            }
        }
    }

    /** The kiosk's list, laid out now (the test does not wait for a frame). */
    public static RecyclerView laidOut(SelfServiceSignInActivity kiosk) {
        // Measures and lays out at exactly 1080 by 1920 pixels, so the RecyclerView creates its
        // row views at once.
        RecyclerView list = kiosk.findViewById(com.renlebex.provider.R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The first visible view with this id in the kiosk's list. */
    public static View attendeeButton(SelfServiceSignInActivity kiosk, int id) {
        return attendeeButton(kiosk, null, id);
    }

    /** The visible view with this id in the row showing this name (any row if null). */
    public static View attendeeButton(SelfServiceSignInActivity kiosk, String name, int id) {
        // Laid out first so that rows exist to search.
        RecyclerView list = laidOut(kiosk);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView nameView = row.findViewById(R.id.nameTextView);
            View button = row.findViewById(id);
            // The button must be visible; with name null any row is accepted, otherwise the row's
            // name view must show that name. Null is returned when nothing matches, so waitFor can
            // poll on it.
            if (button != null && button.getVisibility() == View.VISIBLE
                    && (name == null || nameView != null && name.equals(nameView.getText().toString()))) {
                return button;
            }
        }
        return null;
    }

    /** The value of a text part of a multipart body. */
    public static String part(String body, String name) {
        // Finds the part's name header, skips to the blank line ending its headers, and returns
        // the value up to the next CRLF, so values must be single-line; a signature_type part
        // whose value line is sign_in gives "sign_in".
        int at = body.indexOf("name=\"" + name + "\"");
        assertTrue("no part " + name, at >= 0);
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n", start));
    }

    public static String toast() {
        // The toast uses a custom view, read through its messageTextView.
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(com.renlebex.provider.R.id.messageTextView)).getText().toString();
    }

    public static AlertDialog dialog() {
        // Only the latest dialog is checked, and it must be showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    public static void type(String text) {
        // Puts the text in the dialog's input field and presses its positive button.
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.inputEditText)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    public static void sign() throws Exception {
        // Waits for the signature dialog, then for the pad to have a width, since a pad that is
        // not laid out has no area to draw on.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.signaturePadView) != null);
        AlertDialog dialog = dialog();
        SignaturePadView pad = dialog.findViewById(R.id.signaturePadView);
        waitFor(() -> pad.getWidth() > 0);
        // One stroke of down, move and up, all stamped now, draws a signature before the positive
        // button saves it.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 50, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
