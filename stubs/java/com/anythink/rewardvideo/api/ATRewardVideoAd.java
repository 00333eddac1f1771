// Stand-in for the ad SDK com.anythink: reward video loader of one placement.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATBaseAd {
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId, ATRewardVideoAutoAd.FORMAT);
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, unlike the real SDK, which loads over the network and
     * calls back later.
     */
    public void load() {
        AdError error = fill();
        if (listener == null) return;
        if (error == null) listener.onRewardedVideoAdLoaded();
        else listener.onRewardedVideoAdFailed(error);
    }
}
