/*
 * Integer preference keys numbered in blocks of hundreds; CURRENT_PROVIDER_ID is read with
 * PrefsUtils.getLong in FormattingUtils.
 */
package com.renlebex.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Key {
    /**
     * Source-only marker annotations. Inside Key, the simple names Long, Boolean and String mean
     * these annotations, not the java.lang types.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Long {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Boolean {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface String {

    }

    public static final int FIRST_LAUNCH = 100;
    public static final int SKIP_CUSTOMER_IDENTITY_CHECK = 101;
    public static final int HAVE_WE_SHOWN_POST_NOTIFICATIONS_PERMISSION_RATIONALE = 102;

    public static final int CURRENT_PROVIDER_ID = 200;

    public static final int USER_JSON = 300;
    public static final int LAST_KNOWN_EMAIL = 301;
    public static final int FACEBOOK_ACCESS_TOKEN = 302;
    public static final int SEARCH_SUGGESTIONS_JSON = 303;
}
