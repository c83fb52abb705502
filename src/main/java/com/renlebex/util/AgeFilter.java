/*
 * Turns a boolean array of selected age buckets into the month values sent as a filter. The array
 * index is the bucket constant. The four month buckets each add their lower and upper month as two
 * strings. Every other selected index adds a single value, (index - 2) * MONTHS_IN_YEAR. Output
 * follows index order.
 */
package com.renlebex.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Age bucket indexes; each constant is the position of its flag in the selectedAgeFlags array passed
 * to getMonths.
 */
public class AgeFilter {

    /**
     * Indexes 0 to 3 are month ranges; Y2 through Y14 run from 4 to 16, so index minus 2 gives the
     * age in years.
     */
    public static final int M0_6 = 0;
    public static final int M7_12 = M0_6 + 1;
    public static final int M13_18 = M7_12 + 1;
    public static final int M19_23 = M13_18 + 1;
    public static final int Y2 = M19_23 + 1;
    public static final int Y3 = Y2 + 1;
    public static final int Y4 = Y3 + 1;
    public static final int Y5 = Y4 + 1;
    public static final int Y6 = Y5 + 1;
    public static final int Y7 = Y6 + 1;
    public static final int Y8 = Y7 + 1;
    public static final int Y9 = Y8 + 1;
    public static final int Y10 = Y9 + 1;
    public static final int Y11 = Y10 + 1;
    public static final int Y12 = Y11 + 1;
    public static final int Y13 = Y12 + 1;
    public static final int Y14 = Y13 + 1;

    /**
     * Source retention makes this a lint-only check on int arguments with no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {M0_6, M7_12, M13_18, M19_23, Y2, Y3, Y4, Y5, Y6, Y7, Y8, Y9, Y10, Y11, Y12, Y13, Y14})
    public @interface AgeInt {
    }

    /**
     * An empty array gives an empty list. Indexes past Y14 still go to the year branch, so index
     * 17 would give 15 years.
     */
    public static List<String> getMonths(boolean[] selectedAgeFlags) {
        List<String> months = new ArrayList<>();
        for (int i = 0; i < selectedAgeFlags.length; i++) {
            if (!selectedAgeFlags[i]) continue;
            if (i == M0_6) {
                months.addAll(Arrays.asList("0", "6"));
            } else if (i == M7_12) {
                months.addAll(Arrays.asList("7", "12"));
            } else if (i == M13_18) {
                months.addAll(Arrays.asList("13", "18"));
            } else if (i == M19_23) {
                months.addAll(Arrays.asList("19", "23"));
            } else {
                // For example, Y2 is index 4, giving years 2 and one value of 2 * MONTHS_IN_YEAR;
                // Y14 is index 16, giving 14 years.
                int years = i - 2;
                months.add(String.valueOf(years * DateTimeUtils.MONTHS_IN_YEAR));
            }
        }
        return months;
    }



}
