/*
 * Robolectric tests of the event screen opened from a signed-in staff user's feed. Each test
 * queues canned server answers for the events page and for activity 41, signs in through
 * FeedTestBase, and taps the feed card. It then builds EventActivity from the intent that the tap
 * recorded. The static helpers are shared with EventPhotosTest. EventDataRepositoryAndService
 * keeps event data and its upload queue in static fields, so forgetEventData resets them around
 * every test; otherwise one test's loaded event would carry over into the next. The tests cover
 * the info, attendees and sign-in/out tabs, a failed load and its retry, pull-to-refresh, and
 * attendance marking.
 */
package com.renlebex.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlebex.R;
import com.renlebex.ui.fragments.EventAttendeesFragment;
import com.renlebex.ui.fragments.EventInfoFragment;
import com.renlebex.ui.fragments.EventSignInOutFragment;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extends FeedTestBase for answer, request, waitFor, texts and the sign-in helpers used
 * throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class EventActivityTest extends FeedTestBase {

    /** A kid reservation: Avery with a caregiver, a cohort, two paint kits and an answer. */
    static final String KID_RESERVATION = "{\"id\":71,\"user\":{\"id\":81,\"first_name\":\"Jordan\",\"last_name\":\"Parker\"},"
            + "\"caregivers\":[{\"id\":91,\"first_name\":\"Jordan\",\"last_name\":\"Parker\",\"phone\":\"5550100103\"}],"
            + "\"kid_reservations\":[{\"id\":51,\"kid\":{\"id\":21,\"first_name\":\"Avery\",\"last_name\":\"Parker\","
            + "\"cohorts\":[{\"id\":31,\"name\":\"Blue\"}]},\"attended\":false,\"active_membership\":true}],"
            + "\"reservation_extras\":[{\"id\":111,\"kid\":{\"id\":21},\"extra\":{\"id\":101,\"title\":\"Paint kit\",\"activity\":{\"id\":41}},\"purchase_count\":2}],"
            + "\"completed_form_fields\":[{\"assigned_form_field_id\":61,\"kid_id\":21,\"answer\":\"Nuts\",\"value_type\":\"text\"}]}";
    /** A grown-up reservation of two spots. */
    static final String ADULT_RESERVATION = "{\"id\":72,\"user\":{\"id\":82,\"first_name\":\"Casey\",\"last_name\":\"Lee\"},\"spots\":2}";
    /**
     * A JSON fragment rather than an object, meant to be joined with reservations(...) inside
     * fullActivity. Its field id 61 matches the kid reservation's completed_form_fields entry, so
     * the kid gets an answer, while the grown-up reservation has none.
     */
    static final String FORM = "\"assigned_form_fields\":[{\"id\":61,\"field_type\":\"text\",\"prompt\":\"Allergies?\",\"each_attendee\":true}]";

    /**
     * ButterKnife drops taps until a task on the main looper lifts its debounce; this lifts it to
     * tap again before the looper runs (as time passing would).
     */
    static void debounceOver() throws Exception {
        // The field is static, so a null target is passed when setting it.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Runs both before and after each test, so state is cleared even when a test fails partway.
     */
    @Before
    @After
    public void forgetEventData() throws Exception {
        // the repository keeps every event's data and upload queue in statics
        set("sEventDataHashMap", new HashMap<>());
        set("sUploadRequests", new ArrayList<>());
        set("sCurrentUploadRequest", null);
    }

    /**
     * Every field touched here is static, which is why the target passed to set is null.
     */
    private static void set(String name, Object value) throws Exception {
        Field field = EventDataRepositoryAndService.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Activity 41 as GET /providers/v1/activities/41 sends it, starting in an hour. */
    static String fullActivity(String more) {
        // Per the comment above, the third argument (1) puts the start an hour ahead; the
        // sign-in/out test passes 48 to move it out of range. The extra fields in more are spliced
        // into the activity object.
        return "{\"activity\":" + activity(41, "Art Class", 1, more) + "}";
    }

    static String reservations(String... reservations) {
        // With no arguments this gives an empty reservation_activities array, which the tests use
        // for the no-reservations cases.
        return "\"reservation_activities\":[" + String.join(",", reservations) + "]";
    }

    /** Taps activity 41's card in the Upcoming tab and opens the screen the tap starts. */
    static EventActivity open(FeedActivity feed) throws Exception {
        RecyclerView list = list(feed, 1);
        // until the page arrives the list holds only its loading row
        waitFor(() -> !texts(list, R.id.titleTextView).isEmpty());
        // Needed because a test may tap cards several times on the same feed, and the debounce
        // from the previous tap would otherwise swallow this one.
        debounceOver();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the started intent, so the event screen is built from it by
        // hand below.
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EventActivity.class, intent).setup().visible().get();
    }

    /** Opens the event from its card, once loaded. */
    static EventActivity tapCard(FeedActivity feed) throws Exception {
        EventActivity event = open(feed);
        // mEventData can still be null right after setup, so the wait checks for null before
        // reading the loading status.
        waitFor(() -> event.mEventData != null && event.mEventData.getLoadingStatus() == Status.FINISHED);
        return event;
    }

    /** The feed of a signed-in staff user, listing activity 41 in an hour. */
    static FeedActivity feed() throws Exception {
        // The card's activity is only a summary; the full activity comes from the separate
        // activities/41 answer queued by the caller.
        answer("GET /providers/v1/events", 200, page(1, true, Arrays.asList(activity(41, "Art Class", 1, ""))));
        return signInToFeed(ONE_PROVIDER);
    }

    /** Signs in and opens the event from the feed with this answer, once loaded. */
    static EventActivity openLoaded(String fullActivityJson) throws Exception {
        // Queued before the feed opens, so the answer is waiting when the card tap starts the
        // load.
        answer("GET /providers/v1/activities/41", 200, fullActivityJson);
        return tapCard(feed());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(EventActivity event, Class<T> type) {
        // Returns the first fragment of the given type. If none is attached it throws an
        // AssertionError, so a missing tab fails the test with its name.
        for (Fragment fragment : event.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }

    static String message(Fragment tab) {
        return text(tab.getView(), R.id.stateLayoutMessageTextView);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough for all its rows. */
    static RecyclerView layOut(RecyclerView list) {
        // Called only for its layout side effect; the texts it returns are ignored.
        texts(list, View.NO_ID);
        return list;
    }

    static View row(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out, which is
        // why layOut runs first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedCardOpensTheEventAndLoadsIt() throws Exception {
        EventActivity event = openLoaded(fullActivity(reservations(KID_RESERVATION)));

        // Takes the recorded request, confirming that the tap actually loaded the full activity.
        request("GET /providers/v1/activities/41");
        assertEquals("Art Class", text(event.getWindow().getDecorView(), R.id.toolbarTitleTextView));
        assertEquals("Old Town", text(event.getWindow().getDecorView(), R.id.addressTextView));
        TabLayout tabs = event.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(Arrays.asList("Info", "Attendees", "Sign in/out", "Photos"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
        // The pager opens on the Info tab.
        assertEquals(0, ((ViewPager) event.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void infoTabShowsExtrasCohortsAndResponses() throws Exception {
        EventActivity event = openLoaded(fullActivity(FORM + "," + reservations(KID_RESERVATION, ADULT_RESERVATION)));
        EventInfoFragment info = tab(event, EventInfoFragment.class);
        RecyclerView list = list(info);

        // Headers and bodies take alternating rows, so the headers sit at rows 0, 2 and 4.
        // infoTextView indexes only the sections that have been expanded so far.
        assertEquals(Arrays.asList("Extras", "Cohorts", "Responses"), texts(list, R.id.textView));
        row(list, 0).performClick();
        // The "(×2)" comes from the extra's purchase_count of 2.
        assertEquals("Paint kit\n\nAvery (×2)", texts(list, R.id.infoTextView).get(0));
        row(list, 2).performClick();
        assertEquals("Blue\n\nAvery", texts(list, R.id.infoTextView).get(1));
        row(list, 4).performClick();
        // The kid's answer is shown under the kid's first name. The grown-up reservation has no
        // answer, so it gets "No response" with a last-name initial.
        assertEquals("Q: Allergies?\n\nA: Nuts\n- Avery\n\nA: No response\n- Casey L.", texts(list, R.id.infoTextView).get(2));
    }

    @Test
    public void infoTabTellsWhyItIsEmptyAndNamesKidsInFullWhenFirstNamesClash() throws Exception {
        // A purchasable end time in the past is what makes the screen report registration as
        // closed.
        String past = "\"purchasable_end_time\":\"2020-01-01T10:00:00Z\"";
        // Four answers are queued, and each tapCard below takes the next one in order.
        answer("GET /providers/v1/activities/41", 200, fullActivity(reservations()));
        answer("GET /providers/v1/activities/41", 200, fullActivity(past + "," + reservations()));
        answer("GET /providers/v1/activities/41", 200, fullActivity(reservations(ADULT_RESERVATION)));
        // The second kid reservation is the first with its ids and last name swapped. That gives
        // two kids who share a first name, which switches the extras text to full names.
        answer("GET /providers/v1/activities/41", 200, fullActivity(reservations(KID_RESERVATION,
                KID_RESERVATION.replace("71", "73").replace("51", "53").replace("\"id\":21", "\"id\":23").replace("Parker", "Quinn"))));
        FeedActivity feed = feed();

        assertEquals("No reservations yet.", message(tab(tapCard(feed), EventInfoFragment.class)));
        assertEquals("Registration is closed and there are no reservations.", message(tab(tapCard(feed), EventInfoFragment.class)));
        // Only a grown-up reservation, with no extras, cohorts or form, so there is nothing to
        // show.
        assertEquals("No additional info.", message(tab(tapCard(feed), EventInfoFragment.class)));
        RecyclerView list = list(tab(tapCard(feed), EventInfoFragment.class));
        row(list, 0).performClick();
        assertEquals("Paint kit\n\nAvery Parker (×2) and Avery Quinn (×2)", texts(list, R.id.infoTextView).get(0));
    }

    @Test
    public void failedLoadOffersARetryThatLoadsAgain() throws Exception {
        // The same response object is later changed to a 200. The retry receiving that new body
        // shows that this queued answer is served again.
        okhttp3.mockwebserver.MockResponse answer = answer("GET /providers/v1/activities/41", 500,
                "{\"error_code\":\"internal_server_error\",\"error_message\":\"Try later\"}");
        EventActivity event = open(feed());
        EventInfoFragment info = tab(event, EventInfoFragment.class);
        // every tab that resumes after a failure loads again, so the retry is tried once all have
        waitFor(() -> event.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).count() == 4
                && storedLoadingStatus(event) == Status.FAILED);
        assertTrue(message(info), message(info).startsWith("Sorry, something went wrong"));

        // Changing the kept response is what lets the retry load the activity successfully.
        answer.setResponseCode(200).setBody(fullActivity(reservations(KID_RESERVATION)));
        info.getView().findViewById(R.id.stateLayoutActionButton).performClick();
        waitFor(() -> storedLoadingStatus(event) == Status.FINISHED);
        // Without FORM there is no Responses section.
        assertEquals(Arrays.asList("Extras", "Cohorts"), texts(list(info), R.id.textView));
    }

    @Test
    public void pullingToRefreshLoadsTheEventAgainOnTheSameScreen() throws Exception {
        okhttp3.mockwebserver.MockResponse answer = answer("GET /providers/v1/activities/41", 200, fullActivity(reservations(KID_RESERVATION)));
        EventActivity event = tapCard(feed());
        request("GET /providers/v1/activities/41");
        EventInfoFragment info = tab(event, EventInfoFragment.class);
        assertEquals(Arrays.asList("Extras", "Cohorts"), texts(list(info), R.id.textView));

        answer.setBody(fullActivity(FORM + "," + reservations(KID_RESERVATION)));
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // directly stands in for a pull gesture.
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(info.getView().findViewById(R.id.swipeRefreshLayout))).onRefresh();
        request("GET /providers/v1/activities/41");
        waitFor(() -> texts(list(info), R.id.textView).size() == 3);
        assertEquals(Arrays.asList("Extras", "Cohorts", "Responses"), texts(list(info), R.id.textView));
        // The refresh stays on this screen: no new activity is started.
        assertEquals(null, shadowOf(event).getNextStartedActivity());
    }

    /** The loading status of the event's data as the repository holds it. */
    @SuppressWarnings("unchecked")
    private static int storedLoadingStatus(EventActivity event) {
        // Reflection failures are turned into an AssertionError so that the waitFor lambdas
        // calling this need not declare checked exceptions. If the map has no entry for the event,
        // the get returns null and the call fails.
        try {
            Field field = EventDataRepositoryAndService.class.getDeclaredField("sEventDataHashMap");
            field.setAccessible(true);
            return ((java.util.Map<Object, com.renlebex.util.EventData>) field.get(null)).get(event.getEvent()).getLoadingStatus();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void attendeesTabSearchesExpandsAndMarksAttendance() throws Exception {
        EventActivity event = openLoaded(fullActivity(FORM + "," + reservations(ADULT_RESERVATION, KID_RESERVATION)));
        ((ViewPager) event.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Idling lets the pager switch pages and the attendees fragment create its list.
        shadowOf(Looper.getMainLooper()).idle();
        EventAttendeesFragment attendees = tab(event, EventAttendeesFragment.class);
        RecyclerView list = list(attendees);
        // The list order is not the reservation order in the JSON: the kid's full name comes
        // before the grown-up's short name.
        assertEquals(Arrays.asList("Avery Parker", "Casey L."), texts(list, R.id.nameTextView));
        // The grown-up reservation's "spots":2 appears as its second line.
        assertEquals("2 spots", texts(list, R.id.secondLineTextView).get(1));

        SearchView search = search(event);
        // Passing false filters as the text is typed, without submitting.
        search.setQuery("cas", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Casey L."), texts(list, R.id.nameTextView));
        search.setQuery("zed", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No results.", message(attendees));
        // Clearing the query brings back the full list before the first row is expanded.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();

        // Lays the rows out so that the view holder at position 0 exists.
        texts(list, R.id.nameTextView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String info = texts(list, R.id.infoTextView).get(0);
        // The expanded row combines caregivers, the extra's purchase count and the kid's form
        // answer.
        assertTrue(info, info.startsWith("Caregivers\nJordan Parker") && info.contains("2x Paint kit") && info.contains("Allergies?\nNuts"));

        answer("POST /providers/v1/attendances", 200, "{}");
        // Taps the frame around the checkbox, which is what the test drives here instead of the
        // checkbox itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attendingCheckBoxFramelayoutParent).performClick();
        // The 200 ms idle lets the posted attendance request go out before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String body = request("POST /providers/v1/attendances").getBody().readUtf8();
        // Kid rows are marked by kid_reservation_id (51), while grown-up rows use
        // reservation_activity_id.
        assertTrue(body, body.contains("\"attendance\":{\"kid_reservation_id\":51}") && body.contains("\"attended\":true"));
        // A change status of 0 is the value the test waits for once the server has answered.
        waitFor(() -> event.mEventData.getAttendees().get(0).getAttendanceChangeStatus() == 0);
        assertTrue(event.mEventData.getAttendees().get(0).getAttendee().isAttending());
    }

    @Test
    public void failedAttendanceIsTurnedBackWithAToast() throws Exception {
        EventActivity event = openLoaded(fullActivity(reservations(ADULT_RESERVATION)));
        ((ViewPager) event.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(tab(event, EventAttendeesFragment.class));
        texts(list, R.id.nameTextView);

        answer("POST /providers/v1/attendances", 500, "{\"error_code\":\"internal_server_error\",\"error_message\":\"Try later\"}");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attendingCheckBoxFramelayoutParent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A grown-up row identifies its reservation by id 72.
        assertTrue(request("POST /providers/v1/attendances").getBody().readUtf8().contains("\"attendance\":{\"reservation_activity_id\":72}"));
        // The failure toast names the attendee by first name and last initial.
        waitFor(() -> "Marking attendance for Casey L. failed.".equals(SignInTest.toastText()));
        texts(list, R.id.nameTextView);
        // After the failure the checkbox is turned back to unchecked.
        assertFalse(((android.widget.CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attendingCheckBox)).isChecked());
    }

    @Test
    public void signInOutTabOffersTheKioskOnlyWhileTheActivityRunsWithReservations() throws Exception {
        // Three answers are consumed in order: running with a reservation, starting 48 hours out,
        // and running with no reservations.
        answer("GET /providers/v1/activities/41", 200, fullActivity(reservations(KID_RESERVATION)));
        answer("GET /providers/v1/activities/41", 200, "{\"activity\":" + activity(41, "Art Class", 48, reservations(KID_RESERVATION)) + "}");
        answer("GET /providers/v1/activities/41", 200, fullActivity(reservations()));
        FeedActivity feed = feed();

        EventActivity event = tapCard(feed);
        EventSignInOutFragment signInOut = tab(event, EventSignInOutFragment.class);
        assertEquals("Set up sign-in mode", text(signInOut.getView(), R.id.stateLayoutActionButton));
        signInOut.getView().findViewById(R.id.stateLayoutActionButton).performClick();
        // The action button opens the self-service sign-in setup screen.
        assertEquals(SetUpSelfServiceSignInModeActivity.class.getName(), shadowOf(event).getNextStartedActivity().getComponent().getClassName());

        signInOut = tab(tapCard(feed), EventSignInOutFragment.class);
        assertEquals(event.getString(R.string.activity_not_going_on), message(signInOut));
        // When the activity isn't going on, the button is hidden as well as the message changed.
        assertEquals(View.GONE, signInOut.getView().findViewById(R.id.stateLayoutActionButton).getVisibility());
        signInOut = tab(tapCard(feed), EventSignInOutFragment.class);
        assertTrue(message(signInOut), message(signInOut).startsWith("There were no reservations"));
    }

    static SearchView search(EventActivity event) {
        // The menu is rebuilt and the looper idled so that the search item exists before it is
        // looked up.
        event.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.MenuItem item = ((Toolbar) event.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch);
        assertTrue(item.isVisible());
        // The action view is expanded before its SearchView is returned for queries.
        item.expandActionView();
        return (SearchView) item.getActionView();
    }
}
