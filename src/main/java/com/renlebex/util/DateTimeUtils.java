/*
 * Date and time helpers: relative-day checks against the device's current time zone, pattern
 * formatting and parsing through one SimpleDateFormat per thread, and calendar math that pins
 * dates to noon UTC. Each format and parse method sets a pattern on the thread's shared formatter
 * before using it, so no call depends on the pattern left by an earlier one. SimpleDate months go
 * straight into and out of Calendar.MONTH, so dateWithNoonTime and areConsecutive both treat them
 * as zero-based.
 */
package com.renlebex.util;

import android.text.format.DateFormat;

import com.renlebex.BaseApp;
import com.renlebex.model.UserCredit;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

	public static final String EEEE = "EEEE";
	public static final String MMMM_d = "MMMM d";
	public static final String MMMM_d_yyyy = "MMMM d, yyyy";
	public static final String MMMM_yyyy = "MMMM, yyyy";
	public static final String EEE_M_d_yy = "EEE M/d/yy";
	public static final String EEE_M_d = "EEE M/d";
	public static final String EEE_M_d_yy_h_mm_a = "EEE M/d/yy h:mm a";
	public static final String yyyy_M_d = "yyyy-M-d";
	public static final String yyyy_MM_dd = "yyyy-MM-dd";

	/**
	 * A fixed 24-hour day in milliseconds; it does not follow daylight-saving changes.
	 */
	public static final long ONE_DAY_IN_MILLIS = 86400000;
	/**
	 * A 365-day year, so leap days are not counted.
	 */
	public static final long ONE_YEAR_IN_MILLIS = ONE_DAY_IN_MILLIS * 365l;
	public static final int MONTHS_IN_YEAR = 12;
	/**
	 * SimpleDateFormat keeps mutable state and is not thread safe, so each thread gets its own
	 * instance; the US locale keeps month and day names in English unless the symbols are
	 * replaced.
	 */
	private static final ThreadLocal<SimpleDateFormat> REUSABLE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
	    @Override
	    protected SimpleDateFormat initialValue() {
	        return new SimpleDateFormat("", Locale.US);
	    }
	};

	public static boolean isInPast(Date date) {
		Date now = new Date();
		return date.before(now);
	}

	/**
	 * Compares strings character by character against today's zero-padded yyyy-MM-dd text, so the
	 * argument must use the same padded form for string order to match date order; today itself is
	 * not in the past.
	 */
	public static boolean isInPast(String date) {
		String today = format(yyyy_MM_dd, new Date());
		return today.compareTo(date) > 0;
	}

	public static boolean isInFuture(Date date) {
		Date now = new Date();
		return date.after(now);
	}

	/**
	 * Same calendar day means equal year and equal day of year, both read in the default time
	 * zone; null gives false.
	 */
	public static boolean isToday(Date otherDate) {
		if (otherDate == null) {
			return false;
		}
		Calendar today = Calendar.getInstance();
		Calendar other = Calendar.getInstance();
		other.setTime(otherDate);
		return today.get(Calendar.YEAR) == other.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isTomorrow(Date otherDate) {
		if (otherDate == null) {
			return false;
		}
		Calendar today = Calendar.getInstance();
		// Adding to the day of year lets Calendar roll into the next year, so the last day of a
		// year is followed by day one of the next.
		today.add(Calendar.DAY_OF_YEAR, 1);
		Calendar other = Calendar.getInstance();
		other.setTime(otherDate);
		return today.get(Calendar.YEAR) == other.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isYesterday(Date otherDate) {
		if (otherDate == null) {
			return false;
		}
		Calendar today = Calendar.getInstance();
		today.add(Calendar.DAY_OF_YEAR, -1);
		Calendar other = Calendar.getInstance();
		other.setTime(otherDate);
		return today.get(Calendar.YEAR) == other.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isThisYear(Date otherDate) {
		if (otherDate == null) {
			return false;
		}
		Calendar thisYear = Calendar.getInstance();
		Calendar other = Calendar.getInstance();
		other.setTime(otherDate);
		return thisYear.get(Calendar.YEAR) == other.get(Calendar.YEAR);
	}

	/**
	 * The pattern stays applied to this thread's formatter until the next call replaces it.
	 */
	public static String format(String pattern, Date date) {
		REUSABLE_DATE_FORMAT.get().applyPattern(pattern);
		return REUSABLE_DATE_FORMAT.get().format(date);
	}

	/**
	 * Returns null instead of throwing when the text does not match yyyy-MM-dd.
	 */
	public static Date parse_yyyy_MM_dd_dashes(String date) {
		try {
			REUSABLE_DATE_FORMAT.get().applyPattern(yyyy_MM_dd);
			return REUSABLE_DATE_FORMAT.get().parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatTime(Date date) {
		// Follows the device's 24-hour setting, read through the application context.
		if (DateFormat.is24HourFormat(BaseApp.CONTEXT)) {
			REUSABLE_DATE_FORMAT.get().applyPattern("HH:mm");
			return REUSABLE_DATE_FORMAT.get().format(date);
		} else {
			// Build the time from the hour, the minutes (omitted when zero) and am/pm.
			DateFormatSymbols symbols = new DateFormatSymbols();
			// Lowercase am/pm strings; these symbols stay on this thread's shared formatter for
			// later calls.
			symbols.setAmPmStrings(new String[]{"am", "pm"});
			REUSABLE_DATE_FORMAT.get().setDateFormatSymbols(symbols);
			REUSABLE_DATE_FORMAT.get().applyPattern("mm");
			String minutes = REUSABLE_DATE_FORMAT.get().format(date);
			REUSABLE_DATE_FORMAT.get().applyPattern("h");
			String hour = REUSABLE_DATE_FORMAT.get().format(date);
			REUSABLE_DATE_FORMAT.get().applyPattern("a");
			String ampm = REUSABLE_DATE_FORMAT.get().format(date);
			// For 3:00 pm this gives "3pm" and for 3:05 pm "3:05pm", with no space before the
			// suffix.
			return new StringBuilder().append(hour).append(minutes.equals("00") ? "" : ":" + minutes).append(ampm).toString();
		}
	}

	/**
	 * The SimpleDate month is passed straight to Calendar.MONTH, so it must be zero-based.
	 */
	public static Date dateWithNoonTime(SimpleDate date) {
		// The calendar dates are in UTC time, set to noon.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		calendar.set(Calendar.YEAR, date.getYear());
		calendar.set(Calendar.MONTH, date.getMonth());
		calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return new Date(calendar.getTimeInMillis());
	}
	
	/**
	 * Returns noon UTC on day one of the month after the current one.
	 */
	public static Date firstOfNextMonth() {
		Calendar calendar = dateSomeMonthsFromNow(1);
		// The calendar dates are in UTC time, set to noon.
		calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return new Date(calendar.getTimeInMillis());
	}

	public static Calendar dateSomeMonthsFromNow(int numberOfMonths){
		Calendar calendar = Calendar.getInstance();
		// Counts months since year zero so one division and one remainder handle rollover: month
		// 11 plus one gives a multiple of 12, so the year grows by one and the month becomes 0.
		// Day and time are kept, and a day past the target month's end rolls into the following
		// month under the lenient default calendar.
		int totalMonths =  MONTHS_IN_YEAR * calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH) + numberOfMonths;
		int year = totalMonths / MONTHS_IN_YEAR;
		int month = totalMonths % MONTHS_IN_YEAR;
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		return calendar;
	}
	
	public static boolean isFirstOfMonth() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DAY_OF_MONTH) == 1;
	}

	public static boolean areConsecutive(SimpleDate day1, SimpleDate day2) {
		Date date1 = DateTimeUtils.dateWithNoonTime(day1);
		// Adds one fixed day to noon UTC of day1 and reads the result in the default time zone; a
		// noon UTC instant stays on the same calendar day for offsets under twelve hours either
		// way, so day2 must be the next calendar day, across month and year ends too.
		Date date2 = new Date(date1.getTime() + DateTimeUtils.ONE_DAY_IN_MILLIS);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date2.getTime());
		return new SimpleDate(
				calendar.get(Calendar.YEAR), 
				calendar.get(Calendar.MONTH), 
				calendar.get(Calendar.DAY_OF_MONTH)
			).equals(day2);
	}

	/**
	 * A missing expiration date counts as never expiring.
	 */
	public static boolean isExpired(UserCredit userCredit) {
		if (userCredit.getExpirationDate() == null) {
			return false;
		}
		if (DateTimeUtils.isInPast(userCredit.getExpirationDate())) {
			return true;
		}
		return false;
	}

	/**
	 * Changes the calendar in place, keeping its date and time zone.
	 */
	public static void setNoonTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

}
