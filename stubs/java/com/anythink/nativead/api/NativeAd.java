// Stand-in for the ad SDK com.anythink: one placeholder self-render native ad.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;

public class NativeAd extends ATBaseAd {
    private final ATNativeMaterial material;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView adView;

    NativeAd(String placementId) {
        super(placementId, ATNative.FORMAT);
        material = new ATNativeMaterial(placementId);
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * Always false in this stub, while the real SDK returns true for template-rendered express
     * ads.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        adView = new ATNativeAdView(container.getContext());
        if (selfRenderView != null) {
            if (selfRenderView.getParent() instanceof ViewGroup) {
                ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
            }
            adView.addView(selfRenderView);
        }
        container.addView(adView);
    }

    public void prepare(ATNativeView container, ATNativePrepareInfo prepareInfo) {
        ATAdInfo info = info();
        if (prepareInfo != null) {
            for (View v : prepareInfo.getClickViewList()) {
                v.setOnClickListener(view -> {
                    if (eventListener != null) eventListener.onAdClicked(adView, info);
                });
            }
            if (prepareInfo.getCloseView() != null) {
                prepareInfo.getCloseView().setOnClickListener(view -> {
                    if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, info);
                });
            }
        }
        // Impression and revenue are reported as soon as prepare runs, while the real SDK waits
        // until the ad is actually seen.
        if (eventListener != null) eventListener.onAdImpressed(adView, info);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
