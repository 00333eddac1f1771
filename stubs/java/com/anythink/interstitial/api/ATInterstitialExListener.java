// Stand-in for the ad SDK com.anythink: interstitial load and show events.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialExListener extends ATInterstitialAutoEventListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);
}
