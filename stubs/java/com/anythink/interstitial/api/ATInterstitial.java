// Stand-in for the ad SDK com.anythink: interstitial loader of one placement.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATBaseAd {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId, ATInterstitialAutoAd.FORMAT);
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, unlike the real SDK, which loads over the network and
     * calls back later.
     */
    public void load() {
        AdError error = fill();
        if (listener == null) return;
        if (error == null) listener.onInterstitialAdLoaded();
        else listener.onInterstitialAdLoadFail(error);
    }
}
