/*
 * Holds the display strings for one feed card, filled in by parse and read through the getters, so
 * parse must run before any getter. The date and time come from the series session chosen with the
 * same filters and past-search flag that order the feed. Location, price and notes come from the
 * whole event. The series package line is set only when the event is a Series.
 */
package com.renlebex.util;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.EventLocation;
import com.renlebex.model.KidOrTicketType;

import java.util.List;

public class BaseFeedEventCard extends EventCard {

    protected String date;
    protected String time;
    protected String price;
    protected String fullLocationLabel;
    protected String ageNote;
    protected String seriesPackageLine;

    public String getDate() { return date; }
    public String getTime() {
        return time;
    }
    public String getPrice() { return price; }
    public String getFullLocationLabel() { return fullLocationLabel; }
    public String getAgeNote() { return ageNote; }

    public void parse(Event event, List<String> dateFilters, boolean isSearchInPast) {
        super.parseEvent(event);

        Event eventToUseInFeed = event;
        if (BaseEventUtils.isSeries(event)) {
            // Using the feed-relevant session keeps the card's date consistent with the order from
            // compareEventsOnStartTime. When the series has no sessions, the series itself is
            // formatted.
            eventToUseInFeed = BaseEventUtils.getSessionRelevantForFeed(EventUtils.asSeries(event), dateFilters, isSearchInPast);
            if (eventToUseInFeed == null) {
                eventToUseInFeed = event;
            }
        } else {
            // For any Event that is not a Series, asActivity returns either the Activity or null
            // for other subtypes.
            eventToUseInFeed = EventUtils.asActivity(event);
        }
        date = FormattingUtils.formatEventDate(eventToUseInFeed, true);
        time = FormattingUtils.formatEventTime(eventToUseInFeed);
        // These fields are taken from the original event, so a series card shows series-wide
        // location, price and age text.
        parseLocationLabels(event);
        parsePrice(event);
        parseEventNotes(event);

        if (BaseEventUtils.isSeries(event)) {
            seriesPackageLine = FormattingUtils.seriesPackageLine(EventUtils.asSeries(event));
        }
    }

    protected void parseEventNotes(Event event) {
        ageNote = StringUtils.setNonBreakingSpaces(event.getAttendanceString());
    }

    protected void parsePrice(Event event) {
        if (event.getType() == KidOrTicketType.KID) {
            price = FormattingUtils.formatPrice(event.getPerKidFinalPrice());
        } else if (event.getType() == KidOrTicketType.TICKET) {
            price = FormattingUtils.formatPrice(event.getPerTicketFinalPrice());
        } else {
            // For other types, a single price is shown when both prices are equal. Otherwise the
            // per-kid and per-ticket prices are joined with " / ".
            if (event.getPerKidFinalPrice() == event.getPerTicketFinalPrice()) {
                price = FormattingUtils.formatPrice(event.getPerKidFinalPrice());
            } else {
                price = FormattingUtils.formatPrice(event.getPerKidFinalPrice()) + " / " + FormattingUtils.formatPrice(event.getPerTicketFinalPrice());
            }
        }
    }

    protected void parseLocationLabels(Event event) {
        // Online takes precedence over a multi-location series, which takes precedence over the
        // event's location. Without a location, the label is left unchanged.
        if (event.isOnline()) {
            fullLocationLabel = StringUtils.get(R.string.online);
        } else if (BaseEventUtils.isSeries(event) && EventUtils.isSeriesMultiLocation(EventUtils.asSeries(event))) {
            fullLocationLabel = StringUtils.get(R.string.multiple_locations);
        } else {
            EventLocation location = event.getEventLocation();
            if (location != null) {
                fullLocationLabel = location.getNeighborhoodOrExactAddress();
            }
        }
    }
}
