/*
 * Shared constants for the app: API parameter names, error codes, price modification and extra
 * types with their display labels, intent and bundle keys, UI animation durations, URLs and
 * priority levels. Fields in an interface are implicitly public static final, so an implementing
 * class can use them unqualified.
 */
package com.renlebex.util;

public interface BaseConstants {

    /**
     * Numeric gender codes used by the API: female is 2 and male is 1.
     */
    int API_GENDER_VALUE_FEMALE = 2;
    int API_GENDER_VALUE_MALE = 1;

    String API_SUBVERSION = "1.25";

    /**
     * Request parameter names, as the server expects them.
     */
    String API_PARAM_PHONE = "phone";
    String API_PARAM_USER_ID = "user_id";
    String API_PARAM_ACTIVITY_ID = "activity_id";
    String API_PARAM_CAMP = "camp";
    String API_PARAM_DROP_IN = "drop_in";
    String API_PARAM_SERIES = "series";
    String API_PARAM_DATE = "date";
    String API_PARAM_PAGE = "page";
    String API_PARAM_SEARCH = "search";
    String API_PARAM_CATEGORY = "category";
    String API_PARAM_DATE_NIGHT = "date_night";
    String API_PARAM_GROWNUPS = "grown_ups";
    String API_PARAM_GROWNUPS_ONLY = "grown_ups_only";
    String API_PARAM_FREE = "free";
    String API_PARAM_INDOOR = "indoor";
    String API_PARAM_OUTDOOR = "outdoor";
    String API_PARAM_ONLINE = "online";
    String API_PARAM_DAY_PASS = "day_pass";
    String API_PARAM_WAITLISTED = "waitlisted";
    String API_PARAM_SHOW_SERIES = "show_series";
    String API_PARAM_OFFERS_DISCOUNT = "offers_discount";
    String API_PARAM_SOLD_OUT = "sold_out";
    String API_PARAM_PAID = "paid";
    String API_PARAM_LATITUDE = "latitude";
    String API_PARAM_LONGITUDE = "longitude";
    String API_PARAM_DROP_OFF = "drop_off";
    String API_PARAM_DISTANCE = "distance";
    String API_PARAM_COUNT = "count";
    String API_PARAM_SORT_BY_DISTANCE = "sort_by_distance";
    String API_PARAM_NE_LAT = "ne_lat";
    String API_PARAM_NE_LNG = "ne_lng";
    String API_PARAM_SW_LAT = "sw_lat";
    String API_PARAM_SW_LNG = "sw_lng";
    /**
     * By common convention, a trailing "[]" sends several values under one key, one entry per
     * value.
     */
    String API_PARAM_DATES = "dates[]";
    String API_PARAM_MONTHS = "months[]";
    String API_PARAM_DAY = "day[]";
    String API_PARAM_LOCATIONS = "location_ids[]";
    String API_PARAM_PAST = "past";

    /**
     * Error codes compared with server responses; note that API_ERROR_NO_EMAIL holds
     * "invalid_email".
     */
    String API_ERROR_NO_EMAIL = "invalid_email";
    String API_ERROR_INVALID_PASSWORD = "invalid_password";
    String API_ERROR_NO_ENROLLMENT = "no_enrollment";
    String API_ERROR_INVALID_PASSWORD_TOKEN = "invalid_password_token";
    String API_ERROR_CHARGE_FAILED = "charge_failed";
    String API_ERROR_NO_PROVIDER = "no_provider";
    String API_ERROR_NO_AUTH_TOKEN = "no_auth_token";
    String API_ERROR_INVALID_AUTH_TOKEN = "invalid_auth_token";

    /**
     * Price deduction types; their values match MODIFICATION_TYPE_TRIAL and
     * MODIFICATION_TYPE_PRO_RATA below.
     */
    String API_PRICE_DEDUCTION_TYPE_TRIAL = "trial";
    String API_PRICE_DEDUCTION_PRO_RATA = "pro_rata";

    String API_DISCOUNT_ADDITIONAL_ATTENDEE = "additional_attendee";

