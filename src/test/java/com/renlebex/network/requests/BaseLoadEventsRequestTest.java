/*
 * Robolectric tests that build a LoadEventsRequest from a Filter and check what the request sends
 * to the events endpoint. Activity-type choices each travel as a single "true" entry in params().
 * Ages, dates, days and venues come out only through the list getters, so params() stays empty for
 * them. The tests also show that contradictory choices in the Filter cancel each other before the
 * request reads it.
 */
package com.renlebex.network.requests;

import com.renlebex.AppTestBase;
import com.renlebex.util.AgeFilter;
import com.renlebex.util.Filter;
import com.renlebex.util.Filter.ActivityType;
import com.renlebex.util.Filter.DayOfWeek;
import com.renlebex.util.SimpleDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How the feed's filter becomes the query of GET /providers/v1/events. */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadEventsRequestTest extends AppTestBase {

    /**
     * Each call makes a fresh request, so a filter changed after an earlier call is read again
     * only through a new request.
     */
    private static LoadEventsRequest request(Filter filter) {
        LoadEventsRequest request = new LoadEventsRequest();
        request.setFilter(filter);
        return request;
    }

    @Test
    public void eachActivityTypeIsSentAsItsOwnFlagOnlyWhenChosen() {
        // The array order must match the indices 0 to 13 that toggleActivityTypeFlag(int) takes.
        // Index i must give exactly one entry, names[i] mapped to "true"; for example index 3
        // gives {drop_in=true}.
        String[] names = {"series", "date_night", "camp", "drop_in", "day_pass", "paid", "free", "indoor", "outdoor",
                "drop_off", "offers_discount", "grown_ups", "sold_out", "waitlisted"};
        for (int i = 0; i < names.length; i++) {
            Filter filter = new Filter();
            filter.toggleActivityTypeFlag(i);
            assertEquals(names[i], Collections.singletonMap(names[i], "true"), request(filter).params());
        }
        // An untouched filter sends no flags at all, rather than sending false values.
        assertTrue(request(new Filter()).params().isEmpty());
    }

    @Test
    public void oppositeChoicesClearEachOther() {
        Filter filter = new Filter();
        filter.toggleActivityTypeFlag(ActivityType.INDOOR);
        filter.toggleActivityTypeFlag(ActivityType.OUTDOOR);
        filter.toggleActivityTypeFlag(ActivityType.DROP_OFF);
        filter.toggleActivityTypeFlag(ActivityType.FOR_GROWNUPS);
        Map<String, String> params = request(filter).params();
        // The keys go through a TreeSet so the check doesn't depend on the map's order. Of the
        // four toggles only outdoor and grown_ups survive: the later opposite choices cleared
        // indoor and drop_off.
        assertEquals(Arrays.asList("grown_ups", "outdoor"), new ArrayList<>(new java.util.TreeSet<>(params.keySet())));

        // an age drops "for grown-ups", and "for grown-ups" drops the ages
        filter.toggleAgeFlag(AgeFilter.Y3);
        assertNull(request(filter).params().get("grown_ups"));
        // The three-year age is sent as the single month value "36" (3 × 12).
        assertEquals(Arrays.asList("36"), request(filter).getMonths());
        filter.toggleActivityTypeFlag(ActivityType.FOR_GROWNUPS);
        // Choosing grown-ups again clears the age, and the months list comes back empty rather
        // than null.
        assertEquals(Collections.emptyList(), request(filter).getMonths());
    }

    @Test
    public void agesDatesDaysAndVenuesBecomeListParameters() {
        Filter filter = new Filter();
        filter.toggleAgeFlag(AgeFilter.M0_6);
        filter.toggleAgeFlag(AgeFilter.M19_23);
        filter.toggleAgeFlag(AgeFilter.Y2);
        filter.toggleAgeFlag(AgeFilter.Y14);
        filter.setDates(new ArrayList<>(Arrays.asList(new SimpleDate(2025, 0, 5), new SimpleDate(2025, 10, 23))));
        filter.toggleDayOfWeekFlag(DayOfWeek.SAT);
        filter.toggleDayOfWeekFlag(DayOfWeek.FRI);
        filter.getVenueIds().add(11L);
        LoadEventsRequest request = request(filter);

        // Each age adds its month values in the order chosen: the two month ranges give their two
        // bounds, Y2 gives 24 and Y14 gives 168 (14 × 12).
        assertEquals(Arrays.asList("0", "6", "19", "23", "24", "168"), request.getMonths());
        // Dates are quoted strings with the zero-based month index plus one, zero-padded: month 0,
        // day 5 ends in "-01-05".
        assertEquals(Arrays.asList("\"2025-01-05\"", "\"2025-11-23\""), request.getDates());
        // Days keep the order they were toggled in, not calendar order.
        assertEquals(Arrays.asList("Saturday", "Friday"), request.getDaysOfWeek());
        assertEquals(Arrays.asList(11L), request.getVenueIds());
        // None of these lists leak into params().
        assertTrue(request.params().isEmpty());
        assertNull("no dates, no dates[]", request(new Filter()).getDates());
    }
}
