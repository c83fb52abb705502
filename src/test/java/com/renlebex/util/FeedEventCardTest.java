/*
 * Builds real feed cards from event JSON and reads what their views show. card parses a
 * LeanActivity through the app's Gson converter, runs FeedEventCard.parse, inflates card_event
 * under the app theme, binds the views through ScreenAdapter.EventCardItemHolder, and returns the
 * bound view. times writes a one-hour event in both time formats the JSON carries. text and
 * colorOf read a TextView's text and the color spans of the notes line. The tests cover the price
 * line, the date and place, and the joined, partly colored notes.
 */
package com.renlebex.util;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlebex.AppTestBase;
import com.renlebex.R;
import com.renlebex.model.LeanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Year;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;

/** What a feed card shows, as FeedEventCard formats an event of the events list and the card binds it. */
@RunWith(RobolectricTestRunner.class)
public class FeedEventCardTest extends AppTestBase {

    /**
     * The location JSON carries a neighborhood, and that neighborhood is what the location view is
     * expected to show.
     */
    private static final String OLD_TOWN = "\"activity_location\":{\"location\":{\"id\":11,\"name\":\"Main Hall\",\"neighborhood\":\"Old Town\"}}";

    /** The card view of this activity of the events list (JSON fields after id and title). */
    private static View card(String fields) throws Exception {
        // Every card gets id 5 and title "Tots"; fields are spliced in after the title as
        // comma-separated members.
        LeanActivity activity = (LeanActivity) Utils.gsonConverter()
                .responseBodyConverter(LeanActivity.class, new Annotation[0], new Retrofit.Builder().baseUrl("http://127.0.0.1/").build())
                .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"id\":5,\"title\":\"Tots\"," + fields + "}"));
        FeedEventCard card = new FeedEventCard();
        // Parsing fills the card from the activity before the holder reads it.
        card.parse(activity, null, false);
        // Inflating through the app theme lets the layout's theme attributes resolve as they do in
        // the app.
        View view = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.card_event, null);
        // ButterKnife.bind fills the holder's view fields from the inflated layout, and only then
        // can holder.bind write the card's values into them.
        ScreenAdapter.EventCardItemHolder holder = new ScreenAdapter.EventCardItemHolder(view);
        ButterKnife.bind(holder, view);
        holder.bind(card);
        return view;
    }

    /** The view's text, its non-breaking spaces (which keep a note on one line) read as spaces. */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString().replace('\u00A0', ' ');
    }

    private static String times(Instant start) {
        // Instant.toString gives an ISO-8601 UTC string, and each moment is written to both its
        // time field and its iso_string field, so they agree.
        Instant end = start.plus(1, ChronoUnit.HOURS);
        return "\"start_time\":\"" + start + "\",\"end_time\":\"" + end + "\",\"start_time_iso_string\":\"" + start
                + "\",\"end_time_iso_string\":\"" + end + "\"";
    }

    /** The color of the note text that starts at this part of the notes line. */
    private static int colorOf(View card, String part) {
        // The notes are read as Spanned so their color spans stay reachable.
        Spanned notes = (Spanned) ((TextView) card.findViewById(R.id.notesTextView)).getText();
        // Swapping non-breaking spaces one character for one keeps every index the same as in the
        // spanned text.
        int at = notes.toString().replace('\u00A0', ' ').indexOf(part);
        // Takes the first color span covering the first character of part; if there is none the
        // array is empty and indexing it throws.
        return notes.getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void pricesAreDollarsPerKidPerTicketOrBoth() throws Exception {
        // Starting 30 minutes ago puts the event in progress, the case the date test shows as
        // "NOW".
        String now = times(Instant.now().minus(30, ChronoUnit.MINUTES));
        // price_integer is in cents: 1550 shows "$15.50", 1500 drops the zero cents as "$15", and
        // 0 shows "Free".
        assertEquals("$15.50", text(card(now + ",\"show_kid_picker\":true,\"price_integer\":1550"), R.id.priceTextView));
        assertEquals("$15", text(card(now + ",\"show_kid_picker\":true,\"price_integer\":1500"), R.id.priceTextView));
        assertEquals("Free", text(card(now + ",\"show_kid_picker\":true,\"price_integer\":0"), R.id.priceTextView));
        // With only the ticket picker, the ticket price of 4000 cents shows instead of the kid
        // price.
        assertEquals("$40", text(card(now + ",\"show_ticket_picker\":true,\"price_integer\":1500,\"ticket_price_integer\":4000"), R.id.priceTextView));
        assertEquals("$15 / $40", text(card(now + ",\"show_kid_picker\":true,\"show_ticket_picker\":true,\"price_integer\":1500,"
                + "\"ticket_price_integer\":4000"), R.id.priceTextView));
        assertEquals("$15", text(card(now + ",\"show_kid_picker\":true,\"show_ticket_picker\":true,\"price_integer\":1500,"
                + "\"ticket_price_integer\":1500"), R.id.priceTextView));
        // a session of a series is priced with its series, unless it is open to drop-ins
        String series = "\"series\":{\"id\":90,\"title\":\"Term\"}";
        // A series session that is not open to drop-ins shows no price at all.
        assertEquals("", text(card(now + ",\"show_kid_picker\":true,\"price_integer\":1500," + series), R.id.priceTextView));
        assertEquals("$12", text(card(now + ",\"show_kid_picker\":true,\"drop_in\":true,\"price_integer\":1200," + series), R.id.priceTextView));
    }

    @Test
    public void dateAndPlaceFollowTheEvent() throws Exception {
        View now = card(times(Instant.now().minus(30, ChronoUnit.MINUTES)) + ",\"show_kid_picker\":true," + OLD_TOWN);
        assertEquals("NOW", text(now, R.id.dateTextView));
        assertEquals("Old Town", text(now, R.id.locationTextView));
        assertEquals("Tots", text(now, R.id.titleTextView));

        // a day of this year away from today and tomorrow, shown as a date
        Instant midYear = Instant.parse(Year.now() + (LocalDate.now().getMonthValue() == 6 ? "-03" : "-06") + "-15T12:00:00Z");
        View later = card(times(midYear) + ",\"show_kid_picker\":true,\"online\":true," + OLD_TOWN);
        // The expected text uses the same pattern and the default zone, e.g. "Mon 6/15".
        assertEquals(new SimpleDateFormat("EEE M/d", Locale.US).format(Date.from(midYear)), text(later, R.id.dateTextView));
        // Being online replaces the neighborhood with "Online".
        assertEquals("Online", text(later, R.id.locationTextView));
    }

    @Test
    public void notesJoinAgesSpotsAndWaitlistsOnce() throws Exception {
        String now = times(Instant.now().minus(30, ChronoUnit.MINUTES));
        // Age text comes first, then "reserved of spots", joined by " | ".
        View open = card(now + ",\"show_kid_picker\":true,\"attendance_string\":\"1 to 3 years old\",\"spots\":20,\"reserved_spots\":2");
        assertEquals("1 to 3 years old | 2 of 20 reserved", text(open, R.id.notesTextView));

        // With spots full, the waitlist note counts waitlist entries, 2, rather than the spots
        // they hold, 1 + 2 = 3.
        View full = card(now + ",\"show_kid_picker\":true,\"spots\":10,\"reserved_spots\":10,"
                + "\"waitlists\":[{\"id\":1,\"spots\":1},{\"id\":2,\"spots\":2}]");
        assertEquals("10 of 10 reserved | 2 waitlisted", text(full, R.id.notesTextView));
        assertEquals("sold out shows red", RuntimeEnvironment.getApplication().getColor(R.color.styleguide_red), colorOf(full, "10 of 10"));

        // a drop-in session counts its own spots for drop-ins and its series' spots beside them
        View session = card(now + ",\"show_kid_picker\":true,\"drop_in\":true,\"spots\":4,\"reserved_spots\":1,"
                + "\"waitlists\":[{\"id\":3}],\"series\":{\"id\":90,\"title\":\"Term\",\"spots\":12,\"reserved_spots\":12,\"waitlists\":[{\"id\":4}]}");
        // The session's own counts end in "for drop-in" and the series counts in "for the series";
        // spot notes come before waitlist notes.
        assertEquals("1 of 4 reserved for drop-in | 12 of 12 reserved for the series | 1 waitlisted for drop-in"
                + " | 1 waitlisted for the series", text(session, R.id.notesTextView));
        // The full series part is red, although the drop-in part, 1 of 4, is not full.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.styleguide_red), colorOf(session, "12 of 12"));
        // With no ages, spots or waitlists, the notes line is empty.
        assertEquals("", text(card(now + ",\"show_kid_picker\":true"), R.id.notesTextView));
    }
}
