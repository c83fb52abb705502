/*
 * Static getters and setters over one private SharedPreferences file. The int key is stored as its
 * decimal string, so key 42 is the entry "42".
 */
package com.renlebex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlebex.BaseApp;

public class PrefsUtils {
    private static final String FILE_NAME = "preferences.file";

    public static String getString(int key) {
        SharedPreferences preferences = BaseApp.CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns null when the key was never written.
        return preferences.getString(String.valueOf(key), null);

    }
    public static void setString(int key, String value) {
        // commit writes synchronously and blocks the calling thread until the file is stored;
        // setBoolean and setLong do the same.
        BaseApp.CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(String.valueOf(key), value)
            .commit();

    }

    public static boolean getBoolean(int key, boolean def) {
        SharedPreferences preferences = BaseApp.CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(String.valueOf(key), def);

    }

    public static void setBoolean(int key, boolean value) {
        BaseApp.CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(String.valueOf(key), value)
            .commit();

    }

    public static long getLong(int key, long def) {
        SharedPreferences preferences = BaseApp.CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(String.valueOf(key), def);

    }

    public static void setLong(int key, long value) {
        BaseApp.CONTEXT.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putLong(String.valueOf(key), value)
            .commit();

    }

    /**
     * A missing key counts as 0, so the first call stores 1. The read and the write are separate
     * calls with no lock between them.
     */
    public static void increment(int key) {
        long currentValue = getLong(key, 0);
        setLong(key, currentValue + 1);
    }
}
