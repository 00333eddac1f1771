/*
 * Not a screen: a holder of static nested classes that plug into the ad SDK. Two of them only log
 * SDK events under the tag AdBase. The third renders native ads by inflating layout_native_self
 * and filling it through SelfRenderViewUtil.
 */
package com.talvalix.ridesharehelper.ad.base;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.util.SelfRenderViewUtil;

/**
 * Ad listeners and the native render shared by the screens.
 */
public class BaseActivity {
    private static final String TAG = "AdBase";

    /**
     * Logs each ad source's fill or failure, with the SDK's full error text on failure.
     */
    public static class ATAdSourceStatusListenerImpl implements ATAdSourceStatusListener {
        @Override
        public void onAdSourceLoadFilled(ATAdInfo adInfo) {
            Log.i(TAG, "onAdSourceLoadFilled: " + adInfo);
        }

        @Override
        public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
            Log.i(TAG, "onAdSourceLoadFail: " + adInfo + " " + adError.getFullErrorInfo());
        }
    }

    /**
     * Attached to the splash ad in SplashAdShowActivity; it only logs each paid event.
     */
    public static class AdRevenueListenerImpl implements ATAdRevenueListener {
        @Override
        public void onAdRevenuePaid(ATAdInfo adInfo) {
            Log.i(TAG, "onAdRevenuePaid: " + adInfo);
        }
    }

    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        /**
         * Used for inflation and binding, and held for as long as the render lives.
         */
        private final Context context;

        public NativeAdCustomRender(Context context) {
            this.context = context;
        }

        @Override
        public View getMediationViewFromNativeAd(ATNativeMaterial material, ATNativePrepareInfo prepareInfo) {
            // Inflated with a null parent, so the layout's root layout params are dropped and the
            // SDK can attach the view where it needs.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_native_self, null);
            SelfRenderViewUtil.bindSelfRenderView(context, material, view, prepareInfo);
            return view;
        }
    }
}
