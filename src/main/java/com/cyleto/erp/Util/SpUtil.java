/*
 * Wraps SharedPreferences reads with type-specific defaults, and writes that pick the editor call
 * from the value's runtime type. Deadline values keep a companion long under the key plus
 * "_saveTime". getPropertyWithDeadline compares that time with the clock against one static limit.
 */
package com.cyleto.erp.Util;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Typed reads and writes of SharedPreferences. A value written "with deadline" also stores its
 * save time, and reads back as "" once the time limit (setTimeLimit, one day until set) has
 * passed.
 */
public class SpUtil {
    private static final String SAVE_TIME_SUFFIX = "_saveTime";
    /**
     * Static, so one limit applies to every preferences file and caller. setTimeLimit takes an
     * int, so at most about 24.8 days can be set.
     */
    private static long timeLimit = 24 * 60 * 60 * 1000L;

    public static void setTimeLimit(int millis) {
        timeLimit = millis;
    }

    /**
     * As with SharedPreferences itself, a key stored under another type throws ClassCastException
     * instead of returning the default.
     */
    public static String getProperty(SharedPreferences sp, String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean getProperty(SharedPreferences sp, String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static int getProperty(SharedPreferences sp, String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static long getProperty(SharedPreferences sp, String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static float getProperty(SharedPreferences sp, String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public static void setProperty(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        put(editor, key, value);
        // apply writes asynchronously: readers see the change at once, but it may reach disk
        // later.
        editor.apply();
    }

    /**
     * Writes every entry of the map in one commit.
     */
    public static void setProperty(SharedPreferences sp, Map<String, ?> values) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            put(editor, entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its string and must be read back with the String getter.
            // For example, a Double 1.5 is stored as "1.5".
            editor.putString(key, value.toString());
        }
    }

    public static void removeProperty(SharedPreferences sp, String key) {
        sp.edit().remove(key).apply();
    }

    public static void setPropertyWithDeadline(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).putLong(key + SAVE_TIME_SUFFIX, System.currentTimeMillis()).apply();
    }

    public static String getPropertyWithDeadline(SharedPreferences sp, String key) {
        // A key written without a save time reads as 0 here, so it counts as expired and returns
        // "".
        long saveTime = sp.getLong(key + SAVE_TIME_SUFFIX, 0);
        // The test is strictly greater, so a value exactly timeLimit old is still returned.
        if (System.currentTimeMillis() - saveTime > timeLimit) {
            return "";
        }
        return sp.getString(key, "");
    }
}
