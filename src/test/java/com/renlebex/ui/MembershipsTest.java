/*
 * Drives the memberships screens under Robolectric against canned backend replies that each test
 * sets up before the screen asks for them. Each test signs in through the entry screen with a
 * provider that has membership 801. It then reaches either the list screen from the feed menu or
 * the single-membership screen through its builder, and checks the requests sent and the rows
 * shown. signInToFeed feeds both openFromMenu and openMembership, start wraps screen creation in
 * the bus lock, and text lays a list out before reading a row so that every row has a view holder.
 * Expected dates come from the clock at run time, so strings such as TODAY change with the day the
 * tests run.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.ui.views.StateLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MembershipsTest extends AppTestBase {

    /**
     * Today's date in the backend's yyyy-MM-dd form, used to mark an attendance as falling today.
     */
    private static final String TODAY = format("yyyy-MM-dd", Calendar.getInstance());

    /**
     * Locale.US fixes digits and day names whatever the machine's locale, so strings built here
     * match what the screens are expected to show.
     */
    private static String format(String pattern, Calendar day) {
        return new SimpleDateFormat(pattern, Locale.US).format(day.getTime());
    }

    /**
     * Calendar.add with a negative count carries into earlier months and years, so daysAgo(3)
     * early in a month lands in the month before.
     */
    private static String daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return format("yyyy-MM-dd", day);
    }

    /** Signs in through the sign-in screen against a provider with a membership, and opens the feed. */
    private static FeedActivity signInToFeed() throws Exception {
        // The reply must be set before the click, because the button sends the sign-in request;
        // membership 801 in it is the one the tests open later.
        answer("POST /providers/v1/sessions", 200, "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
                + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\","
                + "\"providers\":[{\"id\":3,\"name\":\"Studio\",\"memberships\":[{\"id\":801,\"title\":\"Monthly\"}]}]}}");
        // setup() runs create, start and resume, so the fields exist before text is typed.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        // Sign-in finishes asynchronously, so poll until a screen is started; peek leaves that
        // intent queued for the take on the next line.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // The feed is built from the very intent the entry screen started, so whatever extras
        // sign-in put on it reach the feed.
        return Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
    }

    private static MembershipsMembersActivity openFromMenu() throws Exception {
        FeedActivity feed = signInToFeed();
        View menuItem = feed.findViewById(R.id.membershipsMenuItem);
        // The menu item must be visible for this provider before a click means anything.
        assertEquals(View.VISIBLE, menuItem.getVisibility());
        menuItem.performClick();
        // The list screen is built from the intent the feed started on the click, inside the bus
        // lock for the reason given on start.
        return start(MembershipsMembersActivity.class, shadowOf(feed).getNextStartedActivity());
    }

    /**
     * The screens' presenters send their first request before they register on the bus, and a
     * reply posted before then is dropped. Posting takes the bus's lock, so holding it while the
     * screen starts makes the local backend's reply wait until the presenter listens, as a real
     * network's latency does.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        synchronized (EventBus.getDefault()) {
            return Robolectric.buildActivity(screen, intent).setup().get();
        }
    }

    /**
     * Each tab nests a RecyclerView with the same id inside its own StateLayout, so the lookup
     * starts from the layout's id to pick the right list.
     */
    private static RecyclerView list(Activity activity, int stateLayoutId) {
        return activity.findViewById(stateLayoutId).findViewById(R.id.recyclerView);
    }

    /** Lays the list out tall enough to hold every row (which also fires its scroll listeners). */
    private static void layOut(RecyclerView list) {
        // Idling first runs posted work such as adapter updates before measuring, so the layout
        // sees the latest rows.
        shadowOf(Looper.getMainLooper()).idle();
        // 5000 px high is taller than every list these tests fill, so
        // findViewHolderForAdapterPosition returns a holder for each row instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    /**
     * Lays the list out again on every call, so rows added or changed since the last read have
     * fresh view holders.
     */
    private static String text(RecyclerView list, int position, int viewId) {
        layOut(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    /**
     * The membership reply is set first because the screen fetches it as it starts; the screen is
     * opened by its builder with id 801 and title Monthly rather than through the list.
     */
    private static KMembershipActivity openMembership(String membershipJson) throws Exception {
        answer("GET /providers/v1/memberships/801", 200, "{\"membership\":" + membershipJson + "}");
        FeedActivity feed = signInToFeed();
        Intent intent = new KMembershipActivity.ScreenBuilder(feed, 801L, "Monthly").intent();
        KMembershipActivity activity = start(KMembershipActivity.class, intent);
        // Checking the fetch first confirms the screen asked for membership 801 before the test
        // waits for the members list to fill.
        request("GET /providers/v1/memberships/801");
        waitFor(() -> list(activity, R.id.stateLayoutMembers).getAdapter() != null);
        return activity;
    }

    /**
     * Joins every row's title with ", ", so three rows give "Zoe Diaz, Adam Diaz, Bea Park"; an
     * empty list gives "".
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(text(list, i, R.id.titleTextView));
        }
        return names.toString();
    }

    /**
     * The first page is asked for with count 30; the price row shows price_integer 8900 as $89,
     * which is 8900 divided by 100, together with the member count.
     */
    @Test
    public void listsMembershipsAndMembersAndOpensAMembership() throws Exception {
        answer("GET /providers/v1/memberships", 200, "{\"memberships\":[{\"id\":801,\"title\":\"Monthly\",\"price_integer\":8900,"
                + "\"active\":true,\"visible\":true,\"members\":2}],\"page\":1,\"last_page\":true}");
        answer("GET /providers/v1/members", 200, "{\"members\":[{\"name\":\"Ava Diaz\",\"allergies\":\"Nuts\","
                + "\"memberships\":[{\"id\":801,\"title\":\"Monthly\",\"kid_purchase_id\":11,\"purchase_id\":3001}]}],\"page\":1,\"last_page\":true}");
        MembershipsMembersActivity activity = openFromMenu();

        RecordedRequest request = request("GET /providers/v1/memberships");
        assertEquals("30", request.getRequestUrl().queryParameter("count"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        RecyclerView memberships = list(activity, R.id.stateLayoutMemberships);
        waitFor(() -> memberships.getAdapter() != null);
        assertEquals("Monthly", text(memberships, 0, R.id.titleTextView));
        assertEquals("$89 | Members: 2", text(memberships, 0, R.id.subtitleTextView));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        request("GET /providers/v1/members");
        RecyclerView members = list(activity, R.id.stateLayoutMembers);
        waitFor(() -> members.getAdapter() != null);
        assertEquals("Ava Diaz", text(members, 0, R.id.titleTextView));
        assertEquals("Monthly\nAllergies: Nuts", text(members, 0, R.id.subtitleTextView));

        // Tapping a membership row starts the single-membership screen, keyed by the row's id in
        // KEY_MEMBERSHIP_ID.
        memberships.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KMembershipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(801L, next.getLongExtra("KEY_MEMBERSHIP_ID", 0));
    }

    /**
     * Purchase 3001 yields one row per kid purchase, while 3003 has no kid purchases and yields
     * one row for its user, Bea Park. Zoe comes first because her attendance is dated today, which
     * also gives her subtitle its second line.
     */
    @Test
    public void showsAMembershipsMembersCohortsAndResponses() throws Exception {
        KMembershipActivity activity = openMembership("{\"id\":801,\"title\":\"Monthly Pass\","
                + "\"assigned_form_fields\":[{\"id\":604,\"field_type\":\"boolean\",\"prompt\":\"Photos OK?\",\"each_attendee\":true}],"
                + "\"purchases\":[{\"id\":3001,\"user\":{\"id\":103,\"first_name\":\"Nora\",\"last_name\":\"Diaz\"},"
                + "\"kid_purchases\":[{\"id\":11,\"kid_id\":201,\"first_name\":\"Zoe\",\"last_name\":\"Diaz\",\"allergies\":\"Nuts\"},"
                + "{\"id\":12,\"kid_id\":202,\"first_name\":\"Adam\",\"last_name\":\"Diaz\"}],"
                + "\"kids\":[{\"id\":201,\"first_name\":\"Zoe\",\"last_name\":\"Diaz\",\"cohorts\":[{\"id\":1,\"name\":\"Blue\"}]},"
                + "{\"id\":202,\"first_name\":\"Adam\",\"last_name\":\"Diaz\",\"cohorts\":[{\"id\":1,\"name\":\"Blue\"}]}],"
                + "\"completed_form_fields\":[{\"id\":1,\"assigned_form_field_id\":604,\"kid_id\":202,\"answer\":true,\"value_type\":\"boolean\"}],"
                + "\"attendances\":[{\"id\":1,\"kid_id\":201,\"attendance_date\":\"" + TODAY + "\"}]},"
                + "{\"id\":3003,\"user\":{\"id\":108,\"first_name\":\"Bea\",\"last_name\":\"Park\"}}]}");

        assertEquals("Monthly Pass", ((TextView) activity.findViewById(R.id.toolbarTitleTextView)).getText().toString());
        RecyclerView members = list(activity, R.id.stateLayoutMembers);
        assertEquals("Zoe Diaz, Adam Diaz, Bea Park", names(members));
        assertEquals("Allergies: Nuts\nChecked in today", text(members, 0, R.id.subtitleTextView));

        RecyclerView info = list(activity, R.id.stateLayoutInfo);
        // Info rows start collapsed, so row 0 is the Cohorts header; tapping it inserts the cohort
        // text as row 1, which pushes the Responses header down to row 2.
        assertEquals("Cohorts", text(info, 0, R.id.textView));
        info.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both kids are in cohort Blue, and their first names are listed in name order, so Adam
        // comes before Zoe.
        assertEquals("Blue\n\nAdam and Zoe", text(info, 1, R.id.infoTextView));
        assertEquals("Responses", text(info, 2, R.id.textView));
        info.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Field 604 applies to each attendee. Adam has a true answer, shown as Yes, while Zoe and
        // Bea have none, and Bea, a user rather than a kid, is shortened to a last-name initial.
        assertEquals("Q: Photos OK?\n\nA: Yes\n- Adam\n\nA: No response\n- Zoe and Bea P.", text(info, 3, R.id.infoTextView));

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch).getActionView();
        // The query is submitted, and matching "ad" leaves only Adam Diaz in the members list.
        search.setQuery("ad", true);
        assertEquals("Adam Diaz", names(list(activity, R.id.stateLayoutMembers)));
    }

    @Test
    public void checksInAMemberForAPickedMembershipAndDate() throws Exception {
        // An empty memberships page is enough here, since only the members tab is used.
        answer("GET /providers/v1/memberships", 200, "{\"memberships\":[],\"page\":1,\"last_page\":true}");
        answer("GET /providers/v1/members", 200, "{\"members\":[{\"name\":\"Ava Diaz\",\"memberships\":["
                + "{\"id\":801,\"title\":\"Monthly\",\"kid_purchase_id\":11,\"purchase_id\":3001},"
                + "{\"id\":802,\"title\":\"Studio\",\"purchase_id\":3003}]}],\"page\":1,\"last_page\":true}");
        answer("POST /providers/v1/attendances", 200, "{}");
        MembershipsMembersActivity activity = openFromMenu();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView members = list(activity, R.id.stateLayoutMembers);
        waitFor(() -> members.getAdapter() != null);
        // A member with two memberships shows their titles joined by "and" instead of one title.
        assertEquals("Monthly and Studio", text(members, 0, R.id.subtitleTextView));

        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkInMoreOptionsButton).performClick();
        AlertDialog membershipChoice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the choice dialog picks Studio, purchase 3003, which has no
        // kid_purchase_id, so the body below carries only purchase_id.
        membershipChoice.getListView().performItemClick(null, 1, 1);
        // Idling lets the date picker fragment be added, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday must be selectable before it is picked.
        assertFalse(picker.isOutOfRange(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH)));
        picker.onDayOfMonthSelected(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // onDayOfMonthSelected only marks the day; notifyOnDateListener hands it to the screen as
        // the picker's OK button would, which opens the note dialog.
        picker.notifyOnDateListener();
        AlertDialog noteDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) noteDialog.findViewById(R.id.textInputEditText)).setText(" came late ");
        noteDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        JsonObject body = JsonParser.parseString(request("POST /providers/v1/attendances").getBody().readUtf8()).getAsJsonObject();
        assertEquals("{\"purchase_id\":3003,\"attendance_date\":\"" + format("yyyy-MM-dd", yesterday) + "\",\"notes\":\"came late\"}", body.get("attendance").toString());
        assertTrue(body.get("attended").getAsBoolean());
        // Once the post succeeds, the row's subtitle ends with the chosen day in EEE M/d form.
        waitFor(() -> text(members, 0, R.id.subtitleTextView).endsWith("Checked in for " + format("EEE M/d", yesterday)));
    }

    @Test
    public void pagesOnNearingTheEndAndSearchesFromPageOne() throws Exception {
        // The three replies are used in order: page 1 with more to come, page 2 as the last page,
        // then an empty result for the search.
        answer("GET /providers/v1/memberships", 200, "{\"memberships\":[{\"id\":801,\"title\":\"Monthly\",\"active\":true,\"visible\":true},"
                + "{\"id\":802,\"title\":\"Studio\",\"active\":false,\"visible\":false}],\"page\":1,\"last_page\":false}");
        answer("GET /providers/v1/memberships", 200, "{\"memberships\":[{\"id\":803,\"title\":\"Yoga\",\"active\":true,\"visible\":true}],\"page\":2,\"last_page\":true}");
        answer("GET /providers/v1/memberships", 200, "{\"memberships\":[],\"page\":1,\"last_page\":true}");
        MembershipsMembersActivity activity = openFromMenu();
        assertEquals("1", request("GET /providers/v1/memberships").getRequestUrl().queryParameter("page"));
        RecyclerView memberships = list(activity, R.id.stateLayoutMemberships);
        waitFor(() -> memberships.getAdapter() != null);
        // Row 0 is active and visible, so its visibility icon is hidden; row 1 is neither, so the
        // icon shows.
        assertEquals(View.GONE, memberships.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.visibilityImageView).getVisibility());
        assertEquals(View.VISIBLE, memberships.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.visibilityImageView).getVisibility());

        // Laying the list out fires its scroll listener with the last row in view, and that asks
        // for page 2.
        layOut(memberships);
        assertEquals("2", request("GET /providers/v1/memberships").getRequestUrl().queryParameter("page"));
        // the loading row also makes three rows until page two arrives
        waitFor(() -> memberships.getAdapter().getItemCount() == 3
                && memberships.getAdapter().getItemViewType(2) == memberships.getAdapter().getItemViewType(0));
        // Yoga is the only membership on page 2, so it becomes the third row once the loading row
        // is replaced.
        assertEquals("Yoga", text(memberships, 2, R.id.titleTextView));

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch).getActionView();
        search.setQuery("zumba", true);
        RecordedRequest searched = request("GET /providers/v1/memberships");
        assertEquals("zumba", searched.getRequestUrl().queryParameter("search"));
        // A new search starts again from page 1 and carries the query in the search parameter.
        assertEquals("1", searched.getRequestUrl().queryParameter("page"));
        StateLayout stateLayout = activity.findViewById(R.id.stateLayoutMemberships);
        // An empty result puts the layout in its message state, whose action button clears the
        // search.
        waitFor(() -> stateLayout.getState() == StateLayout.STATE_MESSAGE);
        stateLayout.findViewById(R.id.stateLayoutActionButton).performClick();
        // After the action the next request has no search parameter at all, not an empty one.
        assertEquals(null, request("GET /providers/v1/memberships").getRequestUrl().queryParameter("search"));
    }

    @Test
    public void membersCheckedInTodayComeFirstThenAllByName() throws Exception {
        // Al and Zoe each have a kid attendance dated today. Amy's attendance has no kid_id, so it
        // counts for the purchase's user. Bo was last here yesterday and Cy never, and Zoe's older
        // visit does not affect her place.
        KMembershipActivity activity = openMembership("{\"id\":801,\"purchases\":["
                + "{\"id\":1,\"kid_purchases\":[{\"id\":11,\"kid_id\":1,\"first_name\":\"Al\",\"last_name\":\"Brown\"},"
                + "{\"id\":12,\"kid_id\":2,\"first_name\":\"Cy\",\"last_name\":\"Dunn\"}],"
                + "\"attendances\":[{\"kid_id\":1,\"attendance_date\":\"" + TODAY + "\"}]},"
                + "{\"id\":2,\"kid_purchases\":[{\"id\":21,\"kid_id\":3,\"first_name\":\"Zoe\",\"last_name\":\"Adams\"}],"
                + "\"attendances\":[{\"kid_id\":3,\"attendance_date\":\"" + TODAY + "\"},{\"kid_id\":3,\"attendance_date\":\"" + daysAgo(3) + "\"}]},"
                + "{\"id\":3,\"user\":{\"id\":9,\"first_name\":\"Amy\",\"last_name\":\"Fox\"},"
                + "\"attendances\":[{\"attendance_date\":\"" + TODAY + "\"}]},"
                + "{\"id\":4,\"kid_purchases\":[{\"id\":41,\"kid_id\":4,\"first_name\":\"Bo\",\"last_name\":\"Gray\"}],"
                + "\"attendances\":[{\"kid_id\":4,\"attendance_date\":\"" + daysAgo(1) + "\"}]}]}");

        // Today's members come first, sorted by name (Al, Amy, Zoe), then the rest are sorted the
        // same way (Bo, Cy).
        assertEquals("Al Brown, Amy Fox, Zoe Adams, Bo Gray, Cy Dunn", names(list(activity, R.id.stateLayoutMembers)));
    }

    @Test
    public void checkInsAreForLastYearUpToTodayAndFailuresAreReported() throws Exception {
        // The first check-in is accepted and the second is refused with 422, in the order the two
        // posts are sent.
        answer("POST /providers/v1/attendances", 200, "{}");
        answer("POST /providers/v1/attendances", 422, "{\"error_code\":\"membership_not_usable\",\"error_message\":\"Paused.\"}");
        KMembershipActivity activity = openMembership("{\"id\":801,\"purchases\":["
                + "{\"id\":3001,\"kid_purchases\":[{\"id\":12,\"kid_id\":202,\"first_name\":\"Adam\",\"last_name\":\"Diaz\"}]},"
                + "{\"id\":3003,\"user\":{\"id\":108,\"first_name\":\"Bea\",\"last_name\":\"Park\"},"
                + "\"attendances\":[{\"attendance_date\":\"" + daysAgo(3) + "\"}]}]}");
        RecyclerView members = list(activity, R.id.stateLayoutMembers);

        // Adam has no attendance today, so his row offers the one-tap check-in for today.
        View todayButton = members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkInForTodayButton);
        assertEquals(View.VISIBLE, todayButton.getVisibility());
        todayButton.performClick();
        JsonObject body = JsonParser.parseString(request("POST /providers/v1/attendances").getBody().readUtf8()).getAsJsonObject();
        // A kid row sends both its kid purchase id and its purchase id, dated today.
        assertEquals("{\"kid_purchase_id\":12,\"purchase_id\":3001,\"attendance_date\":\"" + TODAY + "\"}", body.get("attendance").toString());
        waitFor(() -> text(members, 0, R.id.subtitleTextView).equals("Checked in today"));
        // After a check-in for today, the quick button is hidden.
        assertEquals(View.GONE, members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkInForTodayButton).getVisibility());

        members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkInMoreOptionsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the single-membership screen, more options goes straight to the date picker, with no
        // membership choice dialog before it.
        DatePickerDialog picker = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("DatePickerDialog");
        Calendar day = Calendar.getInstance();
        int year = day.get(Calendar.YEAR);
        // The picker spans last year and this year, so January 1 of last year is the earliest day
        // that can be picked.
        assertEquals(year - 1, picker.getMinYear());
        assertEquals(year, picker.getMaxYear());
        assertFalse(picker.isOutOfRange(year - 1, Calendar.JANUARY, 1));
        // Tomorrow must be out of range: check-ins can only be up to today.
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        // day was tomorrow, so going back four days gives three days ago, which is Bea's earlier
        // attendance and should be highlighted.
        day.add(Calendar.DAY_OF_MONTH, -4);
        assertTrue(picker.isHighlighted(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));

        picker.onDayOfMonthSelected(year - 1, Calendar.JANUARY, 1);
        picker.notifyOnDateListener();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        body = JsonParser.parseString(request("POST /providers/v1/attendances").getBody().readUtf8()).getAsJsonObject();
        // Bea's row is a user purchase, so only purchase_id is sent; an untouched note is sent as
        // "" rather than left out.
        assertEquals("{\"purchase_id\":3003,\"attendance_date\":\"" + (year - 1) + "-01-01\",\"notes\":\"\"}", body.get("attendance").toString());
        // The 422 reply is reported in a toast that names the member.
        waitFor(() -> ShadowToast.getLatestToast() != null && "Something went wrong while trying to check in Bea Park.".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.messageTextView)).getText().toString()));
        // On failure the row's progress bar is hidden again, and its subtitle stays empty because
        // no attendance was recorded.
        assertEquals(View.GONE, members.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonProgressBar).getVisibility());
        assertEquals("", text(members, 1, R.id.subtitleTextView));
    }
}
