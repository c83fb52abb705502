/*
 * Static helpers that classify events as single activities, series or series sessions, order event
 * feeds, and derive facts about availability, price, age fit and whether an event has ended. Both
 * feed sorts fall back on compareEventsOnStartTime. That method takes each event's date from
 * dateForEventFeedComparator, which for a Series uses the session chosen by
 * getSessionRelevantForFeed with the same filter dates and past-search flag. The distance sort
 * stores each computed distance on the event and reuses a stored distance instead of recomputing
 * it.
 */
package com.renlebex.util;

import android.location.Location;

import com.renlebex.model.Activity;
import com.renlebex.model.Event;
import com.renlebex.model.Kid;
import com.renlebex.model.KidOrTicketType;
import com.renlebex.model.Series;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseEventUtils {
    /**
     * A session is an Activity that belongs to a series, so a standalone Activity returns false.
     */
    public static boolean isSession(Event event) {
        return event instanceof Activity && ((Activity) event).getSeries() != null;
    }

    public static void sortEventsByStartDate(List<Event> events, final List<String> filterDates, final boolean isSearchInPast) {
        Collections.sort(events, new Comparator<Event>() {
            @Override
            public int compare(Event o1, Event o2) {
                return BaseEventUtils.compareEventsOnStartTime(o1, o2, filterDates, isSearchInPast);
            }
        });
    }

    public static void sortEventsByDistance(List<Event> events, Double latitude, Double longitude, final List<String> filterDates, final boolean isSearchInPast) {
        // The user's coordinates are wrapped in a Location so that Location.distanceTo can measure
        // to each venue. Both values must be non-null, because they are unboxed into the primitive
        // doubles that setLatitude and setLongitude take.
        Location userLocation = new Location("");
        userLocation.setLatitude(latitude);
        userLocation.setLongitude(longitude);
        final Location finalUserLocation = userLocation;

        Collections.sort(events, new Comparator<Event>() {
            @Override
            public int compare(Event o1, Event o2) {
                Location l1 = locationForEventFeedComparator(o1);
                Location l2 = locationForEventFeedComparator(o2);
                // Events without venue coordinates sort after all located events. Two unlocated
                // events are ordered by start time instead.
                if (l1 == null && l2 == null) {
                    return BaseEventUtils.compareEventsOnStartTime(o1, o2, filterDates, isSearchInPast);
                }
                else if (l1 == null) {
                    return 1;
                } else if (l2 == null) {
                    return -1;
                } else {
                    // Distances are in meters, as Location.distanceTo returns them. They are
                    // written back onto the event, so later comparisons and later sorts reuse the
                    // stored value.
                    Float d1 = o1.getDistanceToUserLocation();
                    if (d1 == null) {
                        d1 = finalUserLocation.distanceTo(l1);
                        o1.setDistanceToUserLocation(d1);
                    }
                    Float d2 = o2.getDistanceToUserLocation();
                    if (d2 == null) {
                        d2 = finalUserLocation.distanceTo(l2);
                        o2.setDistanceToUserLocation(d2);
                    }
                    // Equal distances, such as two events at the same venue, are tie-broken by
                    // start time.
                    if (d1.equals(d2)) {
                        return BaseEventUtils.compareEventsOnStartTime(o1, o2, filterDates, isSearchInPast);
                    } else {
                        return d1.compareTo(d2);
                    }
                }
            }
        });
    }


    public static boolean isSeries(Event input) {
        return input instanceof Series;
    }

    public static Series asSeries(Event input) {
        if (input instanceof Series) {
            return (Series) input;
        }
        return null;
    }

    public static boolean isActivity(Event input) {
        return input instanceof Activity;
    }

    public static Activity asActivity(Event input) {
        if (input instanceof Activity) {
            return (Activity) input;
        } else {
            return null;
        }
    }

    /**
     * An Activity uses its own start time, and a Series uses the start time of its feed-relevant
     * session. If neither yields a date, the problem is reported to Crashlytics and the current
     * time is used, so comparators never receive null.
     */
    public static Date dateForEventFeedComparator(Event input, List<String> filterDates, boolean isSearchInPast) {
        Date date = null;
        if (isActivity(input)) {
            date = asActivity(input).getStartTime();
        } else {
            Activity session = getSessionRelevantForFeed(asSeries(input), filterDates, isSearchInPast);
            if (session != null) {
                date = session.getStartTime();
            }
        }

        if (date == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Could not determine start date for " + input.toString()));
            date = new Date();
        }

        return date;
    }

    /**
     * Returns relevant session based on filter dates, or if no filter dates, then "relevant" session
     * (i.e. the active session, or next session).
     * When searching in the past, the most recent already-started session matching the filter dates is returned.
     * If (a) no "relevant" session exists; or, (b) filter dates don't match
     * "relevant" session, falls back to series first session
     */
    public static Activity getSessionRelevantForFeed(Series series, List<String> filterDates, boolean isSearchInPast) {
        // Returns null when the series has no sessions, so callers must handle a missing session.
        if (BaseUtils.empty(series.getSessions())) {
            return null;
        }
        if (isSearchInPast) {
            if (BaseUtils.empty(filterDates)) {
                // no filter dates: take the first session in the series
                return series.getSessions().get(0);
            } else {
                // Walks the session list from its end and skips sessions that start in the future.
                // The first remaining session whose start day is in the filter list is returned.
                for (int i = series.getSessions().size() - 1; i >= 0; i--) {
                    Activity session = series.getSessions().get(i);
                    if (DateTimeUtils.isInFuture(session.getStartTime())) {
                        continue;
                    }
                    // In this branch a filter entry must be the zero-padded "yyyy-MM-dd" day
                    // wrapped in double quotes to match.
                    String formattedDateFilter = session.getStartTime() != null ? "\"" + DateTimeUtils.format("yyyy-MM-dd", session.getStartTime()) + "\"" : null;
                    if (filterDates.contains(formattedDateFilter)) {
                        // if more than one session matches, the most recent one is returned
                        return session;
                    }
                }
            }
        } else {
            // find the "relevant" session - the active session, or next session
            for (Activity session : series.getSessions()) {
                // Skipping sessions that have already ended leaves the first remaining one in list
                // order, which is the active or next session.
                if (DateTimeUtils.isInPast(session.getEndTime())) {
                    continue;
                }

                String formattedDateFilter = null;
                if (session.getStartTime() != null) {
                    // In this branch the day is formatted as the unpadded "yyyy-M-d" pattern
                    // wrapped in double quotes, and filter entries must use that form to match.
                    formattedDateFilter = "\"" + DateTimeUtils.format("yyyy-M-d", session.getStartTime()) + "\"";
                }

                // When filters are present, a session whose start day is not listed is skipped
                // even if it is current.
                if (BaseUtils.notEmpty(filterDates) && !filterDates.contains(formattedDateFilter)) {
                    continue;
                }

                return session;
            }
        }

        // worst case, fall back on the first session in the series
        return series.getSessions().get(0);
    }

    /**
     * Tries the event itself if it is an Activity, then the series' current or next session, then
     * its first session. Returns null for a null event or a series without sessions.
     */
    public static Activity getActivityOrCurrentOrNextOrFirstSession(Event event) {
        if (event == null) {
            return null;
        }

        Activity activity = null;
        if (isActivity(event)) {
            activity = asActivity(event);
        } else if (isSeries(event)) {
            Series series = asSeries(event);
            if (BaseUtils.notEmpty(series.getSessions())) {
                if (series.getCurrentOrNextSession() != null) {
                    activity = series.getCurrentOrNextSession();
                } else {
                    activity = series.getSessions().get(0);
                }
            }
        }
        return activity;
    }

    public static boolean isFree(Event event) {
        if (event == null) {
            return false;
        }
        // For KID events only the per-kid price counts, and for TICKET events only the per-ticket
        // price. Any other type is free only when both prices are zero.
        if (event.getType() == KidOrTicketType.KID && event.getPerKidFinalPrice() == 0) {
            return true;
        } else if (event.getType() == KidOrTicketType.TICKET && event.getPerTicketFinalPrice() == 0) {
            return true;
        } else {
            return event.getPerKidFinalPrice() == 0 && event.getPerTicketFinalPrice() == 0;
        }
    }

    public static boolean isWaitlistAvailable(Event event) {
        if (event == null) {
            return false;
        }
        // A waitlist is offered only once the event is sold out and the event allows one.
        if (isSoldOut(event)) {
            return event.isAllowsWaitlist();
        } else {
            return false;
        }
    }

    public static boolean isSoldOut(Event event) {
        if (event == null) {
            return false;
        }
        // A null spot count maps to Integer.MAX_VALUE, so events without a limit are never sold
        // out.
        return getAvailableSpots(event) < 1;
    }

    /**
     * Number of spots available at event
     *
     * @return -1 if any null pointers, Integer.MAX_VALUE if no limit, 0 if 0 or negative,
     * otherwise number of available spots
     */
    public static int getAvailableSpots(Event event) {
        if (event == null) {
            return -1;
        } else if (event.getAvailableSpots() == null) {
            // A null count means there is no capacity limit.
            return Integer.MAX_VALUE;
        } else if (event.getAvailableSpots() < 0) {
            return 0;
        } else {
            return event.getAvailableSpots();
        }
    }

    public static boolean isExclusivelyForKids(Event event) {
        return event.getType() == KidOrTicketType.KID;
    }

    /**
     * Any type other than TICKET counts as for kids, including BOTH. isForAdults treats any type
     * other than KID the same way.
     */
    public static boolean isForKids(Event event) {
        return event.getType() != KidOrTicketType.TICKET;
    }


    public static boolean isForAdults(Event event) {
        return event.getType() != KidOrTicketType.KID;
    }

    public static boolean isExclusivelyForAdults(Event event) {
        return event.getType() == KidOrTicketType.TICKET;
    }

    public static boolean isForBothKidsAndAdults(Event event) {
        return event.getType() == KidOrTicketType.BOTH;
    }

    /**
     * Returns null when the event, its venue or either coordinate is missing. Those nulls decide
     * the unlocated-last ordering in sortEventsByDistance.
     */
    private static Location locationForEventFeedComparator(Event input) {
        if (input != null && input.getVenue() != null && input.getVenue().getLatitude() != null && input.getVenue().getLongitude() != null) {
            Location l = new Location("");
            l.setLatitude(input.getVenue().getLatitude());
            l.setLongitude(input.getVenue().getLongitude());
            return l;
        } else {
            return null;
        }
    }

    public static int compareEventsOnStartTime(Event o1, Event o2, List<String> filterDates, boolean isSearchInPast) {
        Date d1 = dateForEventFeedComparator(o1, filterDates, isSearchInPast);
        Date d2 = dateForEventFeedComparator(o2, filterDates, isSearchInPast);
        // A multiplier of -1 reverses date order for past searches, so the latest dates come
        // first.
        int multiplier = isSearchInPast ? -1 : 1;
        int result = d1.compareTo(d2);
        if (result == 0) {
            // At equal dates, a series is placed next to one of its own sessions. For example, in
            // a forward search with the series as o1, the result is 1 * -1 = -1, so the series
            // comes first. In a past search it comes after.
            if ((isSeries(o1) && isActivity(o2)) || (isActivity(o1) && isSeries(o2))) {
                Series series = (Series) (isSeries(o1) ? o1 : o2);
                Activity activity = (Activity) (isActivity(o1) ? o1 : o2);
                if (activity.getSeries() != null && activity.getSeries().equals(series)) {
                    return isSeries(o1) ? multiplier * -1 : multiplier * 1;
                }
            }
            // All other ties are ordered by ascending title, which the multiplier does not
            // reverse. Titles must be non-null.
            return o1.getTitle().compareTo(o2.getTitle());
        } else {
            return result * multiplier;
        }
    }

    public static boolean isSeriesMultiLocation(Series series) {
        if (BaseUtils.empty(series.getSessions())) {
            return false;
        }

        // Venues are counted as distinct by their equals method, and the series' own venue is
        // included. For example, a series at venue A whose sessions are all at venue B counts as
        // multi-location.
        Set<Object> locations = new HashSet<>();
        if (series.getVenue() != null) {
            locations.add(series.getVenue());
        }
        for (Activity session : series.getSessions()) {
            if (session.getVenue() != null) {
                locations.add(session.getVenue());
            }
        }

        return locations.size() > 1;
    }

    public static boolean isKidInEventAgeRange(Kid kid, Event event) {
        int minMonths = event.getStartMonthsOld();
        int maxMonths = event.getEndMonthsOld();
        // upper bounds of two years or more are widened: whole years by 11 months, half years by 5
        if (maxMonths >= 24) {
            // For example, a maximum of 36 months is divisible by the months-in-year constant and
            // becomes 47, while 30 becomes 35. A widened maximum can never be 0.
            maxMonths += maxMonths % DateTimeUtils.MONTHS_IN_YEAR == 0 ? 11 : 5;
        }

        Date birthdate = kid.getBirthdateDate();

        if (birthdate == null) {
            // A kid with no birthdate fits only events that have no minimum and no maximum age.
            return minMonths == 0 && maxMonths == 0;
        }

        int kidsAgeInMonths = kidsAgeInMonths(kid);
        // A bound of 0 means that side of the range is open.
        if (minMonths == 0 && maxMonths == 0) {
            return true;
        } else if (minMonths == 0) {
            return kidsAgeInMonths <= maxMonths;
        } else if (maxMonths == 0) {
            return kidsAgeInMonths >= minMonths;
        } else {
            return kidsAgeInMonths >= minMonths && kidsAgeInMonths <= maxMonths;
        }
    }

    public static int kidsAgeInMonths(Kid kid, Calendar comparisonDate) {
        if (kid.getBirthdateDate() == null) {
            return 0;
        }

        Calendar birthdateCal = Calendar.getInstance();
        birthdateCal.setTimeInMillis(kid.getBirthdateDate().getTime());
        // A comparison date at or before the birth instant gives an age of 0.
        if (comparisonDate.getTimeInMillis() <= birthdateCal.getTimeInMillis()) {
            return 0;
        }

        int birthYr = birthdateCal.get(Calendar.YEAR);
        int currentYr = comparisonDate.get(Calendar.YEAR);
        int birthMth = birthdateCal.get(Calendar.MONTH);
        int currentMth = comparisonDate.get(Calendar.MONTH);
        int birthDay = birthdateCal.get(Calendar.DAY_OF_MONTH);
        int currentDay = comparisonDate.get(Calendar.DAY_OF_MONTH);

        // Counts whole months, subtracting one and adding it back once the birth day of month is
        // reached. For example, in the same year, a kid born on March 20 is 3 - 2 - 1 = 0 months
        // old on April 10 and 1 month old on April 20.
        int kidsAgeInMonths = (currentYr - birthYr) * DateTimeUtils.MONTHS_IN_YEAR + currentMth - birthMth - 1;
        if (currentDay >= birthDay) {
            // the day of month of the birthday has been reached this month
            kidsAgeInMonths++;
        }
        return kidsAgeInMonths;
    }

    public static int kidsAgeInMonths(Kid kid) {
        // Measures the age against the current time.
        return kidsAgeInMonths(kid, Calendar.getInstance());
    }

    /**
     * A series has ended only when its last session has a non-null end time in the past. A series
     * with no last session is reported as not ended.
     */
    public static boolean hasEventEnded(Event event) {
        if (isActivity(event)) {
            if (DateTimeUtils.isInPast(asActivity(event).getEndTime())) {
                return true;
            }
        } else if (isSeries(event)) {
            Series series = asSeries(event);
            if (series.getLastSession() != null && series.getLastSession().getEndTime() != null
                    && DateTimeUtils.isInPast(series.getLastSession().getEndTime())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same convention as getAvailableSpots, with -1 for a null event and
     * Integer.MAX_VALUE for no limit. Unlike that method, it does not clamp negative values.
     */
    public static int getMaxSpotsPerReservation(Event event) {
        if (event == null) {
            return -1;
        } else if (event.getMaxSpotsPerReservation() == null) {
            return Integer.MAX_VALUE;
        } else {
            return event.getMaxSpotsPerReservation();
        }
    }
}
