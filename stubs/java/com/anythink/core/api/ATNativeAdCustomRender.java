// Stand-in for the ad SDK com.anythink: app hook that renders a native ad served for another format.
package com.anythink.core.api;

import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeMaterial material, ATNativePrepareInfo prepareInfo);
}