    /**
     * Each key's value equals its own name, so the keys stay distinct as long as the names do.
     */
    String KEY_CATEGORY = "KEY_CATEGORY";
    String KEY_TITLE = "KEY_TITLE";
    String KEY_CALLER = "KEY_CALLER";
    String KEY_EVENT_PACKAGE = "KEY_EVENT_PACKAGE";
    String KEY_EVENT = "KEY_EVENT";
    String KEY_RESERVATION = "KEY_RESERVATION";
    String KEY_KID = "KEY_KID";
    String KEY_TAB_INDEX = "KEY_TAB_INDEX";
    String KEY_USER_CREDIT = "KEY_USER_CREDIT";
    String KEY_TOAST_MESSAGE = "KEY_TOAST_MESSAGE";
    String KEY_TOAST_DURATION_LONG = "KEY_TOAST_DURATION_LONG";
    String KEY_ERROR = "KEY_ERROR";
    String KEY_USER = "KEY_USER";
    String KEY_USER_ID = "KEY_USER_ID";
    String KEY_REQUEST = "KEY_REQUEST";
    String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
    String KEY_CAREGIVER = "KEY_CAREGIVER";
    String KEY_SEARCH_QUERY = "KEY_SEARCH_QUERY";
    String KEY_PRODUCT = "KEY_PRODUCT";
    String KEY_MEMBERSHIP = "KEY_MEMBERSHIP";
    String KEY_SKIP = "KEY_SKIP";
    String KEY_STARTED_FOR_RESULT = "KEY_STARTED_FOR_RESULT";
    String KEY_PAYMENT_CARD = "KEY_PAYMENT_CARD";
    String KEY_DATA_CHANGED = "KEY_DATA_CHANGED";
    String KEY_COMPLETED_FORM_FIELDS = "KEY_COMPLETED_FORM_FIELDS";
    String KEY_URL = "KEY_URL";
    String KEY_RESET_PASSWORD_TOKEN = "KEY_RESET_PASSWORD_TOKEN";
    String KEY_FILTER = "KEY_FILTER";
    String KEY_VENUES = "KEY_VENUES";
    String KEY_VENUE = "KEY_VENUE";
    String KEY_DEEPLINK_ALERT = "KEY_DEEPLINK_ALERT";
    String KEY_SALABLE = "KEY_SALABLE";
    String KEY_ALLOW_CATEGORY_SELECTION = "KEY_ALLOW_CATEGORY_SELECTION";
    String KEY_ASKED_TO_COMPLETE_THE_FORM = "KEY_ASKED_TO_COMPLETE_THE_FORM";
    String KEY_CUSTOMER = "KEY_CUSTOMER";
    String KEY_EXTRAS_TO_ADD = "KEY_EXTRAS_TO_ADD";
    String KEY_WAITLIST_TOKEN = "KEY_WAITLIST_TOKEN";

    String LOAD_RESERVATION_COULD_NOT_LOAD_EVENT_ERROR = "LOAD_RESERVATION_COULD_NOT_LOAD_EVENT_ERROR";

    /**
     * Both durations are 500.
     */
    int PURCHASE_PANEL_ANIMATION_DURATION = 500;
    int TOOLBAR_TITLE_ANIMATION_DURATION = 500;

    /**
     * Type codes of price modifications: tax is "sales_tax", the service fee is "service" and the
     * admin fee is "admin".
     */
    String MODIFICATION_TYPE_TAX = "sales_tax";
    String MODIFICATION_TYPE_SERVICE_FEE = "service";
    String MODIFICATION_TYPE_ADMIN_FEE = "admin";
    String MODIFICATION_TYPE_DISCOUNT = "discount";
    String MODIFICATION_TYPE_TRIAL = "trial";
    String MODIFICATION_TYPE_PRO_RATA = "pro_rata";

    /**
     * Extra types: before care, after care, or anything else.
     */
    String EXTRA_TYPE_PRECARE = "precare";
    String EXTRA_TYPE_AFTERCARE = "aftercare";
    String EXTRA_TYPE_OTHER = "other";

    /**
     * Privacy policy pages; the CCPA link is the same page with a fragment.
     */
    String URL_PRIVACY_POLICY = "https://www.care.com/explore/privacy";
    String URL_CCPA = "https://www.care.com/explore/privacy#ccpa";

    /**
     * Human-readable modification labels, kept separate from the type codes above.
     */
    String MODIFICATION_NAME_EARLY_BIRD_DISCOUNT = "Early bird";
    String MODIFICATION_NAME_TRIAL_DISCOUNT = "Trial";
    String MODIFICATION_NAME_PRO_RATA = "Pro rata";
    String MODIFICATION_NAME_ADMIN_FEE = "Admin";
    String MODIFICATION_NAME_SALES_TAX = "Sales tax";
    String MODIFICATION_NAME_SERVICE_FEE = "Service";
    String MODIFICATION_NAME_SIBLING_DISCOUNT = "Sibling discount";

    /**
     * User agent string set for web views.
     */
    String WEBVIEW_USER_AGENT = "Galore Android";

    /**
     * App-side error identifier, not a server code.
     */
    String FACEBOOK_ERROR_NO_EMAIL = "FACEBOOK_ERROR_NO_EMAIL";

    String V_1 = "v1";

    /**
     * Priorities increase from 0 to 2, so they can be compared numerically.
     */
    int PRIORITY_LOW = 0;
    int PRIORITY_MEDIUM = 1;
    int PRIORITY_HIGH = 2;

}
