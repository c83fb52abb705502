package com.renlebex.ui;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlebex.AppTestBase;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.ui.fragments.FeedFragment;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the feed tests: sign in through the sign-in screen and open the feed it starts,
 * read a tab's cards, and build the events JSON of GET /providers/v1/events.
 */
public abstract class FeedTestBase extends AppTestBase {

    /** A staff user with one provider (id 3) that has one venue. */
    protected static final String ONE_PROVIDER = "{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"last_name\":\"Lee\","
            + "\"email\":\"staff1@example.com\",\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\","
            + "\"locations\":[{\"id\":11,\"name\":\"Main Hall\",\"neighborhood\":\"Old Town\",\"line1\":\"1 Main St\"}]}]}}";

    /** Signs in through the sign-in screen with this answer to the sessions call and opens the feed. */
    protected static FeedActivity signInToFeed(String sessionsJson) throws Exception {
        // Queued before the screen is built, because the sign-in button posts at once.
        answer("POST /providers/v1/sessions", 200, sessionsJson);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // Built from the intent the entry screen started, so the feed gets whatever that intent
        // carries.
        return Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().visible().get();
    }

    /** An activity as the events list sends it, from hoursFromNow for one hour, at venue 11. */
    protected static String activity(long id, String title, long hoursFromNow, String more) {
        // Truncated to whole seconds so the ISO text has no fraction. For example, hoursFromNow
        // -48 starts two days ago and ends an hour later.
        Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(hoursFromNow, ChronoUnit.HOURS);
        Instant end = start.plus(1, ChronoUnit.HOURS);
        // The title goes in unescaped, so it must not hold quotes or backslashes.
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"start_time\":\"" + start + "\",\"end_time\":\"" + end + "\","
                + "\"start_time_iso_string\":\"" + start + "\",\"end_time_iso_string\":\"" + end + "\","
                + "\"show_kid_picker\":true,\"activity_location\":{\"location\":{\"id\":11,\"name\":\"Main Hall\",\"neighborhood\":\"Old Town\"}}"
                + (more.isEmpty() ? "" : "," + more) + "}";
    }

    protected static String page(int page, boolean lastPage, List<String> activities) {
        // last_page true tells the list there is nothing more to load.
        return "{\"activities\":[" + String.join(",", activities) + "],\"series\":[],\"page\":" + page + ",\"last_page\":" + lastPage + "}";
    }

    /** The events requests of both tabs, Past (past=true) first. */
    protected static RecordedRequest[] tabRequests() throws InterruptedException {
        // Consumes the next two events requests. The tabs load concurrently, so arrival order
        // varies, and only the Past request carries past=true.
        RecordedRequest first = request("GET /providers/v1/events");
        RecordedRequest second = request("GET /providers/v1/events");
        return "true".equals(first.getRequestUrl().queryParameter("past")) ? new RecordedRequest[] {first, second}
                : new RecordedRequest[] {second, first};
    }

    /** The feed fragment showing this tab (0 = Past, 1 = Upcoming), null while the pager swaps them. */
    protected static FeedFragment tab(FeedActivity feed, int position) {
        for (Fragment fragment : feed.getSupportFragmentManager().getFragments()) {
            // Only added fragments count, since the manager may still list ones the pager has let
            // go.
            if (fragment instanceof FeedFragment && fragment.isAdded()
                    && fragment.getArguments().getInt(FeedFragment.KEY_TAB_POSITION) == position) {
                return (FeedFragment) fragment;
            }
        }
        return null;
    }

    protected static RecyclerView list(FeedActivity feed, int position) {
        return tab(feed, position).getView().findViewById(R.id.recyclerView);
    }

    /** The texts of this view in every row of the list (laid out tall enough to hold them all). */
    protected static List<String> texts(RecyclerView list, int viewId) {
        // Laid out 40000 pixels tall so every row gets bound. A row that is not bound has no
        // holder and is skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows lacking this view, such as the end row, are skipped.
            TextView view = holder == null ? null : holder.itemView.findViewById(viewId);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Taps a view as a user does, one tap at a time (ButterKnife drops a tap that follows another in the same frame). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawers slide to where they were sent (the slide moves on as the screen draws). */
    protected static void settleDrawers(FeedActivity feed) {
        DrawerLayout drawers = feed.findViewById(R.id.drawerLayout);
        // 60 steps of 20 ms give 1.2 seconds of clock time, and computeScroll moves the slide each
        // step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawers.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message the tab's state layout shows. */
    protected static String stateMessage(FeedActivity feed, int position) {
        FeedFragment tab = tab(feed, position);
        // Returns null while the tab or its view does not exist yet.
        return tab == null || tab.getView() == null ? null
                : ((TextView) tab.getView().findViewById(R.id.stateLayoutMessageTextView)).getText().toString();
    }
}
