// Stand-in for the ad SDK com.anythink: banner view showing a placeholder ad inside itself.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;
    private ATAdSourceStatusListener sourceListener;
    private ATAdRevenueListener revenueListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        ATBaseAd.entryAdScenario(placementId, scenarioId);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ignored here, while the SDK applies these settings to the ads it shows.
     */
    public void setShowConfig(ATShowConfig showConfig) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Any non-empty placement id fills, and all callbacks fire before this returns, unlike the
     * SDK, which loads over the network and calls back later.
     */
    public void loadAd() {
        AdError error = ATBaseAd.fill("Banner", placementId, sourceListener);
        if (error != null) {
            if (listener != null) listener.onBannerFailed(error);
            return;
        }
        if (listener != null) listener.onBannerLoaded();
        removeAllViews();
        addView(ATBaseAd.placeholder(getContext()), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ATAdInfo info = new ATAdInfo(placementId, "Banner");
        if (listener != null) listener.onBannerShow(info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
