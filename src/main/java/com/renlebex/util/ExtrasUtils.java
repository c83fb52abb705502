/*
 * Gathers and renders the paid extras tied to an event or bought in a reservation. A session takes
 * its extras from its parent series, keeping only those whose activity id matches the session.
 * Other events use their own list. Both string builders render each extra as price and title, add
 * a precare or aftercare tag, and for series events add the matched session's date. Items are
 * joined with ", ".
 */
package com.renlebex.util;

import com.renlebex.model.Activity;
import com.renlebex.model.Event;
import com.renlebex.model.Extra;
import com.renlebex.model.Kid;
import com.renlebex.model.Reservation;
import com.renlebex.model.ReservationExtra;
import com.renlebex.model.Series;

import java.util.ArrayList;
import java.util.List;

public class ExtrasUtils {

    /**
     * A session has extras only when some series extra's activity id equals the session id. For
     * other events, any non-empty own list counts.
     */
    public static boolean areExtrasAvailable(Event event) {
        if (EventUtils.isSession(event)) {
            Series series = EventUtils.asActivity(event).getSeries();
            // A null series list means no extras, not an error.
            if (series.getExtras() == null) {
                return false;
            }
            for (Extra extra : series.getExtras()) {
                if (extra.getActivity() != null && event.getId().equals(extra.getActivity().getId())) {
                    return true;
                }
            }
            return false;
        }

        if (BaseUtils.notEmpty(event.getExtras())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always returns a new list, so callers can change it without touching the event's own list.
     */
    public static List<Extra> getExtras(Event event) {
        List<Extra> extras = new ArrayList<>();
        if (EventUtils.isSeries(event)) {
            if (event.getExtras() != null) {
                extras.addAll(event.getExtras());
            }
        } else {
            Activity activity = EventUtils.asActivity(event);
            if (EventUtils.isSession(event)) {
                if (activity.getSeries().getExtras() == null) {
                    return extras;
                }
                for (Extra extra : activity.getSeries().getExtras()) {
                    // If series only it means that extra is for series reservation,
                    // it should be displayed under series event only
                    if (!extra.isSeriesOnly()
                            && extra.getActivity() != null
                            && event.getId().equals(extra.getActivity().getId())) {
                        extras.add(extra);
                    }
                }
            } else if (activity.getExtras() != null){
                extras.addAll(event.getExtras());
            }
        }
        return extras;
    }

    /**
     * Renders each purchase as count, "x ", formatted price and title. For example, 2 of a titled
     * extra reads "2x <price> <title>".
     */
    public static String reservationExtrasToString(Event event, List<ReservationExtra> extras) {
        StringBuilder result = new StringBuilder();
        if (extras != null) {
            for (int i = 0; i < extras.size(); i++) {
                ReservationExtra extra = extras.get(i);
                StringBuilder builder = new StringBuilder();
                builder.append(extra.getPurchaseCount())
                        .append("x ")
                        .append(FormattingUtils.formatPrice(extra.getExtra().getPrice()))
                        .append(" ")
                        .append(extra.getExtra().getTitle());
                // At most one of these two tags applies, since extraType can equal only one
                // string.
                if ("aftercare".equals(extra.getExtra().getExtraType())) {
                    builder.append(" (aftercare)");
                }
                if ("precare".equals(extra.getExtra().getExtraType())) {
                    builder.append(" (precare)");
                }
                // For a series event, the date of the session whose id matches the extra's
                // activity is appended. An empty formatted date adds nothing.
                if (EventUtils.isSeries(event) && extra.getExtra().getActivity() != null) {
                    String date = FormattingUtils.formatEventDate(
                            EventUtils.asSeries(event).getSession(extra.getExtra().getActivity().getId()), false);
                    if (StringUtils.notEmpty(date)) {
                        builder.append(" (")
                                .append(date)
                                .append(")");
                    }
                }
                // Non-breaking spaces are applied per item, and the ", " separator is appended
                // outside that call, so its space is left unchanged.
                result.append(StringUtils.setNonBreakingSpaces(builder.toString()));
                // No separator follows the last item.
                if (i != extras.size() - 1) {
                    result.append(", ");
                }
            }
        }
        return result.toString();
    }

    public static String extrasToString(Event event) {
        if (event == null) {
            return "";
        }
        // Goes through getExtras, so sessions show only their matching extras and series-only
        // extras are left out.
        List<Extra> extras = getExtras(event);
        StringBuilder result = new StringBuilder();
        if (BaseUtils.notEmpty(extras)) {
            for (int i = 0; i < extras.size(); i++) {
                Extra extra = extras.get(i);
                StringBuilder builder = new StringBuilder();
                builder.append(FormattingUtils.formatPrice(extra.getPrice()))
                        .append(" ")
                        .append(extra.getTitle());
                if ("aftercare".equals(extra.getExtraType())) {
                    builder.append(" (aftercare)");
                }
                if ("precare".equals(extra.getExtraType())) {
                    builder.append(" (precare)");
                }
                if (EventUtils.isSeries(event) && extra.getActivity() != null) {
                    String date = FormattingUtils.formatEventDate(
                            EventUtils.asSeries(event).getSession(extra.getActivity().getId()), false);
                    if (StringUtils.notEmpty(date)) {
                        builder.append(" (")
                                .append(date)
                                .append(")");
                    }
                }
                result.append(StringUtils.setNonBreakingSpaces(builder.toString()));
                if (i != extras.size() - 1) {
                    result.append(", ");
                }
            }
        }
        return result.toString();
    }

    /**
     * Keeps the reservation's extras whose kid equals the given one under Kid.equals. Any null
     * input gives an empty list.
     */
    public static List<ReservationExtra> reservationExtrasForKid(Reservation reservation, Kid kid) {
        List<ReservationExtra> kidExtras = new ArrayList<>();
        if (reservation != null && kid != null  && reservation.getReservationExtras() != null) {
            for (ReservationExtra extra : reservation.getReservationExtras()) {
                if (kid.equals(extra.getKid())) {
                    kidExtras.add(extra);
                }
            }
        }
        return kidExtras;
    }
}
