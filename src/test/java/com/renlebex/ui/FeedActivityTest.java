/*
 * Exercises the events feed against answers queued on the test backend. Each test queues replies
 * for GET /providers/v1/events, signs in through FeedTestBase, and takes the two initial tab
 * loads, Past and Upcoming, with tabRequests before checking what later actions send. The tests
 * cover paging in the Past tab, toolbar search with its stored suggestions, the filter drawer and
 * the tab it selects, switching provider from the toolbar title, and retrying after a server
 * error. Recorded requests are taken in order, so tests call tabRequests even when they ignore its
 * result.
 */
package com.renlebex.ui;

import android.database.Cursor;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlebex.R;
import com.renlebex.ui.views.CalendarView;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.SuggestionsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest extends FeedTestBase {

    /**
     * One last page holding a single event that starts a day from now; NO_EVENTS is a last page
     * with no events.
     */
    private static final String ONE_EVENT = page(1, true, Arrays.asList(activity(1, "Yoga for Tots", 24, "")));
    private static final String NO_EVENTS = page(1, true, new ArrayList<>());

    @Before
    public void forgetSuggestions() throws Exception {
        // the suggestions are cached in a static field, which outlives the app of a test
        Field cache = SuggestionsUtils.class.getDeclaredField("sSuggestions");
        // The field is static, so Field.set ignores its first argument and null is passed for it.
        cache.setAccessible(true);
        cache.set(null, null);
    }

    /** Opens the filter drawer from the floating button. */
    private static View openFilters(FeedActivity feed) {
        // The drawer slides over several frames, so settleDrawers runs before the open state is
        // checked.
        tap(feed.findViewById(R.id.floatingActionButton));
        settleDrawers(feed);
        assertTrue(((DrawerLayout) feed.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.END));
        return feed.findViewById(R.id.filterFragment);
    }

    /**
     * Taps the day that lies daysFromToday from the current date. Calendar.add rolls month and
     * year, so 1 on a month's last day taps the next month's first. The zero-based Calendar.MONTH
     * goes to dayTapped unchanged.
     */
    private static void tapDay(View filters, int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        CalendarView calendar = findCalendar((ViewGroup) filters);
        calendar.dayTapped(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Depth-first search for the first CalendarView in the tree. When a nested group holds one,
     * that group is searched a second time to return it, and null comes back when there is none.
     */
    private static CalendarView findCalendar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup && findCalendar((ViewGroup) child) != null) {
                return findCalendar((ViewGroup) child);
            }
        }
        return null;
    }

    /**
     * The date as dates[] values carry it: year, then month and day padded to two digits, wrapped
     * in double quotes, so the fifth of March gives "YYYY-03-05" with the year filled in.
     */
    private static String quotedDay(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return String.format("\"%1$tY-%1$tm-%1$td\"", day);
    }

    @Test
    public void browsesPastAndUpcomingEventsAndPagesThirtyAtATime() throws Exception {
        // Thirty past events, built oldest first: Class i starts 24·i hours ago, so Class 30 is
        // the oldest and Class 1 the latest.
        List<String> thirty = new ArrayList<>();
        for (int i = 30; i >= 1; i--) {
            thirty.add(activity(i, "Class " + i, -24L * i, "\"price_integer\":1500"));
        }
        // The first two answers serve the initial load of both tabs, each a non-last page of
        // thirty; the third is page 2 of Past and the last page.
        answer("GET /providers/v1/events", 200, page(1, false, thirty));
        answer("GET /providers/v1/events", 200, page(1, false, thirty));
        answer("GET /providers/v1/events", 200, page(2, true, Arrays.asList(activity(31, "Class 31", -24L * 31, ""))));
        FeedActivity feed = signInToFeed(ONE_PROVIDER);

        RecordedRequest[] tabs = tabRequests();
        HttpUrl past = tabs[0].getRequestUrl();
        // The Past tab asks for past=true, 30 per page, page 1; Upcoming sends no past parameter.
        assertEquals(Arrays.asList("true", "30", "1"), Arrays.asList(past.queryParameter("past"), past.queryParameter("count"), past.queryParameter("page")));
        assertNull(tabs[1].getRequestUrl().queryParameter("past"));
        assertEquals("3", tabs[0].getHeader("Provider-ID"));
        assertEquals("Studio", ((TextView) feed.findViewById(R.id.toolbarTitleTextView)).getText().toString());
        assertEquals(0, ((ViewPager) feed.findViewById(R.id.viewPager)).getCurrentItem());

        RecyclerView list = list(feed, 0);
        // 31 rows: the thirty events plus one extra row after them.
        waitFor(() -> list.getAdapter().getItemCount() == 31);
        // Scrolling to that extra row, index 30, makes the list fetch page 2 of Past.
        list.scrollToPosition(30);
        HttpUrl next = request("GET /providers/v1/events").getRequestUrl();
        assertEquals(Arrays.asList("true", "2"), Arrays.asList(next.queryParameter("past"), next.queryParameter("page")));
        // 32 rows after page 2: 31 events and the closing message row checked below.
        waitFor(() -> list.getAdapter().getItemCount() == 32);

        // the Past tab shows the latest first
        List<String> titles = texts(list, R.id.titleTextView);
        assertEquals(Arrays.asList("Class 1", "Class 2", "Class 31"), Arrays.asList(titles.get(0), titles.get(1), titles.get(30)));
        // price_integer 1500 shows as $15, that is, 1500 divided by 100.
        assertEquals("$15", texts(list, R.id.priceTextView).get(0));
        // The location line shows the venue's neighborhood, Old Town, not its name, Main Hall.
        assertEquals("Old Town", texts(list, R.id.locationTextView).get(0));
        assertEquals(Arrays.asList(feed.getString(R.string.no_more_events)), texts(list, R.id.messageTextView));

        // one provider: the title opens no provider list
        tap(feed.findViewById(R.id.toolbar));
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void searchesFromTheToolbarAndKeepsTheQueryAsASuggestion() throws Exception {
        answer("GET /providers/v1/events", 200, ONE_EVENT);
        answer("GET /providers/v1/events", 200, ONE_EVENT);
        // NO_EVENTS is the next answer in the queue, so the reload that the search causes meets an
        // empty page.
        answer("GET /providers/v1/events", 200, NO_EVENTS);
        FeedActivity feed = signInToFeed(ONE_PROVIDER);
        // Takes the two initial loads off, so the next tabRequests reads the loads the search
        // causes.
        tabRequests();

        MenuItem item = ((Toolbar) feed.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQuery("yoga", true);
        RecordedRequest[] tabs = tabRequests();
        assertEquals("yoga", tabs[0].getRequestUrl().queryParameter("search"));
        assertEquals("yoga", tabs[1].getRequestUrl().queryParameter("search"));
        // Stored in preferences as a JSON array of queries.
        assertEquals("[\"yoga\"]", PrefsUtils.getString(Key.SEARCH_SUGGESTIONS_JSON));

        // nothing found: the tab offers to clear the search, which loads the feed without it
        waitFor(() -> feed.getString(R.string.we_couldnt_find_any_events_that_match_your_search).equals(stateMessage(feed, 0)));
        // The empty state's action button drops the search and reloads; only the Past request of
        // the pair is checked.
        tab(feed, 0).getView().findViewById(R.id.stateLayoutActionButton).performClick();
        assertNull(tabRequests()[0].getRequestUrl().queryParameter("search"));
        waitFor(() -> feed.getString(R.string.nothing_here).equals(stateMessage(feed, 0)));

        // the stored query is suggested while typing
        item.expandActionView();
        // Submit false only types the text, so no reload is sent and the suggestions are filtered
        // by the prefix yo.
        searchView.setQuery("yo", false);
        Cursor suggestions = searchView.getSuggestionsAdapter().getCursor();
        assertEquals(1, suggestions.getCount());
        suggestions.moveToFirst();
        // Column 1 of the suggestion cursor holds the query text.
        assertEquals("yoga", suggestions.getString(1));
    }

    @Test
    public void filtersFromTheEndDrawerAndMovesToTheTabOfTheDates() throws Exception {
        answer("GET /providers/v1/events", 200, ONE_EVENT);
        FeedActivity feed = signInToFeed(ONE_PROVIDER);
        tabRequests();

        View filters = openFilters(feed);
        // The first child of venuesView is venue 11, sent below as location_ids[]=11.
        tap(((ViewGroup) filters.findViewById(R.id.venuesView)).getChildAt(0));
        tap(filters.findViewById(R.id.sat));
        tap(filters.findViewById(R.id.y3));
        tap(filters.findViewById(R.id.indoor));
        tap(filters.findViewById(R.id.outdoor));
        // Both chosen days lie in the future, which moves the pager to Upcoming.
        tapDay(filters, 1);
        tapDay(filters, 2);
        tap(filters.findViewById(R.id.applyButton));
        settleDrawers(feed);

        ViewPager pager = feed.findViewById(R.id.viewPager);
        assertEquals("all dates in the future: Upcoming", 1, pager.getCurrentItem());
        assertFalse(((DrawerLayout) feed.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.END));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.setFiltersTextView).getVisibility());
        HttpUrl upcoming = tabRequests()[1].getRequestUrl();
        // Dates are sent in tap order, as quoted strings in the form quotedDay builds.
        assertEquals(Arrays.asList(quotedDay(1), quotedDay(2)), upcoming.queryParameterValues("dates[]"));
        assertEquals(Arrays.asList("Saturday"), upcoming.queryParameterValues("day[]"));
        assertEquals(Arrays.asList("36"), upcoming.queryParameterValues("months[]"));
        assertEquals(Arrays.asList("11"), upcoming.queryParameterValues("location_ids[]"));
        assertEquals("true", upcoming.queryParameter("outdoor"));
        // Indoor and then outdoor were tapped, and only outdoor=true is sent.
        assertNull(upcoming.queryParameter("indoor"));

        // past dates only: Past; past and future dates together: the tab stays
        filters = openFilters(feed);
        // Tapping days 1 and 2 again leaves day -3 as the only date, a past one, so the pager
        // moves to Past.
        tapDay(filters, 1);
        tapDay(filters, 2);
        tapDay(filters, -3);
        tap(filters.findViewById(R.id.applyButton));
        settleDrawers(feed);
        assertEquals(0, pager.getCurrentItem());
        filters = openFilters(feed);
        // Day 5 joins day -3, a mix of past and future, so the pager stays where it is.
        tapDay(filters, 5);
        tap(filters.findViewById(R.id.applyButton));
        settleDrawers(feed);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void switchesProviderFromTheToolbarTitle() throws Exception {
        answer("GET /providers/v1/events", 200, ONE_EVENT);
        // Two providers: Studio (3) with a membership and venue 11, and Gallery (4) with neither;
        // Studio is current after sign-in.
        FeedActivity feed = signInToFeed("{\"user\":{\"id\":7,\"first_name\":\"Sam\",\"email\":\"staff1@example.com\","
                + "\"authentication_token\":\"tok7\",\"providers\":[{\"id\":3,\"name\":\"Studio\",\"memberships\":[{\"id\":801}],"
                + "\"locations\":[{\"id\":11,\"name\":\"Main Hall\"}]},{\"id\":4,\"name\":\"Gallery\"}]}}");
        assertEquals("3", tabRequests()[0].getHeader("Provider-ID"));
        TextView title = feed.findViewById(R.id.toolbarTitleTextView);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
        // drawable.
        assertNotNull("a drop-down arrow", title.getCompoundDrawables()[2]);
        View filters = openFilters(feed);
        tap(((ViewGroup) filters.findViewById(R.id.venuesView)).getChildAt(0));
        tap(filters.findViewById(R.id.applyButton));
        settleDrawers(feed);
        // Applying the filter reloads both tabs with location_ids[]=11, which the provider switch
        // below must clear.
        assertEquals(Arrays.asList("11"), tabRequests()[0].getRequestUrl().queryParameterValues("location_ids[]"));

        tap(feed.findViewById(R.id.toolbar));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Gallery", popup.getMenu().getItem(1).getTitle().toString());
        // The shadow hands back the popup's click listener, so choosing Gallery is a direct call
        // rather than a tap.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));

        // -1 is only the default returned when the key is absent.
        assertEquals(4L, PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
        assertEquals("Gallery", title.getText().toString());
        RecordedRequest[] tabs = tabRequests();
        assertEquals("4", tabs[0].getHeader("Provider-ID"));
        assertEquals("the filters are cleared", Arrays.asList(), tabs[0].getRequestUrl().queryParameterValues("location_ids[]"));
        assertEquals(View.GONE, feed.findViewById(R.id.setFiltersTextView).getVisibility());
        // the side menu follows the provider: Gallery has no memberships
        shadowOf(feed).clickMenuItem(android.R.id.home);
        settleDrawers(feed);
        assertEquals(View.GONE, feed.findViewById(R.id.membershipsMenuItem).getVisibility());
    }

    @Test
    public void showsALoadErrorAndRetriesFromIt() throws Exception {
        // The server's error_message, not a built-in string, becomes the tab's state message.
        String error = "{\"error_code\":\"internal_server_error\",\"error_message\":\"The events are resting.\"}";
        // Two 500s fail both initial tab loads; the third answer serves the retry.
        answer("GET /providers/v1/events", 500, error);
        answer("GET /providers/v1/events", 500, error);
        answer("GET /providers/v1/events", 200, ONE_EVENT);
        FeedActivity feed = signInToFeed(ONE_PROVIDER);
        tabRequests();

        waitFor(() -> "The events are resting.".equals(stateMessage(feed, 0)));
        TextView retry = tab(feed, 0).getView().findViewById(R.id.stateLayoutActionButton);
        assertEquals(feed.getString(R.string.retry), retry.getText().toString());
        // Retry in the Past tab sends a single request, with past=true, and gets ONE_EVENT.
        tap(retry);
        assertEquals("true", request("GET /providers/v1/events").getRequestUrl().queryParameter("past"));
        RecyclerView list = list(feed, 0);
        // Two rows: the one event and one extra row, of which only the event row yields a title.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Yoga for Tots"), texts(list, R.id.titleTextView));
    }
}
