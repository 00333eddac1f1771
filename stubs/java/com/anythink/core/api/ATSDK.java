// Stand-in for the ad SDK com.anythink: SDK start-up.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    static String appId;
    static String appKey;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        Log.i("ATSDK", "init appId=" + appId + " appKey=" + appKey);
    }
}
