/*
 * Collects analytics properties into a per-instance JSON object and sends them through one
 * Mixpanel client shared by all instances. init must run first to create that client and identify
 * a stored user. Until then, every call that reaches the client throws inside its try block, and
 * the exception is only reported to Crashlytics. The put overloads turn dates, numbers, flags,
 * lists and a Filter into strings or string arrays, and return this so calls chain. track, the
 * super-property methods and savePeopleProperties then send whatever has built up, and the object
 * is never cleared between sends.
 */
package com.renlebex.util;

import android.content.Context;

import com.renlebex.model.User;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseMixpanelUtils {
    /**
     * Shared by every instance and set only by init; getDistinctId reports null while it is unset.
     */
    protected static MixpanelAPI sMixpanelApi;

    public static final String EVENT_WEBSITE_VIEW = "Website View";

    public static final String PROPERTY_LINK = "LINK";
    public static final String PROPERTY_USER_EMAIL = "EMAIL";
    public static final String PROPERTY_SEARCH_TERM = "SEARCH TERM";
    public static final String PROPERTY_CATEGORY = "CATEGORY";
    public static final String PROPERTY_CATEGORY_UPCOMING = "Upcoming";
    public static final String PROPERTY_CATEGORY_PAST = "Past";

    public static final String PROPERTY_FILTER_FREE = "FREE";
    public static final String PROPERTY_FILTER_PAID = "PAID";
    public static final String PROPERTY_FILTER_INDOOR = "INDOOR";
    public static final String PROPERTY_FILTER_OUTDOOR = "OUTDOOR";
    public static final String PROPERTY_FILTER_DISCOUNT = "DISCOUNT";
    public static final String PROPERTY_FILTER_SERIES = "SERIES";
    public static final String PROPERTY_FILTER_DATE_NIGHT = "DATE NIGHT";
    public static final String PROPERTY_FILTER_CAMP = "CAMP";
    public static final String PROPERTY_FILTER_DROP_OFF = "DROP OFF";
    public static final String PROPERTY_FILTER_DROP_IN = "DROP IN";
    public static final String PROPERTY_FILTER_DAY_PASS = "DAY PASS";
    public static final String PROPERTY_FILTER_FOR_GROWN_UPS = "FOR GROWN UPS";
    public static final String PROPERTY_FILTER_WAITLISTED = "WAITLISTED";
    public static final String PROPERTY_FILTER_SOLD_OUT = "SOLD OUT";
    public static final String PROPERTY_FILTER_DAY_OF_WEEK = "DAY_OF_WEEK";
    public static final String PROPERTY_FILTER_DATES = "FILTER DATES";
    public static final String PROPERTY_FILTER_LOCATIONS_IDS = "LOCATIONS IDS";

    public static final String PEOPLE_PROPERTY_FIRST_NAME = "$first_name";
    public static final String PEOPLE_PROPERTY_LAST_NAME = "$last_name";
    public static final String PEOPLE_PROPERTY_EMAIL = "$email";
    public static final String PEOPLE_PROPERTY_PHONE = "$phone";
    public static final String PEOPLE_PROPERTY_CREATED = "$created";

    private static final String SUPER_PROPERTY_TIME_ZONE = "TIME ZONE";

    /**
     * Built once in the static block and shared, so tracked dates come out in UTC whatever the
     * device's zone is.
     */
    private static final SimpleDateFormat sFormatterUtc;
    static {
        sFormatterUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sFormatterUtc.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Failures are recorded, not thrown. If getInstance fails, the client stays unset; if identify
     * fails, the client is kept but unidentified. When a stored user id exists, it becomes the
     * distinct id, so events attach to that user.
     */
    public static void init(final Context context, final String token) {
        try {
            sMixpanelApi = MixpanelAPI.getInstance(context, token);
            if (UserLocalData.getId() != null) {
                sMixpanelApi.identify(UserLocalData.getId().toString());
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public static String getDistinctId() {
        return (sMixpanelApi != null) ? sMixpanelApi.getDistinctId() : null;
    }

    /**
     * Created lazily by the first put or track and kept across sends, so later events from the
     * same instance also carry the keys added earlier.
     */
    JSONObject props;

    public void track(final String event) {
        try {
            if (props == null) {
                props = new JSONObject();
            }

            // Written on every call, replacing any earlier time-zone value, with whatever
            // TimeZoneUtils returns for the device's default zone ID.
            props.put(SUPER_PROPERTY_TIME_ZONE, TimeZoneUtils.get(TimeZone.getDefault().getID()));

            sMixpanelApi.track(event, props);
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Registers each accumulated key as a super property, which the client then attaches to later
     * events; does nothing if nothing has been put yet.
     */
    public void setSuperProperties() {
        try {
            if (props != null) {
                sMixpanelApi.registerSuperProperties(props);
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Same as setSuperProperties, except that keys already registered keep their existing values.
     */
    public void setSuperPropertiesOnce() {
        try {
            if (props != null) {
                sMixpanelApi.registerSuperPropertiesOnce(props);
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Adds each accumulated value to the matching registered super property, then registers the
     * sums. optLong yields 0 for a missing key, so a key not yet registered registers as its own
     * value. With a registered 3 and a put "2", the key becomes 5. The sums also overwrite props,
     * so a second call with no new puts adds again: 5 plus 5 gives 10.
     */
    public void incrementSuperProperties() {
        try {
            if (props != null) {
                JSONObject propsAll = sMixpanelApi.getSuperProperties();

                for (Iterator<String> it = props.keys(); it.hasNext();) {
                    String key = it.next();
                    long valAll = propsAll.optLong(key) + props.optLong(key);
                    props.put(key, valAll);
                }

                sMixpanelApi.registerSuperProperties(props);
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Puts the user's fields under the reserved $ people keys, identifies the people profile by
     * user id, then sets every key in props on it, including ones put or tracked earlier. A null
     * user throws at the first getter, so nothing is sent.
     */
    public void savePeopleProperties(final User _User) {
        try {
            put(PEOPLE_PROPERTY_FIRST_NAME, _User.getFirstName());
            put(PEOPLE_PROPERTY_LAST_NAME, _User.getLastName());
            put(PEOPLE_PROPERTY_EMAIL, _User.getEmail());
            put(PEOPLE_PROPERTY_PHONE, _User.getPhone());
            put(PEOPLE_PROPERTY_CREATED, _User.getCreated());

            sMixpanelApi.getPeople().identify(String.valueOf(_User.getId()));
            sMixpanelApi.getPeople().set(props);
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Every scalar overload converts its value and ends here. A key or value judged empty by
     * StringUtils is dropped without storing anything.
     */
    public BaseMixpanelUtils put(final String key, final String val) {
        try {
            if (!StringUtils.empty(key) && !StringUtils.empty(val)) {
                if (props == null) {
                    props = new JSONObject();
                }

                props.put(key, val);
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return this;
    }

    public BaseMixpanelUtils put(final String key, final Date val) {
        if ((key != null) && (val != null)) {
            try {
                put(key, sFormatterUtc.format(val));
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return this;
    }

    /**
     * Stored as its decimal string, so the property reaches the client as text rather than a
     * number.
     */
    public BaseMixpanelUtils put(final String key, final Integer val) {
        if ((key != null) && (val != null)) {
            try {
                put(key, String.valueOf(val));
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return this;
    }

    public BaseMixpanelUtils put(final String key, final Long val) {
        if ((key != null) && (val != null)) {
            try {
                put(key, String.valueOf(val));
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return this;
    }

    /**
     * Uses Java's string form of a double, so 2.0 is sent as "2.0" and large values use exponent
     * form, e.g. 1e10 becomes "1.0E10".
     */
    public BaseMixpanelUtils put(final String key, final Double val) {
        if ((key != null) && (val != null)) {
            try {
                put(key, String.valueOf(val));
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return this;
    }

    /**
     * Only a true flag maps to a string; false and unset both pass null on to the string overload.
     */
    public BaseMixpanelUtils put(final String key, final YesNo val) {
        if ((key != null) && (val != null)) {
            try {
                put(key, val.getValue());
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return this;
    }

    public BaseMixpanelUtils put(final String key, final OnOff val) {
        if ((key != null) && (val != null)) {
            try {
                put(key, val.getValue());
            }
            catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return this;
    }

    /**
     * Stores each element's toString in a JSON array under the key, replacing any earlier value. A
     * null element throws before the array is stored, so the whole key is skipped and the
     * exception recorded.
     */
    public BaseMixpanelUtils put(final String key, final List<?> vals) {
        try {
            if (!StringUtils.empty(key) && !BaseUtils.empty(vals)) {
                if (props == null) {
                    props = new JSONObject();
                }

                List<String> result = new ArrayList<>();
                for (Object val : vals) {
                    result.add(val.toString());
                }

                props.put(key, new JSONArray(result));
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return this;
    }

    /**
     * Flattens a search filter into properties. An exception partway through keeps the keys
     * already put and skips the rest.
     */
    public BaseMixpanelUtils put(Filter filter) {
        if (filter == null) {
            return this;
        }

        try {
            if (Utils.notEmpty(filter.getDates())) {
                List<String> dates = new ArrayList<>();
                for (SimpleDate date : filter.getDates()) {
                    // Each date is moved to noon, then formatted without zero padding; month 3,
                    // day 5 gives "<year>-3-5".
                    dates.add(DateTimeUtils.format("yyyy-M-d", DateTimeUtils.dateWithNoonTime(date)));
                }
                put(PROPERTY_FILTER_DATES, dates);
            }

            // Every month value except 0, 7, 13 and 19 becomes its own key; for example, "3" adds
            // "3 MONTHS" with the value "On".
            for (String month : filter.getMonths()) {
                switch (month) {
                    case "0":
                    case "7":
                    case "13":
                    case "19":
                        break;
                    default:
                        put(month + " MONTHS", new OnOff(true));
                        break;
                }
            }

            if (Utils.notEmpty(filter.getDaysOfWeekParam())) {
                put(PROPERTY_FILTER_DAY_OF_WEEK, filter.getDaysOfWeekParam());
            }

            // Adds one key per activity type; OnOff turns a false flag into null, the same as an
            // unset one.
            put(PROPERTY_FILTER_DATE_NIGHT, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.DATE_NIGHT)));
            put(PROPERTY_FILTER_DROP_OFF, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.DROP_OFF)));
            put(PROPERTY_FILTER_DROP_IN, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.DROP_IN)));
            put(PROPERTY_FILTER_FREE, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.FREE)));
            put(PROPERTY_FILTER_PAID, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.PAID)));
            put(PROPERTY_FILTER_INDOOR, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.INDOOR)));
            put(PROPERTY_FILTER_OUTDOOR, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.OUTDOOR)));
            put(PROPERTY_FILTER_DISCOUNT, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.DISCOUNT)));
            put(PROPERTY_FILTER_SERIES, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.SERIES)));
            put(PROPERTY_FILTER_CAMP, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.CAMP)));
            put(PROPERTY_FILTER_DAY_PASS, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.DAY_PASS)));
            put(PROPERTY_FILTER_FOR_GROWN_UPS, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.FOR_GROWNUPS)));
            put(PROPERTY_FILTER_SOLD_OUT, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.SOLD_OUT)));
            put(PROPERTY_FILTER_WAITLISTED, new OnOff(filter.getActivityTypeFlag(Filter.ActivityType.WAITLISTED)));

            // Venue ids are converted to strings so the list overload sends them as a string
            // array.
            if (Utils.notEmpty(filter.getVenueIds())) {
                List<String> ids = new ArrayList<>();
                for (Long id : filter.getVenueIds()) {
                    ids.add(id.toString());
                }
                put(PROPERTY_FILTER_LOCATIONS_IDS, ids);
            }
        }
        catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return this;
    }

    /**
     * Maps true to "On", and both false and null to null, so put cannot tell a false flag from an
     * unset one.
     */
    public static class OnOff {
        Boolean flag;
        public OnOff(Boolean flag) {
            this.flag = flag;
        }
        public String getValue() {
            if (this.flag == null) {
                return null;
            }
            return this.flag ? "On" : null;
        }
    }

    /**
     * Same mapping as OnOff, with "Yes" as the value for true.
     */
    public static class YesNo {
        Boolean flag;
        public YesNo(Boolean flag) {
            this.flag = flag;
        }
        public String getValue() {
            if (this.flag == null) {
                return null;
            }
            return this.flag ? "Yes" : null;
        }
    }
}
