/*
 * Adds availability details to the base feed card: spots text, sold-out flags and waitlist text
 * for the event and, for sessions, for the parent series, plus whether customer photos exist. The
 * overridden parse hooks fill these fields and the getters read them. Fields a hook does not set
 * stay null or false.
 */
package com.renlebex.util;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.Series;

public class FeedEventCard extends BaseFeedEventCard {

    String activitySpots;
    boolean activitySoldOut;
    String activityWaitlisted;
    String seriesSpots;
    boolean seriesSoldOut;
    String seriesWaitlisted;
    boolean hasCustomerPhotos;

    @Override
    protected void parsePrice(Event event) {
        // A session that is not a drop-in gets a null price. Drop-ins and all other events use the
        // base pricing.
        if (BaseEventUtils.isSession(event) && !BaseEventUtils.asActivity(event).isDropIn()) {
            price = null;
        } else {
            super.parsePrice(event);
        }
    }

    @Override
    protected void parseEventNotes(Event event) {
        // Base notes are parsed first, and the availability fields are added on top.
        super.parseEventNotes(event);

        // Both counts are required. If either is null, no spots text, sold-out flag or waitlist
        // text is set for the event.
        if (event.getSpots() != null && event.getReservedSpots() != null) {

            // Sold out only when reserved exactly equals spots. With 10 spots and 10 reserved it
            // is set, but 11 reserved would not set it.
            if (event.getSpots().equals(event.getReservedSpots())) {
                activitySoldOut = true;
            }

            // Drop-in sessions use drop-in wording. Both forms pass reserved and then total, for
            // example 3 and 10.
            if (BaseEventUtils.isSession(event) && BaseEventUtils.asActivity(event).isDropIn()) {
                activitySpots = StringUtils.setNonBreakingSpaces(StringUtils.get(R.string.x_out_of_y_reserved_for_drop_in, event.getReservedSpots(), event.getSpots()));
                // Waitlist text appears only for a non-empty list and shows its size.
                if (BaseUtils.notEmpty(event.getWaitlists())) {
                    activityWaitlisted = StringUtils.setNonBreakingSpaces(StringUtils.get(R.string.x_waitlisted_for_drop_in, event.getWaitlists().size()));
                }
            } else {
                activitySpots = StringUtils.setNonBreakingSpaces(StringUtils.get(R.string.x_out_of_y_reserved, event.getReservedSpots(), event.getSpots()));
                if (BaseUtils.notEmpty(event.getWaitlists())) {
                    activityWaitlisted = StringUtils.setNonBreakingSpaces(StringUtils.get(R.string.x_waitlisted, event.getWaitlists().size()));
                }
            }
        }

        if (BaseEventUtils.isSession(event)) {
            Series parent = BaseEventUtils.asActivity(event).getSeries();
            // The series line uses the parent's own counts and waitlist, with the same sold-out
            // rule.
            if (parent.getSpots() != null && parent.getReservedSpots() != null) {

                if (parent.getSpots().equals(parent.getReservedSpots())) {
                    seriesSoldOut = true;
                }

                seriesSpots = StringUtils.setNonBreakingSpaces(StringUtils.get(R.string.x_out_of_y_reserved_for_series, parent.getReservedSpots(), parent.getSpots()));
                if (BaseUtils.notEmpty(parent.getWaitlists())) {
                    seriesWaitlisted = StringUtils.setNonBreakingSpaces(StringUtils.get(R.string.x_waitlisted_for_series, parent.getWaitlists().size()));
                }
            }
        }

        if (BaseUtils.notEmpty(event.getCustomerPhotos())) {
            hasCustomerPhotos = true;
        }
    }

    public String getActivitySpots() {
        return activitySpots;
    }

    public boolean isActivitySoldOut() {
        return activitySoldOut;
    }

    public String getActivityWaitlisted() {
        return activityWaitlisted;
    }

    public String getSeriesSpots() {
        return seriesSpots;
    }

    public boolean isSeriesSoldOut() {
        return seriesSoldOut;
    }

    public String getSeriesWaitlisted() {
        return seriesWaitlisted;
    }

    public boolean hasCustomerPhotos() {
        return hasCustomerPhotos;
    }
}
