/*
 * Application class that saves itself for getInstance and initializes SPUtils and ToastUtil at
 * startup. Its static fields hold ad identifiers and on/off switches read across the app, and
 * isShowAd combines them.
 */
package com.talvalix.ridesharehelper;

import android.app.Application;

import com.hfd.common.util.SPUtils;
import com.hfd.common.util.ToastUtil;

public class LCAppcation extends Application {
    private static LCAppcation instance;

    public static String oaid, brand, appId, appKey, splashAdId, bannerAdId, interstitialAdId, rewardVideoAdId, naviteAdId;
    public static boolean adOpen, splashOpen, bannerOpen, interstitialOpen, rewardVideoOpen, naviteOpen;

    public static LCAppcation getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SPUtils.init(getApplicationContext());
        ToastUtil.init(getApplicationContext());
    }

    /** 0 splash, 1 banner, 2 interstitial, 3 reward video, 4 native. */
    public boolean isShowAd(int type) {
        // The master switch wins: with adOpen false, isShowAd(0) is false even when splashOpen is
        // true. Unknown codes also give false.
        if (!adOpen) {
            return false;
        }
        switch (type) {
            case 0: return splashOpen;
            case 1: return bannerOpen;
            case 2: return interstitialOpen;
            case 3: return rewardVideoOpen;
            case 4: return naviteOpen;
            default: return false;
        }
    }
}
