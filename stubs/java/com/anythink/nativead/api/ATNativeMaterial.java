// Stand-in for the ad SDK com.anythink: content of a placeholder self-render ad.
package com.anythink.nativead.api;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ATNativeMaterial {
    private final String placementId;

    ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "广告";
    }

    public String getDescriptionText() {
        return "广告位 " + placementId;
    }

    public String getCallToActionText() {
        return "查看详情";
    }

    public Drawable getMainImage() {
        return new ColorDrawable(0xFF3F7FBF);
    }

    /** 0: opens a page, 1: downloads an app. */
    public int getNativeAdInteractionType() {
        return 0;
    }
}
