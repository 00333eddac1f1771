/*
 * Initializes the ad SDK once per process with LCAppcation.appId and appKey, which must be set
 * before the first call. Later calls return at once.
 */
package com.talvalix.ridesharehelper.ad.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.talvalix.ridesharehelper.LCAppcation;

public class SDKUtil {
    private static boolean inited;

    public static void initSDK(Context context) {
        if (inited) {
            return;
        }
        inited = true;
        ATSDK.init(context.getApplicationContext(), LCAppcation.appId, LCAppcation.appKey);
    }
}
