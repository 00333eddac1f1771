/*
 * Reads and writes one private preferences file named config. init must run first, since every
 * call uses the static sp and it is null until then.
 */
package com.hfd.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Shared preferences whose value type follows the default (get) or the value (set). */
public class SPUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * getParam("k", 0) reads an int and returns an Integer. A String or any other default is read
     * as a string through toString, and a null default gives null for a missing key.
     */
    public static Object getParam(String key, Object def) {
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, def == null ? null : def.toString());
    }

    /**
     * Other objects are stored as their toString, and a null value removes the key. apply writes
     * in the background.
     */
    public static void setParam(String key, Object value) {
        SharedPreferences.Editor e = sp.edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value == null ? null : value.toString());
        e.apply();
    }
}
