/*
 * Turns a JSON number or string into a Date. One regex splits a string into date, optional time,
 * fraction and zone offset, and the parts are set on a Calendar in the zone the offset names. JSON
 * null and blank strings give null; objects, arrays and strings that don't match fail with
 * JsonParseException.
 */
package com.renlebex.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the API's dates:
 * - ISO-8601 date-times, e.g. "2026-12-14T10:00:00-05:00", "2026-12-14T15:00:00.000Z"; without a
 *   zone the time is taken in the device's zone.
 * - plain dates "yyyy-MM-dd", as midnight in the device's zone.
 * - numbers, as epoch milliseconds.
 */
public class DateJsonDeserializer implements JsonDeserializer<Date> {

    /**
     * Groups: 1 to 3 are year, month and day; 4 and 5 hour and minute; 6 seconds; 7 the fraction;
     * 8 the offset as Z, +hh, +hhmm or +hh:mm. A space may stand in for the T.
     */
    private static final Pattern ISO_8601 = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})"
            + "(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?)?");

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Not a date: " + json);
        }

        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            // A number is taken as milliseconds since the epoch, so no zone is involved.
            return new Date(primitive.getAsLong());
        }

        String text = primitive.getAsString().trim();
        if (text.isEmpty()) {
            return null;
        }

        Matcher m = ISO_8601.matcher(text);
        // matches() requires the whole trimmed text to fit, so trailing characters are rejected.
        if (!m.matches()) {
            throw new JsonParseException("Not a date: " + text);
        }

        TimeZone zone = TimeZone.getDefault();
        String offset = m.group(8);
        if (offset != null) {
            if (offset.equals("Z")) {
                zone = TimeZone.getTimeZone("UTC");
            } else {
                // The offset becomes GMT±hh:mm: "-05:00" gives GMT-05:00, "+0530" gives GMT+05:30,
                // and "+01" gives GMT+01:00.
                String digits = offset.substring(1).replace(":", "");
                String hours = digits.substring(0, 2);
                String minutes = digits.length() > 2 ? digits.substring(2) : "00";
                zone = TimeZone.getTimeZone("GMT" + offset.charAt(0) + hours + ":" + minutes);
            }
        }

        Calendar calendar = Calendar.getInstance(zone);
        // Clears the fields the instance took from the current time, so unset fields, milliseconds
        // above all, are zero.
        calendar.clear();
        // Calendar months count from 0, so a month of 12 becomes 11; missing time parts are 0, so
        // a plain date lands on midnight.
        calendar.set(Integer.parseInt(m.group(1)),
                     Integer.parseInt(m.group(2)) - 1,
                     Integer.parseInt(m.group(3)),
                     m.group(4) != null ? Integer.parseInt(m.group(4)) : 0,
                     m.group(5) != null ? Integer.parseInt(m.group(5)) : 0,
                     m.group(6) != null ? Integer.parseInt(m.group(6)) : 0);
        if (m.group(7) != null) {
            // Only the first three fraction digits are milliseconds.
            String fraction = (m.group(7) + "00").substring(0, 3);
            calendar.set(Calendar.MILLISECOND, Integer.parseInt(fraction));
        }
        return calendar.getTime();
    }
}
