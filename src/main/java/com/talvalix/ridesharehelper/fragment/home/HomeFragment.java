/*
 * Builds the home screen from two entry blocks that open TutorialActivity with a type extra, a
 * fixed three-item HomeAdapter list that opens KnowledgeActivity, and an optional native ad.
 * initView must run before initClick and initData, because both use the views it looks up. When
 * the ad is enabled, initData creates the ATNative loader, requests an ad sized to the container,
 * and two seconds later shows it if one is cached. The shown NativeAd lives in mNativeAd; the
 * lifecycle callbacks pause and resume it, and the close button or onDestroy releases it through
 * destroyYsAd.
 */
package com.talvalix.ridesharehelper.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.hfd.common.base.BaseFragment;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.base.BaseActivity;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;
import com.talvalix.ridesharehelper.ad.util.SelfRenderViewUtil;
import com.talvalix.ridesharehelper.bean.HomeBean;
import com.talvalix.ridesharehelper.fragment.Adapter.HomeAdapter;
import com.talvalix.ridesharehelper.fragment.knowledge.KnowledgeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    private static final String TAG = HomeFragment.class.getSimpleName();
    private LinearLayout llGd, llDd;

    private List<HomeBean> list;
    private HomeAdapter adapter;

    private RecyclerView rvHome;

    /**
     * mATNative loads and caches ads for one placement. mNativeAd is the single ad currently
     * rendered into mATNativeView and is null when none is shown, which the lifecycle methods rely
     * on.
     */
    private ATNative mATNative;
    private ATNativeView mATNativeView;
    private View mSelfRenderView;
    private NativeAd mNativeAd;
    /**
     * Bound to the creating thread's Looper and used only for the delayed show; onDestroy clears
     * it so that show cannot run after destruction.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void initView() {
        llDd = fvbi(R.id.ll_home_dd);
        llGd = fvbi(R.id.ll_home_gd);
        rvHome = fvbi(R.id.rv_home);
        // The ad container and the self-render template both come from fragment_home; the template
        // is filled and passed to renderAdContainer only for non-express ads.
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);
    }

    @Override
    protected void initClick() {
        llGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both blocks start TutorialActivity and differ only in the type extra: 1 here and
                // 0 for llDd.
                Intent intent = new Intent(mContext, TutorialActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        llDd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TutorialActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The list is rebuilt on each initData call, and each entry's getType() becomes the "type"
        // extra KnowledgeActivity receives on tap.
        list = new ArrayList<>();
        list.add(new HomeBean("如何成为顺风车主", R.mipmap.img_kn_1, 0, false));
        list.add(new HomeBean("平台的注意和使用说明", R.mipmap.img_kn_2, 1, false));
        list.add(new HomeBean("顺风车相关问题", R.mipmap.img_kn_3, 2, false));

        adapter = new HomeAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvHome.setLayoutManager(linearLayoutManager);
        rvHome.setAdapter(adapter);

        adapter.setOnHomeClickListener(homeBean -> {
            Intent intent = new Intent(mContext, KnowledgeActivity.class);
            intent.putExtra("title", homeBean.getTitle());
            intent.putExtra("type", homeBean.getType());
            startActivity(intent);
        });

        // isShowAd gates the whole ad path; when it returns false, mATNative stays null and
        // mNativeAd is never set, so the lifecycle methods skip all ad work.
        if (LCAppcation.getInstance().isShowAd(4)){
            // The loader must exist before loadYsAd and isYsAdReady, which both dereference
            // mATNative.
            initYsATNativeAd(LCAppcation.naviteAdId);
            int width;
            // Before the first layout pass the container reports width 0, so the screen width is
            // used instead.
            if (mATNativeView.getWidth() != 0) {
                width = mATNativeView.getWidth();
            } else {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                width = displayMetrics.widthPixels;
            }
            // Keeps a 4:3 ratio with integer division; for example, a width of 1080 gives 1080 * 3
            // / 4 = 810.
            int height = width * 3 / 4;
            loadYsAd(width, height);
            isYsAdReady();
            // After a fixed 2000 ms the scenario is entered and the ad is shown only if one has
            // loaded by then. There is no retry, so a slower load leaves the container untouched.
            mHandler.postDelayed(() -> {
                // Uses the same scenario id as getYsATShowConfig, so the entry and the show fall
                // under one scenario.
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                if (isYsAdReady())
                    showYsAd();

            }, 2000);
        }
    }


    @Override
    public void onResume() {
        // Forwarded only while an ad is displayed; mNativeAd is null before showYsAd succeeds and
        // after destroyYsAd.
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed show so it cannot touch views or the loader after the fragment
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        destroyYsAd();
        // mATNative is null when ads were disabled, so its listeners are cleared only if the
        // loader was created.
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Built fresh for each show; scenarioId ties the show to the scenario entered in initData, and
     * showCustomExt attaches a fixed custom extra string.
     */
    private ATShowConfig getYsATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    protected void printLogOnUI(String msg) {

    }

    private void exitYsNativePanel() {
        destroyYsAd();
    }

    /**
     * Repeat calls are harmless because of the null check and the reset to null; a close-button
     * tap followed by onDestroy releases the ad only once.
     */
    public void destroyYsAd() {
        if (mNativeAd != null) {
            // The container is emptied and hidden, so the layout collapses where the ad was,
            // before the ad object is released.
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            //Call this method when it is destroyed.
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    private void initYsATNativeAd(String placementId) {
        // This listener only reports load success or failure through printLogOnUI; showing is
        // driven separately by the timed check in initData.
        mATNative = new ATNative(getActivity(), placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                printLogOnUI("onNativeAdLoaded load success...");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                printLogOnUI("onNativeAdLoadFail load fail...：" + adError.getFullErrorInfo());
            }
        });

        // Ad source status events go to the shared implementation nested in BaseActivity.
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    private void loadYsAd(int adWidth, int adHeight) {
        // The SDK is initialized before every request. key_width and key_height carry the size
        // computed in initData to the request as local extras.
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", adWidth);
        localMap.put("key_height", adHeight);
        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    /**
     * Returns the loader's ready flag; the cache list is only logged, with a null list counted as
     * size 0.
     */
    private boolean isYsAdReady() {
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);
        List<ATAdInfo> atAdInfoList = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (atAdInfoList != null ? atAdInfoList.size() : 0));
        if (atAdInfoList != null) {
            for (ATAdInfo adInfo : atAdInfoList) {
                Log.i(TAG, "\nCahce detail:" + adInfo.toString());
            }
        }
        return isReady;
    }

    private void showYsAd() {
        // getNativeAd takes an ad from the loader's cache and returns null when none is available,
        // which leads to the else branch.
        NativeAd nativeAd = mATNative.getNativeAd(getYsATShowConfig());
        if (nativeAd != null) {
            // Only one ad is kept: any previously shown ad is destroyed before the new one
            // replaces it.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            //Listen for priced ads
            nativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            //Set ATNativeEventListener to listen for the ad interaction
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdImpressed:\n" + entity.toString());
                    // Only impressions are passed on to MainActivity.reportInfo; clicks and video
                    // events are just logged.
                    MainActivity.reportInfo(entity);
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    printLogOnUI("onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    printLogOnUI("onAdVideoProgress");
                }
            });

            //Set the callback for ads “dislike”
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Closing through the dislike button tears the ad down via destroyYsAd, which
                    // also nulls mNativeAd so later lifecycle calls skip it.
                    exitYsNativePanel();
                }
            });

            // Cleared before rendering so views from an earlier ad do not stay in the container.
            mATNativeView.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            try {
                // Created before the branch so the self-render path can fill it and prepare,
                // further down, receives it on both paths.
                nativePrepareInfo = new ATNativePrepareExInfo();
                // Express ads render their own layout, so no template is passed. Self-rendered ads
                // first have their material bound into mSelfRenderView, which then becomes the
                // container's content.
                if (mNativeAd.isNativeExpress()) {
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                // Exceptions from binding or rendering are printed, and the method still goes on
                // to prepare and show the container.
                e.printStackTrace();
            }

            // Download progress on the CTA applies only to self-rendered ads whose prepared CTA
            // view is a TextView.
            if (!mNativeAd.isNativeExpress()) {
                // interaction type 1: download ad, CTA text follows the download state
                if (mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1 && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                    // Each callback maps one download state to a CTA label: start and update offer
                    // pausing, pause offers resuming, finish offers installing, failure offers
                    // starting again, and install offers opening the app.
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                            // These callbacks change a TextView, so each one posts its work to the
                            // UI thread through the hosting activity.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");

                                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });


                        }

                        @Override
                        public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });

                        }

                        @Override
                        public void onInstalled(ATAdInfo entity, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("打开应用");
                                    printLogOnUI("onInstalled appName:" + appName);
                                }
                            });
                        }
                    });
                }
            }

            // 准备广告容器所需的信息
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            // Made visible here because destroyYsAd hides the container; without this, an ad shown
            // after an earlier one was closed would stay hidden.
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            // Reached when the cache has no ad; mNativeAd and the container keep their previous
            // state.
            printLogOnUI("this placement no cache!");
        }
    }

}
