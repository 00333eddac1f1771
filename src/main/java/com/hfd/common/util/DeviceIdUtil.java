/*
 * Returns the device brand from Android's build information.
 */
package com.hfd.common.util;

import android.os.Build;

public class DeviceIdUtil {
    public static String getBrand() {
        return Build.BRAND;
    }
}
