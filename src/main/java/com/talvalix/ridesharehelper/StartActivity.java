/*
 * Runs the launch screen: it gets the user's consent, loads ad settings from a server, and then
 * opens either a splash ad screen or the main screen. setView shows a consent dialog only until
 * the "isAgree" flag is stored, then calls getAdIdInfo. That method copies the server reply into
 * static fields on LCAppcation and always ends in infaceGetSuccess, even on error.
 * infaceGetSuccess starts the ad SDK and, when splash ads are switched on, builds and loads the
 * splash ad. A delayed task on mHandler then picks the next screen and finishes this one.
 */
package com.talvalix.ridesharehelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.DeviceIdUtil;
import com.hfd.common.util.LogUtils;
import com.hfd.common.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;
import com.talvalix.ridesharehelper.bean.AdIdInfo;
import com.talvalix.ridesharehelper.dialog.FristDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StartActivity extends BaseActivity{
    private static final String TAG = "StartActivity";
    private ATSplashAd mSplashAd;
    /**
     * Carries the 3000 ms navigation task posted by infaceGetSuccess; onDestroy clears it.
     */
    private final Handler mHandler = new Handler();
    @Override
    protected int setLayout() {
        return R.layout.activity_start;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setView() {
        // Defaults to false, so the dialog appears on first launch and until infaceGetSuccess
        // stores true.
        Boolean isAgree = (boolean) SPUtils.getParam("isAgree",false);
        if (!isAgree){
            FristDialog fristDialog = new FristDialog(StartActivity.this);
            fristDialog.show();
            fristDialog.setOnDialogClickListener(new FristDialog.OnDialogClickListener() {

                @Override
                public void onSureClickListener() {
                    fristDialog.dismiss();
                    // Accepting continues into the same flow as a returning user; quitting closes
                    // the screen without any network call.
                    getAdIdInfo(1);
                }

                @Override
                public void onQuitClickListener() {
                    fristDialog.dismiss();
                    finish();
                }
            });
        }else {
            getAdIdInfo(1);
        }
    }

    @Override
    protected void setClick() {

    }


    @Override
    protected void onDestroy() {
        // Drops the pending navigation task so it cannot start another screen or call finish after
        // this activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mSplashAd != null) {
            // Detaches the listeners so the ad object no longer calls back into this destroyed
            // activity or its inner listener class.
            mSplashAd.setAdListener(null);
            mSplashAd.setAdDownloadListener(null);
            mSplashAd.setAdSourceStatusListener(null);
            mSplashAd.setAdMultipleLoadedListener(null);
        }
        super.onDestroy();
    }


    /**
     * Creates the splash ad for the given placement but does not load it; loadAd must run
     * afterwards.
     */
    private void initSplashAd(String placement) {

        final Configuration mConfiguration = this.getResources().getConfiguration();
        final int ori = mConfiguration.orientation;
        DisplayMetrics dm = getResources().getDisplayMetrics();

        int width;
        int height;

        // Reduces the longer side to 85% of the screen. For example, a portrait 1080x2400 screen
        // gives 1080 wide by 2040 high.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            width = (int) (dm.widthPixels * 0.85);
            height = dm.heightPixels;
        } else {
            width = dm.widthPixels;
            height = (int) (dm.heightPixels * 0.85);
        }



        mSplashAd = new ATSplashAd(this, placement, new ATSplashExListenerImpl(), 5000);
        // Passes the computed size to the ad SDK through its local-extra map under the keys it
        // reads.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        mSplashAd.setLocalExtra(localMap);

        mSplashAd.setAdSourceStatusListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
        mSplashAd.setAdRevenueListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.AdRevenueListenerImpl());


    }
    /**
     * Does nothing unless initSplashAd has already created mSplashAd.
     */
    private void loadAd() {

        if (mSplashAd != null) {
            mSplashAd.setNativeAdCustomRender(new com.talvalix.ridesharehelper.ad.base.BaseActivity.NativeAdCustomRender(this));
            mSplashAd.loadAd();
        }
    }
    /**
     * Runs from the delayed task in infaceGetSuccess, so the ad has had about three seconds to
     * load.
     */
    private void showAd() {


        if (mSplashAd == null) {
            return;
        }

        // Records the entry into the show scenario before readiness is checked, so it is logged
        // whether or not an ad gets shown.
        ATSplashAd.entryAdScenario(LCAppcation.splashAdId, "splash_ad_show_1");


        // If the ad is ready, a separate activity displays it using the placement id. Otherwise
        // the user goes straight to MainActivity.
        if (mSplashAd.isAdReady()) {
            Intent intent = new Intent(StartActivity.this, SplashAdShowActivity.class);
            intent.putExtra("placementId", LCAppcation.splashAdId);
            startActivity(intent);
        } else {
            startActivity( new Intent(StartActivity.this, MainActivity.class));
        }


    }
    /**
     * Only writes diagnostics. It runs right after loadAd, so it reports the cache state at the
     * moment loading starts.
     */
    private void isAdReady() {



        if (mSplashAd.checkAdStatus().isReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
        } else {
            Log.i(TAG, "SplashAd isn't ready to show.");
        }

        List<ATAdInfo> Caches = mSplashAd.checkValidAdCaches();

        Log.i(TAG, "Valid Cahce size:" + (Caches != null ? Caches.size() : 0));
        if ( Caches != null) {
            for (ATAdInfo cache : Caches) {
                Log.i(TAG, "\nCahce detail:" + cache.toString());
            }
        }
    }
    /**
     * Every callback here only logs. Screen changes are driven by the timer in infaceGetSuccess,
     * not by these ad events.
     */
    private class ATSplashExListenerImpl implements ATSplashExListener {


        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback---------：" + entity.toString() + " isSuccess = " + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm--------- entity = " + entity.toString());
        }

        @Override
        public void onAdLoaded(boolean isTimeout) {
            Log.i(TAG, "onAdLoaded---------isTimeout:" + isTimeout);
        }

        @Override
        public void onAdLoadTimeout() {
            Log.i(TAG, "onAdLoadTimeout---------");
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            Log.i(TAG, "onAdShow---------:" + entity.toString());
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            Log.i(TAG, "onAdClick---------:" + entity.toString());
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo extra) {
            Log.i(TAG, "onAdDismiss---------:" + entity.toString());
        }


    }

    /**
     * Starts two independent async requests: the OAID lookup, which triggers reportUserInfo, and
     * the ad-settings query, which leads to infaceGetSuccess.
     */
    private void getAdIdInfo(int isToMian){
        //获取oa id
        UMConfigure.getOaid(this, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // Stored before reportUserInfo runs because that method reads the static field
                // rather than taking a parameter.
                LCAppcation.oaid =  oaid;
                reportUserInfo();
            }
        });
        LCAppcation.brand = DeviceIdUtil.getBrand();
        Map<String, String> params = new HashMap<>();
        params.put("name", LCAppcation.brand);
        params.put("appName", getString(R.string.app_name));
        // Sends a fixed version string, not one read from the package.
        params.put("version", "1.0.0");
        String url = "https://api.example/prod-api/app/system/adInfo/queryByParams";
        HttpBuiler.getInfo(url,params).build().execute(new GenericsCallback<AdIdInfo>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure still moves startup forward, using whatever ad settings
                // LCAppcation already holds.
                infaceGetSuccess(isToMian);
            }

            @Override
            public void onResponse(AdIdInfo response, int id) {
                if (response.getCode() ==200){
                    if (null != response.getData()){
                        for (int i = 0;i<response.getData().size();i++){
                            // Each pass reads index 0, so the values copied always come from the
                            // first entry of the list.
                            AdIdInfo.Data data = response.getData().get(0);
                            if (data != null){
                                LCAppcation.adOpen = data.getGlobalEnabled();
                                LCAppcation.appId = data.getAppId();
                                LCAppcation.appKey = data.getAppKey();


                                LCAppcation.splashAdId = data.getSplashId();
                                LCAppcation.bannerAdId = data.getBannerId();
                                LCAppcation.interstitialAdId = data.getInterstitialId();
                                LCAppcation.rewardVideoAdId = data.getRewardVideoId();
                                LCAppcation.naviteAdId = data.getNaviteId();

                                LCAppcation.splashOpen = data.getSplashEnabled();
                                LCAppcation.bannerOpen = data.getBannerEnabled();
                                LCAppcation.interstitialOpen = data.getInterstitialEnabled();
                                LCAppcation.rewardVideoOpen = data.getRewardVideoEnabled();
                                LCAppcation.naviteOpen = data.getNaviteEnabled();
                            }
                        }
                    }
                    // Both the 200 path and the non-200 path continue the same way. Only the field
                    // assignments differ.
                    infaceGetSuccess(isToMian);
                }else {
                    infaceGetSuccess(isToMian);
                }

            }
        });
    }

    /**
     * isToMian 0 opens MainActivity at once. Any other value, and every call shown passes 1, goes
     * through the splash-ad path.
     */
    private void infaceGetSuccess(int isToMian){
        // The SDK is started after the settings fields are copied, on success and on error alike.
        SDKUtil.initSDK(getApplicationContext());

        if (isToMian == 0){
            // Written in both branches, so the consent dialog is not shown again once this point
            // is reached.
            SPUtils.setParam("isAgree",true);
            toClass(MainActivity.class);
            finish();
        }else {
            SPUtils.setParam("isAgree",true);
            //进行开屏广告的显示操作
            if (LCAppcation.getInstance().isShowAd(0)){//开关
              initSplashAd(LCAppcation.splashAdId);
              loadAd();

              isAdReady();
            }
            // Waits 3000 ms to give the ad time to load. For example, if loading takes 1.2 s,
            // showAd finds it ready at 3 s; if it takes 4 s, MainActivity opens instead.
            mHandler.postDelayed(() -> {
                // Checks the switch again at run time, so the branch follows the switch's value
                // three seconds later.
                if (LCAppcation.getInstance().isShowAd(0)) {
                    showAd();
                }else {

                    toClass(MainActivity.class);
                }
                // Closes the launch screen after handing off, so Back does not return to it.
                finish();


            }, 3000);
        }
    }


    /**
     * Static so the OAID listener can call it. It reads app name, brand and OAID from LCAppcation
     * at call time.
     */
    public static void reportUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("appName", LCAppcation.getInstance().getString(R.string.app_name));
        params.put("platform", LCAppcation.brand);
        params.put("oaId", LCAppcation.oaid);
        params.put("weishiAppId", "10014");
        String url = "https://api.example/weash-api/appUser/v2/saveAppUserInfo";
        // Posts the map as a JSON string body rather than as form parameters.
        HttpBuiler.postString(url).content(JsonUtil.toJson(params)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, and a successful reply is ignored, so startup never
                // waits on this request.
                LogUtils.e("reportUserInfo错误"+ e.getMessage());
            }

            @Override
            public void onResponse(PublicData response, int id) {

            }
        });
    }

}
