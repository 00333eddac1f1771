// Stand-in for the ad SDK com.anythink: reward video auto-loading and playing by placement.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAutoAd {
    static final String FORMAT = "RewardedVideo";
    private static ATRewardVideoAutoLoadListener listener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener loadListener) {
        listener = loadListener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            AdError error = ATBaseAd.fill(FORMAT, id, null);
            if (listener == null) continue;
            if (error == null) listener.onRewardVideoAutoLoaded(id);
            else listener.onRewardVideoAutoLoadFail(id, error);
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) ATBaseAd.clear(FORMAT, id);
    }

    /**
     * Ignored in this stub, while the real SDK sends these extras with the placement's ad
     * requests.
     */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static boolean isAdReady(String placementId) {
        return ATBaseAd.isReady(FORMAT, placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATRewardVideoAutoEventListener l, ATAdRevenueListener revenueListener) {
        ATAdInfo info = new ATAdInfo(placementId, FORMAT);
        if (!isAdReady(placementId)) {
            l.onRewardedVideoAdPlayFailed(new AdError("no ad ready for placement " + placementId), info);
            return;
        }
        // Nothing plays: start, revenue, end, reward and close fire at once, and the reward is
        // always granted.
        l.onRewardedVideoAdPlayStart(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        l.onRewardedVideoAdPlayEnd(info);
        l.onReward(info);
        l.onRewardedVideoAdClosed(info);
    }
}
