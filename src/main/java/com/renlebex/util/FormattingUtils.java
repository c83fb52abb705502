/*
 * Turns model objects into display strings: a kid's age and gender, a filter summary label, a
 * completed form answer as text, and the venue part of the filter label. Every text comes from
 * string resources through StringUtils.get. The venue line looks up the current provider by the id
 * saved in preferences, so the filter label depends on that preference.
 */
package com.renlebex.util;

import com.renlebex.R;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.FormField;
import com.renlebex.model.FormFieldType;
import com.renlebex.model.Kid;
import com.renlebex.model.Provider;
import com.renlebex.model.Venue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FormattingUtils extends BaseFormattingUtils {
    /**
     * Returns null when no birthdate is known or it lies in the future. Age is counted in calendar
     * months from year and month only, ignoring the day, so a birthdate on the last day of a month
     * reads as one month old on the first day of the next.
     */
    public static String formatKidsAge(Kid kid) {
        if (kid.getBirthdateDate() == null || DateTimeUtils.isInFuture(kid.getBirthdateDate())) {
            return null;
        }

        Calendar birthdateCalendar = Calendar.getInstance();
        birthdateCalendar.setTimeInMillis(kid.getBirthdateDate().getTime());

        Calendar currentDateCalendar = Calendar.getInstance();
        // Each side is year times MONTHS_IN_YEAR plus month, and the +1 on both sides cancels. The
        // difference is split into whole years and leftover months, and the branches below pick
        // singular or plural wording for each part. For example, a difference of one
        // MONTHS_IN_YEAR plus one month gives one_year_one_month_old, and a difference of zero
        // gives newborn.
        int difference = (currentDateCalendar.get(Calendar.YEAR) * DateTimeUtils.MONTHS_IN_YEAR + currentDateCalendar.get(Calendar.MONTH) + 1) -
                (birthdateCalendar.get(Calendar.YEAR) * DateTimeUtils.MONTHS_IN_YEAR + birthdateCalendar.get(Calendar.MONTH) + 1);
        int differenceYears = difference / DateTimeUtils.MONTHS_IN_YEAR;
        int differenceMonths = difference % DateTimeUtils.MONTHS_IN_YEAR;

        if (differenceYears == 0 && differenceMonths == 0) {
            return StringUtils.get(R.string.newborn);
        } else if (differenceMonths == 0) {
            if (differenceYears == 1) {
                return StringUtils.get(R.string.one_year_old);
            } else {
                return StringUtils.get(R.string.x_years_old, differenceYears);
            }
        } else if (differenceYears == 0) {
            if (differenceMonths == 1) {
                return StringUtils.get(R.string.one_month_old);
            } else {
                return StringUtils.get(R.string.x_months_old, differenceMonths);
            }
        } else {
            if (differenceYears == 1 && differenceMonths == 1) {
                return StringUtils.get(R.string.one_year_one_month_old);
            } else if (differenceYears == 1) {
                return StringUtils.get(R.string.one_year_x_months_old, differenceMonths);
            } else if (differenceMonths == 1) {
                return StringUtils.get(R.string.x_years_one_month_old, differenceYears);
            } else {
                return StringUtils.get(R.string.x_years_y_months_old, differenceYears, differenceMonths);
            }
        }
    }

    public static String formatKidsGender(Kid kid) {
        if (kid.getGender() == null) {
            return null;
        } else {
            // Only the female value maps to girl; every other non-null value is shown as boy.
            return kid.getGender() == BaseConstants.API_GENDER_VALUE_FEMALE ? StringUtils.get(R.string.girl) : StringUtils.get(R.string.boy);
        }
    }

    /**
     * Joins the date, age, day-of-week, type and venue lines with a single space. A null filter
     * gives null.
     */
    public static String getFiltersLabel(Filter filter) {
        return filter == null ? null : StringUtils.concatenate(" ",
                formatFilterDatesLine(filter),
                formatAgesLine(filter),
                formatDayOfWeeksLine(filter),
                formatTypesLine(filter),
                formatVenuesLine(filter));
    }

    /**
     * Chooses the rendering by the answer's own type and casts the raw value to what that type
     * stores. The question is read only for select types, to turn option ids into option texts. A
     * null value, or a type not listed, gives null.
     */
    public static String textAnswer(FormField question, CompletedFormField answer) {
        if (answer.getAnswer() == null) {
            return null;
        } else if (answer.getType() == FormFieldType.TEXT || answer.getType() == FormFieldType.INITIAL) {
            return (String) answer.getAnswer();
        } else if (answer.getType() == FormFieldType.BOOLEAN) {
            return StringUtils.get(((Boolean) answer.getAnswer()) ? R.string.yes : R.string.no);
        } else if (answer.getType() == FormFieldType.NUMBER) {
            Double number = (Double) answer.getAnswer();
            // Whole finite numbers print without a decimal part, so 3.0 gives "3" and 2.5 gives
            // "2.5". Infinity is excluded because its floor equals itself.
            if (number == Math.floor(number) && !Double.isInfinite(number)) {
                return String.valueOf(number.intValue());
            } else {
                return String.valueOf(number);
            }
        } else if (answer.getType() == FormFieldType.CONFIRMATION) {
            return StringUtils.get(((Boolean) answer.getAnswer()) ? R.string.confirmed : R.string.not_confirmed);
        } else if (answer.getType() == FormFieldType.SINGLE_SELECT || answer.getType() == FormFieldType.MULTI_SELECT) {
            // Names follow the order of the stored ids, separated by ", ". Unmatched ids are
            // skipped, so no match, or a question without options, yields an empty string rather
            // than null.
            ArrayList<Long> ids = (ArrayList<Long>) answer.getAnswer();
            StringBuilder stringBuilder = new StringBuilder();
            for (Long id : ids) {
                if (BaseUtils.notEmpty(question.getOptions())) {
                    for (FormField.Option option : question.getOptions()) {
                        if (id.equals(option.getId())) {
                            if (stringBuilder.length() != 0) {
                                stringBuilder.append(", ");
                            }
                            stringBuilder.append(option.getText());
                        }
                    }
                }
            }
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * Collects the provider's venues whose ids are in the filter, in the provider's order, adding
     * the neighborhood in parentheses when present. The result is the at text, the joined names
     * and a period, or null when nothing matches.
     */
    private static String formatVenuesLine(Filter filter) {
        if (BaseUtils.notEmpty(filter.getVenueIds())) {
            Provider provider = UserLocalData.getProviderById(PrefsUtils.getLong(Key.CURRENT_PROVIDER_ID, -1L));
            List<String> venueNames = new ArrayList<>();
            if (BaseUtils.notEmpty(provider.getVenues())) {
                for (Venue venue : provider.getVenues()) {
                    if (filter.getVenueIds().contains(venue.getId())) {
                        String name = venue.getName();
                        if (StringUtils.notEmpty(venue.getNeighborhood())) {
                            name = name + " (" + venue.getNeighborhood() + ")";
                        }
                        venueNames.add(name);
                    }
                }
            }
            if (BaseUtils.notEmpty(venueNames)) {
                return StringUtils.get(R.string.at) + " " + concatenate(venueNames) + ".";
            }
        }
        return null;
    }
}
