/*
 * Profile tab that links to the agreements and feedback screens and shows a fixed version label.
 * When LCAppcation.getInstance().isShowAd(1) allows it, it also hosts a banner ad. The banner is
 * built and attached to its container in initView and set up with the placement id and a show
 * scenario, then loaded one second later through mHandler. Its listener shows the container when
 * an ad is displayed and hides it when the ad is closed. onDestroy undoes this in reverse: it
 * cancels any pending load, detaches the banner and destroys it.
 */
package com.talvalix.ridesharehelper.fragment.wode;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.base.BaseActivity;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {
    private static final String TAG = "MineFragment";
    LinearLayout line_ysgl;
    LinearLayout line_yjfk;
    LinearLayout line_dqbb;
    private ATBannerView mBannerView;
    private TextView tvVersion;
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    private ATRewardVideoAd mRewardVideoAd;
    private FrameLayout mBannerViewContainer;
    private final Handler mHandler = new Handler();
    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        line_ysgl=fvbi(R.id.line_ysgl);
        line_yjfk=fvbi(R.id.line_yjfk);
        line_dqbb=fvbi(R.id.line_dqbb);
        tvVersion=fvbi(R.id.tv_app_version);
        mBannerViewContainer = fvbi(R.id.adview_container);
        // When ads are off, mBannerView stays null and no load is scheduled, which is why
        // onDestroy null-checks it. Keep this order: addBannerViewToContainer silently does
        // nothing if the banner has not been created yet.
        if (LCAppcation.getInstance().isShowAd(1)) {
            initBannerView();
            addBannerViewToContainer();
            mBannerView.setPlacementId(LCAppcation.bannerAdId);
            // This scenario string must equal the scenarioId set in getBannerATShowConfig, so both
            // calls name the same scenario.
            ATBannerView.entryAdScenario(LCAppcation.bannerAdId, "banner_ad_show_1");
            mBannerView.setShowConfig(getBannerATShowConfig());
            // The load runs 1000 ms later on the main looper; onDestroy drops it if still pending.
            mHandler.postDelayed(this::loadBannerAd,
                    1000);
        }
        tvVersion.setText("1.0.0");

    }

    @Override
    protected void initClick() {
        line_ysgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClass(AgreementActivity.class);
            }
        });

        line_yjfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toClass(FeedBackActivity.class);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null clears every callback and message queued on this handler, not only the
        // banner load.
        mHandler.removeCallbacksAndMessages(null);
        if (mBannerViewContainer != null) {
            mBannerViewContainer.removeAllViews();
        }
        // The banner is detached from its container before destroy, so the container never holds a
        // destroyed view.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
    }



    private void initBannerView() {
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // Most callbacks only log. onBannerShow and onBannerClose are the only ones that change
        // visibility, and onBannerShow also forwards the ad info to MainActivity.reportInfo.
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo atAdInfo, boolean isRefresh) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isRefresh);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + atAdInfo.toString() + " networkConfirmInfo:" + atNetworkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow:" + entity.toString());
                mBannerViewContainer.setVisibility(View.VISIBLE);
                MainActivity.reportInfo(entity);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // The banner and its container are both set to GONE, so the empty slot takes no
                // space. A later onBannerShow makes the container visible again but not the banner
                // view; only loadBannerAd restores both.
                mBannerView.setVisibility(View.GONE);
                mBannerViewContainer.setVisibility(View.GONE);
                Log.i(TAG, "onBannerClose:" + entity.toString());

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
        mBannerView.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());


    }

    private void loadBannerAd() {
        // The SDK init call runs on every load, just before the banner is used, not once in
        // initView.
        SDKUtil.initSDK(getActivity());
        mBannerView.setVisibility(View.VISIBLE);
        mBannerViewContainer.setVisibility(View.VISIBLE);
        Map<String, Object> localMap = new HashMap<>();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Width is the full screen width in pixels, and height is 90 dp converted to pixels. At a
        // density of 3.0 that height is 270 px.
        localMap.put("key_width", displayMetrics.widthPixels);
        localMap.put("key_height", dip2px(90));
        mBannerView.setLocalExtra(localMap);
        mBannerView.setNativeAdCustomRender(new BaseActivity.NativeAdCustomRender(getActivity()));
        mBannerView.loadAd();
    }

    private void addBannerViewToContainer() {
        if (mBannerViewContainer != null && mBannerView != null) {
            // The banner fills the container's width and copies the height from the container's
            // own layout params, so the slot size is set there rather than here.
            mBannerViewContainer.addView(mBannerView, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mBannerViewContainer.getLayoutParams().height));
        }
    }

    private ATShowConfig getBannerATShowConfig() {
        ATShowConfig.Builder atShowConfigBuilder = new ATShowConfig.Builder();
        atShowConfigBuilder.scenarioId("banner_ad_show_1");
        atShowConfigBuilder.showCustomExt("banner_ad_show_custom_ext");
        return atShowConfigBuilder.build();
    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast so the result rounds to the nearest
     * pixel. For example, 90 dp at density 2.75 gives 247.5 + 0.5 = 248.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
