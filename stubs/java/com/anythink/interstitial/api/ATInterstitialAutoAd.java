// Stand-in for the ad SDK com.anythink: interstitial auto-loading and showing by placement.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

public class ATInterstitialAutoAd {
    static final String FORMAT = "Interstitial";
    private static ATInterstitialAutoLoadListener listener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener loadListener) {
        listener = loadListener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            AdError error = ATBaseAd.fill(FORMAT, id, null);
            if (listener == null) continue;
            if (error == null) listener.onInterstitialAutoLoaded(id);
            else listener.onInterstitialAutoLoadFail(id, error);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) ATBaseAd.clear(FORMAT, id);
    }

    public static boolean isAdReady(String placementId) {
        return ATBaseAd.isReady(FORMAT, placementId);
    }

    /**
     * Nothing is shown here: show, revenue and close fire at once, whereas the real SDK opens a
     * full-screen ad and reports close only when the user dismisses it.
     */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener l, ATAdRevenueListener revenueListener) {
        if (!isAdReady(placementId)) {
            l.onInterstitialAdVideoError(new AdError("no ad ready for placement " + placementId));
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, FORMAT);
        l.onInterstitialAdShow(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        l.onInterstitialAdClose(info);
    }
}
