/*
 * Wraps one private SharedPreferences file named app in static methods. init must run before get
 * or put, since both use the field it sets.
 */
package com.solravex.net.net.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values, kept by type: a value reads back as the type it was put as. */
public class SharePreferenceUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /** The stored value, or fallback when none is stored. */
    public static Object get(String key, Object fallback) {
        // Reading through getAll returns the value as it was stored, so no typed getter can fail
        // on a type mismatch.
        Object value = preferences.getAll().get(key);
        return value == null ? fallback : value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its String.valueOf text: putting the Double 1.5 reads
            // back as the String 1.5.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        editor.apply();
    }
}
