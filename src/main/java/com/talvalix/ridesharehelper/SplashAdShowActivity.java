/*
 * Creates a splash ad with the SDK in setData, shows it in the container once it is ready or
 * loaded, and reports each impression through MainActivity.reportInfo. A load timeout, a no-ad
 * error, the ad's dismissal or a skip tap each lead to toMain, which opens MainActivity and
 * finishes this screen.
 */
package com.talvalix.ridesharehelper;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.hfd.common.base.BaseActivity;

/**
 * Shows the splash ad of the "placementId" extra; dismissing or skipping it opens MainActivity.
 */
public class SplashAdShowActivity extends BaseActivity {
    private static final String TAG = "SplashAdShowActivity";
    private ATSplashAd mSplashAd;
    private FrameLayout mContainer;
    private TextView tvSkip;
    /**
     * Set by the first toMain call. A later call, such as onAdDismiss after a skip tap, returns at
     * once, so MainActivity starts only once.
     */
    private boolean mGone;

    @Override
    protected int setLayout() {
        return R.layout.splash_ad_show;
    }

    @Override
    protected void setView() {
        mContainer = fvbi(R.id.splash_ad_container);
        tvSkip = fvbi(R.id.splash_ad_skip);
    }

    @Override
    protected void setData() {
        mSplashAd = new ATSplashAd(this, getIntent().getStringExtra("placementId"), new ATSplashExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback: " + adInfo + " isSuccess = " + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + adInfo);
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                // Shows the ad whether or not isTimeout is set.
                mSplashAd.show(SplashAdShowActivity.this, mContainer);
            }

            @Override
            public void onAdLoadTimeout() {
                toMain();
            }

            @Override
            public void onNoAdError(AdError adError) {
                // There is nothing to show, so leave for the main screen.
                Log.i(TAG, "onNoAdError: " + adError.getFullErrorInfo());
                toMain();
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                MainActivity.reportInfo(adInfo);
            }

            @Override
            public void onAdClick(ATAdInfo adInfo) {
                Log.i(TAG, "onAdClick: " + adInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
                toMain();
            }
        }, 5000);
        mSplashAd.setAdRevenueListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.AdRevenueListenerImpl());
        // An ad the SDK already has ready is shown at once; otherwise loading starts and
        // onAdLoaded shows the ad.
        if (mSplashAd.isAdReady()) {
            mSplashAd.show(this, mContainer);
        } else {
            mSplashAd.loadAd();
        }
    }

    @Override
    protected void setClick() {
        // Skip works even before any ad appears, since it depends only on the view.
        tvSkip.setOnClickListener(v -> toMain());
    }

    private void toMain() {
        if (mGone) {
            return;
        }
        // Marked before navigating, so any callback arriving during toClass or finish is ignored.
        mGone = true;
        toClass(MainActivity.class);
        finish();
    }
}
