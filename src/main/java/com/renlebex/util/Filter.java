/*
 * Holds the feed filter's state. It keeps selected dates, venue ids, and three fixed-size boolean
 * arrays indexed by the ActivityType and DayOfWeek constants and by age position. The toggle
 * methods keep some choices exclusive: indoor with outdoor, drop-off with for-grownups, and any
 * age with for-grownups. The count methods add up to the badge number, and the param methods turn
 * the state into request values. Age flags can be packed into an int bitmask and restored through
 * the int constructor.
 */
package com.renlebex.util;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Filter implements Serializable {

    /** Filter by the list of calendar days*/
    private List<SimpleDate> mDates;
    /** Boolean flags array for selected and deselected ActivityTypes*/
    private boolean mActivityTypesFlags[];
    /** Boolean flags array for selected and deselected ages*/
    private boolean mAgeFlags[];
    /** Boolean flags array for selected and deselected days of week*/
    private boolean mDaysOfWeekFlags[];
    /** List of venue ids*/
    private List<Long> mVenueIds;

    // --------------------------------------------------------------------------------------------

    public Filter() {
        mDates = new ArrayList<>();

        // The order must match the ActivityType constants 0 to 13, since those constants are used
        // as indices.
        mActivityTypesFlags = new boolean[]{
                false, // SERIES
                false, // DATE NIGHT
                false, // CAMP
                false, // DROP IN
                false, // DAY PASS
                false, // PAID
                false, // FREE
                false, // INDOOR
                false, // OUTDOOR
                false, // DROP OFF
                false, // DISCOUNT
                false, // FOR GROWNUPS
                false, // SOLD OUT
                false, // WAITLISTED
        };

        // Seventeen age positions, turned into months by AgeFilter.getMonths. The same size is
        // rebuilt when for-grownups is chosen.
        mAgeFlags = new boolean[]{
                false, false, false, false, false, false, false,
                false, false, false, false,
                false, false, false,
                false,
                false, false};

        // Saturday comes first, matching the DayOfWeek constants and the output order of
        // getDaysOfWeekParam.
        mDaysOfWeekFlags = new boolean[]{
                false, // SAT
                false, // SUN
                false, // MON
                false, // TUE
                false, // WED
                false, // THU
                false, // FRI
        };
        mVenueIds = new ArrayList<>();
    }

    /**
     * Restores ages from a value made by packAgeFlags. Bit i selects age position i.
     */
    public Filter(int packedAgeFlags) {
        this();
        unpackAgeFlags(packedAgeFlags);
    }

    /**
     * A deep copy with new lists and cloned arrays, so later toggles on either filter do not
     * affect the other. A null source gives an empty filter.
     */
    public Filter(Filter filter) {
        this();
        if (filter == null) {
            return;
        }
        mDates = new ArrayList<>(filter.getDates());
        mAgeFlags = filter.mAgeFlags.clone();
        mActivityTypesFlags = filter.mActivityTypesFlags.clone();
        mDaysOfWeekFlags = filter.mDaysOfWeekFlags.clone();
        mVenueIds.addAll(filter.getVenueIds());
    }

    public void toggleActivityTypeFlag(int position) {
        // clear the opposite selection if needed
        mActivityTypesFlags[position] = !mActivityTypesFlags[position];
        // The opposite flag is cleared only when a flag is switched on. Switching a flag off
        // leaves the others as they are.
        if (position == ActivityType.INDOOR && mActivityTypesFlags[position]) {
            mActivityTypesFlags[ActivityType.OUTDOOR] = false;
        } else
        if (position == ActivityType.OUTDOOR && mActivityTypesFlags[position]) {
            mActivityTypesFlags[ActivityType.INDOOR] = false;
        } else
        if (position == ActivityType.DROP_OFF && mActivityTypesFlags[position]) {
            mActivityTypesFlags[ActivityType.FOR_GROWNUPS] = false;
        } else
        if (position == ActivityType.FOR_GROWNUPS && mActivityTypesFlags[position]) {
            // Choosing for-grownups also clears every age, because those two selections exclude
            // each other.
            mActivityTypesFlags[ActivityType.DROP_OFF] = false;
            // clear ages selection
            mAgeFlags = new boolean[]{
                    false, false, false, false, false, false, false,
                    false, false, false, false,
                    false, false, false,
                    false,
                    false, false};
        }
    }

    /**
     * Selecting an age clears for-grownups. Deselecting an age changes nothing else.
     */
    public void toggleAgeFlag(int position) {
        boolean newValue = !mAgeFlags[position];
        mAgeFlags[position] = newValue;
        if (newValue) {
            // clear previous selection if needed
            mActivityTypesFlags[ActivityType.FOR_GROWNUPS] = false;
        }
    }

    public boolean getAgeFlag(int position) {
        return mAgeFlags[position];
    }

    public void toggleDayOfWeekFlag(int position) {
        mDaysOfWeekFlags[position] = !mDaysOfWeekFlags[position];
    }

    public boolean getDayOfWeekFlag(int position) {
        return mDaysOfWeekFlags[position];
    }

    public boolean getActivityTypeFlag(int position) {
        return mActivityTypesFlags[position];
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    /**
     * True only when there are no dates, no venues, and no set flag in any of the three arrays.
     */
    public boolean isEmpty() {
        if (BaseUtils.notEmpty(mDates)) {
            return false;
        }

        for (boolean filtered : mActivityTypesFlags) {
            if (filtered) {
                return false;
            }
        }

        for (boolean filtered : mAgeFlags) {
            if (filtered) {
                return false;
            }
        }

        for (boolean filtered : mDaysOfWeekFlags) {
            if (filtered) {
                return false;
            }
        }

        if (mVenueIds.size() > 0) {
            return false;
        }

        return true;
    }

    /**
     * Returns count of active properties for badge
     * @return Count of active properties
     */
    public int getActiveCount() {
        // Each date, each set flag and each venue adds one. For example, 2 dates, INDOOR and one
        // age give 4.
        if (isEmpty()) {
            return 0;
        }
        int count = 0;
        count += getActiveDatesCount();
        count += getActiveActivityTypesCount();
        count += getActiveAgesCount();
        count += getActiveDayOfWeekCount();
        count += getActiveVenuesCount();
        return count;
    }

    public int getActiveDatesCount() {
        return mDates.size();
    }

    public int getActiveAgesCount() {
        int count = 0;
        for (boolean selected : mAgeFlags) {
            if (selected) {
                count++;
            }
        }
        return count;
    }

    public int getActiveActivityTypesCount() {
        int count = 0;
        for (boolean selected : mActivityTypesFlags) {
            if (selected) {
                count++;
            }
        }
        return count;
    }

    public int getActiveDayOfWeekCount() {
        int count = 0;
        for (boolean selected : mDaysOfWeekFlags) {
            if (selected) {
                count++;
            }
        }
        return count;
    }

    public int getActiveVenuesCount() {
        return mVenueIds.size();
    }

    public List<SimpleDate> getDates() {
        return mDates;
    }

    public void setDates(List<SimpleDate> dates) {
        mDates = dates;
    }

    /**
     * Returns null, not an empty list, when no dates are set.
     */
    public List<String> getDatesParamValue() {
        List<String> result = null;
        if (BaseUtils.empty(mDates)) {
            return null;
        }
        result = new ArrayList<>();
        for (SimpleDate date : mDates) {
            int day = date.getDay();
            String dayFormatted = (day < 10 ? "0" : "") + day;

            // SimpleDate months count from zero, so month 2 with day 5 gives "-03-05" after the
            // year.
            int monthNum = date.getMonth()+1;
            String monthFormatted = monthNum < 10 ? "0" + monthNum : "" + monthNum;

            int year = date.getYear();

            // "YYYY-MM-DD"
            String result_value = String.format(Locale.US, "\"%1$d-%2$s-%3$s\"", year, monthFormatted, dayFormatted);
            result.add(result_value);
        }
        return result;
    }

    public static class DayOfWeek {
        public static final int SAT = 0;
        public static final int SUN = 1;
        public static final int MON = 2;
        public static final int TUE = 3;
        public static final int WED = 4;
        public static final int THU = 5;
        public static final int FRI = 6;

        @Retention(RetentionPolicy.SOURCE)
        public @interface DayOfWeekInt {}
    }

    /**
     * Names follow the array order, Saturday first. For example, MON and SAT give Saturday and
     * then Monday.
     */
    public List<String> getDaysOfWeekParam() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < mDaysOfWeekFlags.length; i++) {
            if (mDaysOfWeekFlags[i]) {
                if (i == DayOfWeek.SAT) {
                    result.add("Saturday");
                } else if (i == DayOfWeek.SUN) {
                    result.add("Sunday");
                } else if (i == DayOfWeek.MON) {
                    result.add("Monday");
                } else if (i == DayOfWeek.TUE) {
                    result.add("Tuesday");
                } else if (i == DayOfWeek.WED) {
                    result.add("Wednesday");
                } else if (i == DayOfWeek.THU) {
                    result.add("Thursday");
                } else if (i == DayOfWeek.FRI) {
                    result.add("Friday");
                }
            }
        }
        return result;
    }

    private void unpackAgeFlags(int packedAgeFlags) {
        for (int i = 0; i < mAgeFlags.length; i++) {
            int flag = 1<<i;
            // Testing "> 0" works because all 17 bits sit well below the sign bit.
            if ((packedAgeFlags & flag) > 0) {
                mAgeFlags[i] = true;
            }
        }
    }

    public int packAgeFlags() {
        int result = 0;
        for (int i = 0; i < mAgeFlags.length; i++) {
            if (mAgeFlags[i]) {
                // Adds 2 to the power i for each set age, the inverse of unpackAgeFlags. For
                // example, positions 0 and 2 give 5.
                result += Math.pow(2, i);
            }
        }
        return result;
    }

    /**
     * Returns -1 when no age is selected. getFirstSelectedDayOfWeekPosition works the same way for
     * days.
     */
    public int getFirstSelectedAgePosition() {
        for (int i = 0; i < mAgeFlags.length; i++) {
            if (mAgeFlags[i]) {
                return i;
            }
        }
        return -1;
    }

    public int getFirstSelectedDayOfWeekPosition() {
        for (int i = 0; i < mDaysOfWeekFlags.length; i++) {
            if (mDaysOfWeekFlags[i]) {
                return i;
            }
        }
        return -1;
    }

    public List<Long> getVenueIds() {
        return mVenueIds;
    }

    public List<String> getMonths() {
        return AgeFilter.getMonths(mAgeFlags);
    }

    /**
     * Indices into mActivityTypesFlags, used by toggleActivityTypeFlag and getActivityTypeFlag.
     */
    public static class ActivityType {
        public static final int SERIES = 0;
        public static final int DATE_NIGHT = 1;
        public static final int CAMP = 2;
        public static final int DROP_IN = 3;
        public static final int DAY_PASS = 4;
        public static final int PAID = 5;
        public static final int FREE = 6;
        public static final int INDOOR = 7;
        public static final int OUTDOOR = 8;
        public static final int DROP_OFF = 9;
        public static final int DISCOUNT = 10;
        public static final int FOR_GROWNUPS = 11;
        public static final int SOLD_OUT = 12;
        public static final int WAITLISTED = 13;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ActivityTypeInt {}
    }
}
