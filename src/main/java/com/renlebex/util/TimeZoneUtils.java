package com.renlebex.util;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Readable names for time zone ids, for analytics.
 */
public class TimeZoneUtils {

    /**
     * The zone's long standard-time name in US English, e.g. "America/New_York" gives "Eastern
     * Standard Time". An id the device does not know is returned as it is.
     */
    public static String get(String tzId) {
        if (tzId == null) {
            return null;
        }
        TimeZone timeZone = TimeZone.getTimeZone(tzId);
        // getTimeZone falls back to GMT for an unknown id, so an id that comes back different
        // means the device lacks that zone.
        if (!timeZone.getID().equals(tzId)) {
            return tzId;
        }
        return timeZone.getDisplayName(false, TimeZone.LONG, Locale.US);
    }
}
