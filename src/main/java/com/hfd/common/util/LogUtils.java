/*
 * Writes error-level log messages under the fixed tag LogUtils.
 */
package com.hfd.common.util;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.e("LogUtils", msg);
    }
}
