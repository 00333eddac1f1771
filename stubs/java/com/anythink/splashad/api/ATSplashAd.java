// Stand-in for the ad SDK com.anythink: splash ad showing a placeholder in the app's container.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

public class ATSplashAd extends ATBaseAd {
    private ATSplashExListener listener;

    /**
     * fetchAdTimeout is ignored here, and onAdLoadTimeout and onAdDismiss are never called, unlike
     * the real SDK.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        super(placementId, "Splash");
        this.listener = listener;
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = fill();
        if (listener == null) return;
        if (error == null) listener.onAdLoaded(false);
        else listener.onNoAdError(error);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady()) return;
        container.removeAllViews();
        container.addView(placeholder(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ATAdInfo info = info();
        if (listener != null) listener.onAdShow(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
    }
}
