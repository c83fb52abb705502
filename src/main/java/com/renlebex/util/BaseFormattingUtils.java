/*
 * Turns model objects such as events, series, kids, credits, discounts and search filters into the
 * strings the app shows, mostly by filling string resources through StringUtils.get or
 * BaseApp.CONTEXT. Many methods return null when their input or the data they need is missing, so
 * callers must handle null. Date and time text goes through one SimpleDateFormat per thread, and
 * each use sets its own pattern before formatting. getFiltersLabel builds one label from separate
 * date, age, weekday and type lines, and the list helpers join pieces with commas and a final
 * "and". The price helpers turn cent amounts into dollar text for package, price and discount
 * lines.
 */
package com.renlebex.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.model.Activity;
import com.renlebex.model.Discount;
import com.renlebex.model.DummyActivity;
import com.renlebex.model.Event;
import com.renlebex.model.Extra;
import com.renlebex.model.Kid;
import com.renlebex.model.KidOrTicketType;
import com.renlebex.model.Series;
import com.renlebex.model.UserCredit;
import com.renlebex.util.error.ErrorUtils;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BaseFormattingUtils {

    /**
     * Added after the whole-year count when an age in months is a multiple of six but not of a
     * full year.
     */
    private static char HALF_AGE_CHAR = '½';
    /**
     * Ages up to this many months stay in months; only larger multiples of six switch to years in
     * formattedAgeRange.
     */
    private static int MONTHS_DISPLAY_THRESHOLD = 35;
    /**
     * Gives each thread its own formatter, so no two threads share one. Its pattern and symbols
     * stay set between calls on that thread, so every user must apply its pattern right before
     * formatting.
     */
    protected static final ThreadLocal<SimpleDateFormat> REUSABLE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("", Locale.US);
        }
    };

    /**
     * Returns null for a null birthday. Otherwise it gives month and day without zero padding and
     * a two-digit year, wrapped in parentheses.
     */
    public static String formatKidsBirthday(Date birthday) {
        if (birthday == null) {
            return null;
        }
        REUSABLE_DATE_FORMAT.get().applyPattern("(M/d/yy)");
        return REUSABLE_DATE_FORMAT.get().format(birthday);
    }

    /**
     * A fixed expiration date on the event wins over the package rule. A null unit or a quantity
     * of 0 falls through to the "does not expire" line.
     */
    public static String getEventPackageExpirationLine(Date eventExpiration, TimeUnit packageExpiration,
            int packageExpirationQuantity) {
        if (eventExpiration != null) {
            return StringUtils.get(R.string.this_pack_will_expire_on_x, DateTimeUtils.format("MMMM d, yyyy", eventExpiration));
        }
        if (packageExpiration != null && packageExpirationQuantity != 0) {
            // Quantity 1 picks a singular resource; any other nonzero quantity, negative included,
            // fills the numbered plural one.
            switch (packageExpiration) {
                case WEEKS:
                    if (packageExpirationQuantity == 1) {
                        return StringUtils.get(R.string.this_pack_expires_one_week_after_purchase);
                    } else {
                        return StringUtils.get(R.string.this_pack_expires_x_weeks_after_purchase, packageExpirationQuantity);
                    }
                case MONTHS:
                    if (packageExpirationQuantity == 1) {
                        return StringUtils.get(R.string.this_pack_expires_one_month_after_purchase);
                    } else {
                        return StringUtils.get(R.string.this_pack_expires_x_months_after_purchase, packageExpirationQuantity);
                    }
                case YEARS:
                    if (packageExpirationQuantity == 1) {
                        return StringUtils.get(R.string.this_pack_expires_one_year_after_purchase);
                    } else {
                        return StringUtils.get(R.string.this_pack_expires_x_years_after_purchase, packageExpirationQuantity);
                    }
                // A unit other than weeks, months or years gives null here rather than the "does
                // not expire" line.
                default:
                    return null;
            }
        }
        return StringUtils.get(R.string.this_pack_does_not_expire);
    }

    /**
     * Only the exact lowercase values "precare" and "aftercare" map to labels; anything else,
     * including null, gives null.
     */
    public static String getExtraType(Extra extra) {
        if (extra != null && extra.getExtraType() != null) {
            if ("precare".equals(extra.getExtraType())) {
                return StringUtils.get(R.string.precare);
            } else if ("aftercare".equals(extra.getExtraType())) {
                return StringUtils.get(R.string.aftercare);
            }
        }
        return null;
    }

    /**
     * When the given name equals the kid's last name, only the first name is returned, which
     * avoids repeating a family name already shown. An empty name or any other name gives the
     * kid's full name.
     */
    public static String formatKidsName(Kid kid, String name) {
        if (kid == null) {
            return null;
        }
        if (StringUtils.empty(name)) {
            return kid.getName();
        }
        if (StringUtils.equals(name, kid.getLastName())) {
            return kid.getFirstName();
        }
        return kid.getName();
    }

    public static String formatEligibleTypes(UserCredit userCredit) {
        if (userCredit == null) {
            return null;
        }
        return formatEligibleTypes(userCredit.getEligibleTypes());
    }

    /**
     * Maps each known credit type code to its label, keeping list order. An unknown code such as
     * workshop becomes the code in quotes followed by the lowercased "events" label.
     */
    public static String formatEligibleTypes(List<String> eligibleTypes) {
        if (BaseUtils.empty(eligibleTypes)) {
            return null;
        }

        List<String> formattedTypes = new ArrayList<>();
        for (String eligibleType : eligibleTypes) {
            switch (eligibleType) {
                case "grown_ups":
                    formattedTypes.add(StringUtils.get(R.string.grownups_events));
                    break;
                case "date_night":
                    formattedTypes.add(StringUtils.get(R.string.date_nights));
                    break;
                case "for_kids":
                    formattedTypes.add(StringUtils.get(R.string.kids_events));
                    break;
                case "series":
                    formattedTypes.add(StringUtils.get(R.string.series));
                    break;
                case "camp":
                    formattedTypes.add(StringUtils.get(R.string.camps));
                    break;
                case "product":
                    formattedTypes.add(StringUtils.get(R.string.products_and_examples));
                    break;
                case "day_pass":
                    formattedTypes.add(StringUtils.get(R.string.day_passes));
                    break;
                default:
                    formattedTypes.add("\"" + eligibleType + "\" " + StringUtils.get(R.string.events).toLowerCase());
                    break;
            }
        }

        // The joined text is lowercased as a whole, including the localized "and" and any quoted
        // unknown code, so it can sit inside a sentence.
        String formattedEligibleTypes = concatenate(formattedTypes);
        if (StringUtils.notEmpty(formattedEligibleTypes)) {
            formattedEligibleTypes = formattedEligibleTypes.toLowerCase();
        }
        return formattedEligibleTypes;
    }

    public static String formatPrice(Integer centPrice) {
        return formatPrice(centPrice, true);
    }

    /**
     * The value is in cents; 0 gives the "free" label unless freeIfCentsZero is false. Formatting
     * always uses US currency rules, whatever the device locale.
     */
    public static String formatPrice(Integer centPrice, boolean freeIfCentsZero) {
        if (centPrice == null) {
            return null;
        }
        if (centPrice == 0 && freeIfCentsZero) {
            return StringUtils.get(R.string.free);
        }
        // TODO: Format other currencies than USD
        double price = centPrice / 100D;
        String formattedPrice = NumberFormat.getCurrencyInstance(Locale.US).format(price);
        // Drops a zero cents part, so 1500 gives "$15" while 1550 keeps "$15.50".
        if (formattedPrice.endsWith(".00")) {
            return formattedPrice.substring(0, formattedPrice.length() - 3);
        }
        return formattedPrice;
    }

    /**
     * Takes the event's own activity or a chosen session of it. With showRelative, NOW wins while
     * the session is running, then TODAY and TOMORROW by start time. Otherwise the weekday and
     * month/day are shown, with a two-digit year added only outside the current year.
     */
    public static String formatEventDate(Event event, boolean showRelative) {
        final Activity activity = EventUtils.getActivityOrCurrentOrNextOrFirstSession(event);
        if (activity == null ||
                activity.getStartTime() == null ||
                activity.getEndTime() == null ||
                activity.getStartTimeInEventLocalTime() == null) {
            return null;
        }

        if (showRelative) {
            if (DateTimeUtils.isInPast(activity.getStartTime()) && DateTimeUtils.isInFuture(activity.getEndTime())) {
                return StringUtils.get(R.string.NOW);
            } else if (DateTimeUtils.isToday(activity.getStartTime())) {
                return StringUtils.get(R.string.TODAY);
            } else if (DateTimeUtils.isTomorrow(activity.getStartTime())) {
                return StringUtils.get(R.string.TOMORROW);
            }
        }
        // The year test uses the absolute start time, but in-person sessions print the time in the
        // event's local zone, while online ones use the absolute start.
        if (DateTimeUtils.isThisYear(activity.getStartTime())) {
            return DateTimeUtils.format("EEE M/d", activity.isOnline() ? activity.getStartTime() : activity.getStartTimeInEventLocalTime());
        } else {
            return DateTimeUtils.format("EEE M/d/yy", activity.isOnline() ? activity.getStartTime() : activity.getStartTimeInEventLocalTime());
        }
    }

    /**
     * Online sessions use absolute times; in-person ones use the event's local times. A missing
     * pair returns null and is logged unless the activity is a DummyActivity, which is expected to
     * lack times.
     */
    public static String formatEventTime(Event event) {

        final Activity activity = EventUtils.getActivityOrCurrentOrNextOrFirstSession(event);

        if (activity == null) {
            ErrorUtils.logUnexpectedScenario("activity is null");
            return null;
        } else {
            if (activity.isOnline()) {
                if (activity.getStartTime() == null || activity.getEndTime() == null) {
                    if (!(activity instanceof DummyActivity)) {
                        ErrorUtils.logUnexpectedScenario("No start or end time for activity %1$d", activity.getId());
                    }
                    return null;
                }
            } else {
                if (activity.getStartTimeInEventLocalTime() == null || activity.getEndTimeInEventLocalTime() == null) {
                    if (!(activity instanceof DummyActivity)) {
                        ErrorUtils.logUnexpectedScenario("No start or end time in event local time for activity %1$d", activity.getId());
                    }
                    return null;
                }
            }
        }

        final Date startTime, endTime;
        // The null checks above and the choice of times here both go by activity.isOnline(), so
        // the chosen pair has been checked for null.
        if (activity.isOnline()) {
            startTime = activity.getStartTime();
            endTime = activity.getEndTime();
        } else {
            startTime = activity.getStartTimeInEventLocalTime();
            endTime = activity.getEndTimeInEventLocalTime();
        }

        // Follows the device's 24-hour setting, e.g. "09:00 – 10:30".
        if (DateFormat.is24HourFormat(BaseApp.CONTEXT)) {
            REUSABLE_DATE_FORMAT.get().applyPattern("HH:mm");
            return String.format("%1$s – %2$s", REUSABLE_DATE_FORMAT.get().format(startTime), REUSABLE_DATE_FORMAT.get().format(endTime));
        } else {
            // Set am_pm symbols for Locale.US, will not be localized properly
            DateFormatSymbols dfs = new DateFormatSymbols();
            dfs.setAmPmStrings(new String[]{"am", "pm"});
            REUSABLE_DATE_FORMAT.get().setDateFormatSymbols(dfs);

            // The minute, hour and marker are formatted one at a time so the parts can be trimmed
            // separately.
            REUSABLE_DATE_FORMAT.get().applyPattern("mm");
            String startMinute = REUSABLE_DATE_FORMAT.get().format(startTime);
            String endMinute = REUSABLE_DATE_FORMAT.get().format(endTime);

            REUSABLE_DATE_FORMAT.get().applyPattern("h");
            String startHour = REUSABLE_DATE_FORMAT.get().format(startTime);
            String endHour = REUSABLE_DATE_FORMAT.get().format(endTime);

            REUSABLE_DATE_FORMAT.get().applyPattern("a");
            String startAmPm = REUSABLE_DATE_FORMAT.get().format(startTime);
            String endAmPm = REUSABLE_DATE_FORMAT.get().format(endTime);

            // Zero minutes are dropped, and the start's marker is written only when it differs
            // from the end's. So 9:00 to 10:30 in the morning gives "9 – 10:30am", while 11:30 to
            // 1:00 gives "11:30am – 1pm".
            StringBuilder builder = new StringBuilder();
            builder.append(startHour);
            if (!startMinute.equals("00")) {
                builder.append(":");
                builder.append(startMinute);
            }
            if(!startAmPm.equals(endAmPm)){
                builder.append(startAmPm);
            }
            builder.append(" – ");
            builder.append(endHour);
            if (!endMinute.equals("00")) {
                builder.append(":");
                builder.append(endMinute);
            }
            builder.append(endAmPm);
            return builder.toString();
        }
    }

    /**
     * Audience checks come first: events for both kids and grownups, then grownup events where
     * isForKids is null (kids welcome) or false (grownups only). Only the other cases reach the
     * month-based age wording.
     */
    public static String formattedAgeRange(Event event) {
        if (event == null) {
            return null;
        }

        if (BaseEventUtils.isForBothKidsAndAdults(event)) {
            return StringUtils.get(R.string.for_kids_and_grownups);
        }

        if (BaseEventUtils.isForAdults(event)) {
            if (event.isForKids() == null) {
                return StringUtils.get(R.string.for_grownups_but_kids_welcome_too);
            }
            if (event.isForKids() == false) {
                return StringUtils.get(R.string.grownups_only);
            }
        }

        int startMonth = event.getStartMonthsOld();
        int endMonth = event.getEndMonthsOld();

        String startYearStr = null;
        // Only ages above the threshold and divisible by six become years. With MONTHS_IN_YEAR at
        // 12, 42 gives "3½" and 48 gives "4", while 30 or 44 stay in months.
        if (startMonth > MONTHS_DISPLAY_THRESHOLD && startMonth % 6 == 0) {
            startYearStr = String.valueOf((startMonth / DateTimeUtils.MONTHS_IN_YEAR));
            if (startMonth % DateTimeUtils.MONTHS_IN_YEAR == 6) {
                startYearStr = startYearStr + HALF_AGE_CHAR;
            }
        }

        String endYearStr = null;
        if (endMonth > MONTHS_DISPLAY_THRESHOLD && endMonth % 6 == 0) {
            endYearStr = String.valueOf((endMonth / DateTimeUtils.MONTHS_IN_YEAR));
            if (endMonth % DateTimeUtils.MONTHS_IN_YEAR == 6) {
                endYearStr = endYearStr + HALF_AGE_CHAR;
            }
        }

        // Zero marks an open end. Both zero means all ages, a zero start gives "up to", and a zero
        // end gives "and up". Equal nonzero ends give a single age.
        if (startMonth == 0 && endMonth == 0) {
            return StringUtils.get(R.string.all_ages);
        } else if (startMonth == endMonth) {
            if (StringUtils.notEmpty(startYearStr)) {
                return StringUtils.get(R.string.x_years_old, startYearStr);
            } else {
                return StringUtils.get(R.string.x_months_old, startMonth);
            }
        } else if (startMonth == 0) {
            if (StringUtils.notEmpty(endYearStr)) {
                return StringUtils.get(R.string.up_to_x_years_old, endYearStr);
            } else {
                return StringUtils.get(R.string.up_to_x_months_old, endMonth);
            }
        } else if (endMonth == 0) {
            if (StringUtils.notEmpty(startYearStr)) {
                return StringUtils.get(R.string.x_years_old_and_up, startYearStr);
            } else {
                return StringUtils.get(R.string.x_months_old_and_up, startMonth);
            }
        }

        // A closed range can mix units, e.g. 48 to 30 months would read "4 years to 30 months",
        // since each end is converted on its own.
        if (StringUtils.notEmpty(startYearStr) && StringUtils.notEmpty(endYearStr)) {
            return StringUtils.get(R.string.x_to_y_years_old, startYearStr, endYearStr);
        }

        if (StringUtils.notEmpty(startYearStr)) {
            return StringUtils.get(R.string.x_years_to_y_months_old, startYearStr, endMonth);
        }

        if (StringUtils.notEmpty(endYearStr)) {
            return StringUtils.get(R.string.x_months_to_y_years_old, startMonth, endYearStr);
        }

        return StringUtils.get(R.string.x_to_y_months_old, startMonth, endMonth);
    }

    /**
     * A count of 0 or Integer.MAX_VALUE gives null, as does any count of 3 or more. Only 1 or 2
     * produce a "spots left" line.
     */
    public static String formattedSpotsLeft(Event event) {
        Context context = BaseApp.CONTEXT;
        int spotsRemaining = EventUtils.getAvailableSpots(event);
        if (spotsRemaining == 0 || spotsRemaining == Integer.MAX_VALUE) {
            return null;
        }
        if (spotsRemaining == 1) {
            return context.getString(R.string.one_spot_left);
        }
        if (spotsRemaining < 3) {
            return context.getString(R.string.x_spots_left, spotsRemaining);
        }
        return null;
    }

    /**
     * Only camps get a note. The ordinal comes from the current or next session's index, and it
     * falls back to 1 when no such session exists. The total is the number of sessions.
     */
    public static String campNote(Event event) {
        String campNote = null;
        if (event == null) {
            return campNote;
        }
        Context context = BaseApp.CONTEXT;
        if (EventUtils.isSeries(event)) {
            Series series = EventUtils.asSeries(event);
            if (series.isCamp()) {
                Activity activity = series.getCurrentOrNextSession();
                campNote = context.getString(R.string.camp_nth_of_x_days, StringUtils.formattedOrdinal(activity != null ? activity.getSessionIndex() : 1),
                        series.getSessions().size());
            }
        }
        return campNote;
    }

    /**
     * Any event that is not a single activity is taken as a series. Camps return null here because
     * campNote covers them, and others get "nth of x dates" with the same fallback to 1.
     */
    public static String seriesNote(Event event) {
        String note = null;
        if (event == null) {
            return note;
        }
        if (EventUtils.isActivity(event)) {
            return note;
        }

        Context context = BaseApp.CONTEXT;
        Series series = EventUtils.asSeries(event);
        if (!series.isCamp()) {
            Activity activity = series.getCurrentOrNextSession();
            note = context.getString(R.string.series_nth_of_x_dates, StringUtils.formattedOrdinal(activity != null ? activity.getSessionIndex() : 1),
                    series.getSessions().size());
        }
        return note;
    }

    public static String createHiddenLocationMessage(String venueName) {
        if (StringUtils.notEmpty(venueName)) {
            return StringUtils.get(R.string.x_location_hidden_until_purchase, venueName);
        } else {
            return StringUtils.get(R.string.this_location_is_hidden);
        }
    }

    public static String concatenate(List<String> stringsToConcatenate) {
        return concatenate(stringsToConcatenate, true);
    }

    /**
     * Null or empty input gives null. Items are joined with ", ", and the last gap uses the
     * localized "and" when includeAnd is set: [a, b, c] gives "a, b and c", [a, b] gives "a and
     * b", and one item is returned as is.
     */
    public static String concatenate(List<String> stringsToConcatenate, boolean includeAnd) {
        if (BaseUtils.empty(stringsToConcatenate)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stringsToConcatenate.size(); i++) {
            if (i != 0) {
                if (i == stringsToConcatenate.size() - 1 && includeAnd) {
                    sb.append(" ");
                    sb.append(StringUtils.get(R.string.and));
                    sb.append(" ");
                } else {
                    sb.append(", ");
                }
            }
            sb.append(stringsToConcatenate.get(i));
        }

        return sb.toString();
    }

    /**
     * A series with no session list gives null. Free series show only the date count, and paid
     * ones add the combined final price from eventFinalPrice.
     */
    public static String seriesPackageLine(Series series) {
        String seriesPackageLine = null;
        if (series == null) {
            return seriesPackageLine;
        }
        if (series.getSessions() != null) {
            int numSessions = series.getSessions().size();
            if (EventUtils.isFree(series)) {
                seriesPackageLine = StringUtils.get(R.string.x_dates_in_package, numSessions);
            } else {
                String totalPrice = FormattingUtils.eventFinalPrice(series);
                seriesPackageLine = StringUtils.get(R.string.x_dates_in_price_package, numSessions, totalPrice);
            }
        }
        return seriesPackageLine;
    }

    /**
     * Series are labelled as camp or series by isCamp; every other event is labelled an activity.
     */
    public static String getEventType(Event event) {
        if (event == null) {
            return null;
        }
        Context context = BaseApp.CONTEXT;
        if (EventUtils.isSeries(event)) {
            return context.getString(event.isCamp() ? R.string.camp : R.string.series);
        } else {
            return context.getString(R.string.activity);
        }
    }

    /**
     * Joins the date, age, weekday and type lines with spaces, in that order. Some parts can be
     * null or empty, and how those are treated depends on StringUtils.concatenate.
     */
    public static String getFiltersLabel(Filter currentFilter) {
        if (currentFilter == null) {
            return null;
        }

        return StringUtils.concatenate(" ", formatFilterDatesLine(currentFilter), formatAgesLine(currentFilter),
                formatDayOfWeeksLine(currentFilter), formatTypesLine(currentFilter));
    }

    /**
     * Each set flag adds its label and a period, with a space between labels, in the fixed order
     * below. With drop-off and free set, the result reads "<drop off>. <free>.". No flags give an
     * empty string, not null.
     */
    protected static String formatTypesLine(Filter filter) {
        String typesString = "";

        if (filter.getActivityTypeFlag(Filter.ActivityType.DROP_OFF)) {
            typesString += StringUtils.get(R.string.drop_off) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.DISCOUNT)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.with_discount) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.INDOOR)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.indoor) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.OUTDOOR)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.outdoor) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.FOR_GROWNUPS)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.for_grown_ups) + ".";
        }
        if (filter.getActivityTypeFlag(Filter.ActivityType.SERIES)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.series) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.DATE_NIGHT)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.date_nights) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.CAMP)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.camps) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.DROP_IN)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.drop_ins) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.DAY_PASS)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.day_passes) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.PAID)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.paid) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.FREE)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.free) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.SOLD_OUT)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.sold_out) + ".";
        }

        if (filter.getActivityTypeFlag(Filter.ActivityType.WAITLISTED)) {
            if (StringUtils.notEmpty(typesString)) {
                typesString += " ";
            }
            typesString += StringUtils.get(R.string.waitlisted) + ".";
        }
        return typesString;
    }

    /**
     * Days are listed Saturday first through Friday, using English abbreviations that are not
     * localized. Saturday and Sunday give "<only on> Sat and Sun.", and no days give null.
     */
    protected static String formatDayOfWeeksLine(Filter filter) {
        List<String> dayOfWeeksDays = new ArrayList<>();
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.SAT)) {
            dayOfWeeksDays.add("Sat");
        }
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.SUN)) {
            dayOfWeeksDays.add("Sun");
        }
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.MON)) {
            dayOfWeeksDays.add("Mon");
        }
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.TUE)) {
            dayOfWeeksDays.add("Tue");
        }
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.WED)) {
            dayOfWeeksDays.add("Wed");
        }
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.THU)) {
            dayOfWeeksDays.add("Thu");
        }
        if (filter.getDayOfWeekFlag(Filter.DayOfWeek.FRI)) {
            dayOfWeeksDays.add("Fri");
        }

        if (BaseUtils.notEmpty(dayOfWeeksDays)) {
            return StringUtils.get(R.string.only_on) + " " + concatenate(dayOfWeeksDays) + ".";
        } else {
            return null;
        }
    }

    /**
     * This version adds no age text to the filter label.
     */
    protected static String formatAgesLine(Filter filter) {
        return null;
    }

    /**
     * Returns the ages in ascending order, and an empty list when no age flag in that index range
     * is set.
     */
    protected static List<Integer> yearsTurnedOn(Filter filter) {
        List<Integer> years = new ArrayList<>();

        for (int i = 4; i <= 16; i++) { // 4 = 2 years old, 5 = 3 years old ... 16 = 14 years old
            if (filter.getAgeFlag(i)) {
                years.add(i - 2);
            }
        }

        return years;
    }

    /**
     * Returns true for an empty argument list; each value is boxed to Boolean during the loop.
     */
    protected static boolean allTrue(boolean... values) {
        for (Boolean value : values) {
            if (!value) return false;
        }

        return true;
    }

    /**
     * Returns null without dates. It sorts a copy so the filter's own list keeps its order, then
     * splits the dates into runs of consecutive days.
     */
    protected static String formatFilterDatesLine(Filter filter) {
        if (BaseUtils.empty(filter.getDates())) {
            return null;
        }

        List<SimpleDate> dates = new ArrayList<>(filter.getDates());
        Collections.sort(dates, new Comparator<SimpleDate>() {
            @Override
            public int compare(SimpleDate lhs, SimpleDate rhs) {
                if (lhs.getYear() != rhs.getYear()) {
                    return Integer.valueOf(lhs.getYear()).compareTo(rhs.getYear());
                } else if (lhs.getMonth() != rhs.getMonth()) {
                    return Integer.valueOf(lhs.getMonth()).compareTo(rhs.getMonth());
                } else if (lhs.getDay() != rhs.getDay()) {
                    return Integer.valueOf(lhs.getDay()).compareTo(rhs.getDay());
                } else {
                    return 0;
                }
            }
        });

        // The year is printed for every date as soon as any date falls outside the current
        // calendar year.
        boolean includeYear = !allDatesInThisYear(dates);

        List<List<SimpleDate>> consecutiveDatesLists = new ArrayList<>();
        List<SimpleDate> consecutiveDatesList = new ArrayList<>();
        // A new run starts whenever a date does not follow the one before it, and the last run is
        // added after the loop.
        for (int i = 0; i < dates.size(); i++) {
            if (i == 0) {
                consecutiveDatesList.add(dates.get(i));
            } else if (DateTimeUtils.areConsecutive(dates.get(i - 1), dates.get(i))) {
                consecutiveDatesList.add(dates.get(i));
            } else {
                consecutiveDatesLists.add(consecutiveDatesList);
                consecutiveDatesList = new ArrayList<>();
                consecutiveDatesList.add(dates.get(i));
            }
        }
        consecutiveDatesLists.add(consecutiveDatesList);

        List<String> formattedDateStrings = new ArrayList<>();
        for (List<SimpleDate> listOfConsecutiveDates : consecutiveDatesLists) {
            // Runs of three or more collapse to "start–end", while runs of one or two are listed
            // one by one. So the 1st, 2nd, 3rd and 5th of a month give "1–3 and 5" in month/day
            // form.
            if (listOfConsecutiveDates.size() > 2) {
                String formattedDateStart = formatDate(listOfConsecutiveDates.get(0), includeYear);
                String formattedDateEnd = formatDate(listOfConsecutiveDates.get(listOfConsecutiveDates.size() - 1), includeYear);
                formattedDateStrings.add(String.format("%1$s–%2$s", formattedDateStart, formattedDateEnd));
            } else {
                for (SimpleDate consecutiveDate : listOfConsecutiveDates) {
                    String formattedDate = formatDate(consecutiveDate, includeYear);
                    formattedDateStrings.add(formattedDate);
                }
            }
        }

        String concatenatedFormattedDates = concatenate(formattedDateStrings);
        return StringUtils.get(R.string.on) + " " + concatenatedFormattedDates + ".";
    }

    /**
     * SimpleDate months count from zero, hence the +1. The year keeps only its last two digits
     * without padding, so a year ending in 05 prints as 5.
     */
    private static String formatDate(SimpleDate simpleDate, boolean includeYear) {
        String day = String.valueOf(simpleDate.getDay());
        String month = String.valueOf(simpleDate.getMonth() + 1);
        String year = String.valueOf((simpleDate.getYear() % 100));
        if (includeYear) {
            return String.format("%1$s/%2$s/%3$s", month, day, year);
        } else {
            return String.format("%1$s/%2$s", month, day);
        }
    }

    private static boolean allDatesInThisYear(List<SimpleDate> dates) {
        // Uses the device's calendar and time zone for the current year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (SimpleDate filterDate : dates) {
            if (currentYear != filterDate.getYear()) {
                return false;
            }
        }
        return true;
    }

    /**
     * KID events show the per-kid price and TICKET events the per-ticket price. Any other type
     * shows both, separated by " / ". Each part uses formatPrice, so a zero price reads as free.
     */
    public static String eventFinalPrice(Event event) {
        if (event == null) {
            return null;
        }
        if (event.getType() == KidOrTicketType.KID) {
            return FormattingUtils.formatPrice(event.getPerKidFinalPrice());
        } else if (event.getType() == KidOrTicketType.TICKET) {
            return FormattingUtils.formatPrice(event.getPerTicketFinalPrice());
        } else {    // mixed event
            return FormattingUtils.formatPrice(event.getPerKidFinalPrice()) + " / " +
                    FormattingUtils.formatPrice(event.getPerTicketFinalPrice());
        }
    }

    /**
     * Only the first listed school is shown. A null kid or an empty school list gives the "not in
     * school" label.
     */
    public static String formatKidsSchool(Kid kid) {
        if (kid != null && Utils.notEmpty(kid.getSchools())) {
            return kid.getSchools().get(0).getName();
        }
        return StringUtils.get(R.string.not_in_school);
    }

    /**
     * A percent wins over an amount. The "0.##" pattern drops trailing zeros, so 10.0 gives "10%",
     * 12.5 gives "12.5%" and 33.333 gives "33.33%". The amount is in cents and goes through
     * formatPrice, and no usable value gives an empty string.
     */
    public static String discountLabel(Discount discount) {
        if (discount != null) {
            if (discount.getPercent() != null) {
                return new DecimalFormat("0.##").format(discount.getPercent()) + "%";
            } else if (discount.getAmount() != null) {
                return FormattingUtils.formatPrice(discount.getAmount());
            }
        }
        return "";
    }

    /**
     * Uses the same "0.##" rounding as discountLabel, so 7.125 gives "7.12%" under the half-even
     * rounding of DecimalFormat.
     */
    public static String formatPercent(Double percent) {
        return new DecimalFormat("0.##").format(percent) + "%";
    }
}
