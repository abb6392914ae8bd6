/*
 * Wraps the default SharedPreferences of the given context with one save and one fetch method each
 * for String, int, long and boolean values. Each save edits and applies a single key, and each
 * fetch reads one key with a caller-supplied default.
 */
package com.telteza.banglarhymes.utility;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {
    /**
     * apply() updates memory at once and writes to disk in the background, so it returns without
     * waiting and reports no failure.
     */
    public static void saveStringInSP(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * The third argument is the default returned when the key is absent, not a value to store.
     */
    public static String fetchStringFromSP(Context context, String key, String value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, value);
    }

    public static void saveIntInSP(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Reading a key that was stored with another type, such as a String, throws
     * ClassCastException.
     */
    public static int fetchIntFromSP(Context context, String key, int value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, value);
    }

    public static void saveLongInSP(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long fetchLongFromSP(Context context, String key, long value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, value);
    }

    public static void saveBooleanInSP(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean fetchBooleanFromSP(Context context, String key, boolean value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, value);
    }
}
