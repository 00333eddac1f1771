// Stand-in for the ad SDK com.anythink: native ad loader of one placement.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

public class ATNative extends ATBaseAd {
    static final String FORMAT = "Native";
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId, FORMAT);
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, while the real SDK loads over the network and calls
     * back later.
     */
    public void makeAdRequest() {
        AdError error = fill();
        if (listener == null) return;
        if (error == null) listener.onNativeAdLoaded();
        else listener.onNativeAdLoadFail(error);
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        return isAdReady() ? new NativeAd(placementId) : null;
    }
}
