/*
 * Stores every value as its String.valueOf text in the private preferences file "share_data" and
 * reads it back as a string.
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored texts. get answers the default when the key is missing.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        // A null object is stored as the text "null". apply writes to disk in the background, but
        // get sees the new value at once.
        sp(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // The default must be a String or null; any other type makes this cast throw
        // ClassCastException.
        return sp(context).getString(key, (String) defaultObject);
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
