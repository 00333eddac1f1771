/*
 * Shows a set of tool entries that each open a web page in WebActivity, with an optional native ad
 * beneath them. initView binds the views and initClick gives each entry a fixed url and title.
 * When the application allows ads, initData creates the ATNative loader, requests an ad sized to
 * the ad container, and two seconds later shows the cached ad if one is ready. showAd swaps in the
 * new NativeAd, attaches event, close and download listeners, and renders it as an express ad or
 * through the self-render view. The lifecycle overrides forward pause and resume to the current
 * ad, and onDestroy releases the ad and any pending callback.
 */
package com.talvalix.ridesharehelper.fragment.tool;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseFragment;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.base.BaseActivity;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;
import com.talvalix.ridesharehelper.ad.util.SelfRenderViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具
 */

public class ToolFragment extends BaseFragment {

    private static final String TAG = ToolFragment.class.getSimpleName();
    /**
     * Tool entries bound in initView. In initClick each one gets a click listener that opens one
     * fixed web page.
     */
    TextView tv_jsq;
    TextView tv_rmbdxzh;
    TextView tv_dwhs;
    TextView tv_shysjsq;
    TextView tv_rqjsq;
    TextView tv_wnl;
    TextView tv_glnlzh;
    TextView tv_nlrycx;

    /**
     * UI View and Data
     */
    private ATNativeView mATNativeView;
    private View mSelfRenderView;
    private final List<String> mData = new ArrayList<>();

    /**
     * TopOn ad related
     */
    private ATNative mATNative;
    /**
     * The ad currently rendered in mATNativeView, or null. showAd replaces it and destroyAd clears
     * it, and the pause, resume and destroy overrides act on it only when it is non-null.
     */
    private NativeAd mNativeAd;
    /**
     * Holds the delayed show callback posted in initData. onDestroy removes all of its pending
     * messages so that callback is dropped once the fragment is destroyed.
     */
    private final Handler mHandler = new Handler();

    public static final String NATIVE_SELF_RENDER_TYPE = "1";
    public static final String NATIVE_EXPRESS_TYPE = "2";


    @Override
    protected void initView() {
        tv_jsq = fvbi(R.id.tv_jsq);
        tv_rmbdxzh = fvbi(R.id.tv_rmbdxzh);
        tv_dwhs = fvbi(R.id.tv_dwhs);
        tv_shysjsq = fvbi(R.id.tv_shysjsq);
        tv_rqjsq = fvbi(R.id.tv_rqjsq);
        tv_wnl = fvbi(R.id.tv_wnl);
        tv_glnlzh = fvbi(R.id.tv_glnlzh);
        tv_nlrycx = fvbi(R.id.tv_nlrycx);

        // mATNativeView is the container the ad is rendered into. mSelfRenderView is the layout
        // that is filled with ad material when the ad is not an express ad.
        mATNativeView = fvbi(R.id.native_ad_view);
        mSelfRenderView = fvbi(R.id.native_selfrender_view);

    }

    @Override
    protected void initClick() {
        // Every entry below follows the same pattern: a Bundle with a "url" key and a "title" key
        // is handed to toClass to start WebActivity, so adding a tool only takes another listener
        // of this form.
        tv_jsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/weight-converter");
                bundle.putString("title", "重量转换器");
                toClass(WebActivity.class, bundle);
            }
        });

        tv_rmbdxzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/area-converter");
                bundle.putString("title", "面积单位转换器");
                toClass(WebActivity.class, bundle);
            }
        });

        tv_dwhs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/volume-converter");
                bundle.putString("title", "体积单位转换器");
                toClass(WebActivity.class, bundle);
            }
        });

        tv_rqjsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/retirement-time-query");
                bundle.putString("title", "退休年龄查询");
                toClass(WebActivity.class, bundle);
            }
        });

        tv_wnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/woman-clothing-size");
                bundle.putString("title", "女装尺码查询");
                toClass(WebActivity.class, bundle);
            }
        });

        tv_glnlzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/man-clothing-size");
                bundle.putString("title", "男装尺码查询");
                toClass(WebActivity.class, bundle);
            }
        });

        tv_nlrycx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://toolonline.net/child-clothe-size");
                bundle.putString("title", "小孩服装尺码查询");
                toClass(WebActivity.class, bundle);
            }
        });


    }

    @Override
    protected void initData() {
        // The whole ad path runs only when the application's isShowAd check passes for argument 4.
        // Otherwise the fragment shows just the tool entries.
        if (LCAppcation.getInstance().isShowAd(4)) {
            //init ATNative, loadAd.
            initATNativeAd(LCAppcation.naviteAdId);
            // If the container has not been measured yet, its width is 0, so the screen width is
            // used instead. The height is three quarters of the width, e.g. 1080 px gives 1080 * 3
            // / 4 = 810 px, and integer division drops any fraction.
            int loadWidth = 0;
            if (mATNativeView.getWidth() != 0) {
                loadWidth = mATNativeView.getWidth();
            } else {
                loadWidth = getResources().getDisplayMetrics().widthPixels;
            }
            int loadHeight = loadWidth * 3 / 4;
            loadAd(loadWidth, loadHeight);
            // Logs readiness right after the request is made. The decision to show the ad is made
            // by the delayed check below.
            isAdReady();

            // The request is asynchronous, so showing waits two seconds, enters the same scenario
            // id that getATShowConfig uses, and calls showAd only if an ad is ready by then. If no
            // ad is ready, nothing retries.
            mHandler.postDelayed(() -> {
                /*
                    entry the native ad scenario
                 */
                ATNative.entryAdScenario(LCAppcation.naviteAdId, "native_ad_show_1");
                //check whether the ad is ready for showing
                if (isAdReady())
                    //can show ad
                    showAd();
            }, 2000);
        }

    }

    /**
     * Builds the config passed to getNativeAd. Its scenario id matches the one entered in
     * initData, so both calls refer to the same scenario.
     */
    private ATShowConfig getATShowConfig() {
        /*
            set the scenario for the ad
         */
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }



    /**
     * Runs when the user taps the ad's close button. It clears mData, then removes and destroys
     * the current ad.
     */
    private void exitNativePanel() {
        mData.clear();
        destroyAd();
    }

    /**
     * Does nothing when no ad is held. Otherwise it empties and hides the container before
     * destroying the ad, then nulls the field so later calls and the lifecycle overrides skip it.
     */
    public void destroyAd() {
        if (mNativeAd != null) {
            mATNativeView.removeAllViews();
            mATNativeView.setVisibility(View.GONE);
            mNativeAd.destory();
            mNativeAd = null;
        }
    }

    /**
     * Forwards pause, and below resume, to the current ad before the superclass call.
     */
    @Override
    public void onPause() {
        if (mNativeAd != null) {
            mNativeAd.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mNativeAd != null) {
            mNativeAd.onResume();
        }
        super.onResume();
    }

    /**
     * Cancels the pending show callback before destroying the ad so showAd is not run afterwards.
     * Then it detaches the loader's listeners so they no longer hold this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        destroyAd();
        if (mATNative != null) {
            mATNative.setAdListener(null);
            mATNative.setAdSourceStatusListener(null);
            mATNative.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Creates the loader for the given placement; the load success and failure callbacks only log.
     * This must run before loadAd, isAdReady and showAd, which all dereference mATNative.
     */
    private void initATNativeAd(String placementId) {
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
        mATNative.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }


    /**
     * Initialises the SDK, then passes the requested size in pixels as local extras under
     * "key_width" and "key_height". The extras are set before makeAdRequest so the request carries
     * them.
     */
    private void loadAd(int width, int height) {
        /*
             Load the native ad placement, passing the width and height in pixels through the localExtra
         */
        SDKUtil.initSDK(getActivity());
        printLogOnUI(getString(R.string.anythink_ad_status_loading));
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);

        mATNative.setLocalExtra(localExtra);
        mATNative.makeAdRequest();
    }


    /**
     * Returns the loader's ready flag. As a side effect it logs the number and the details of the
     * valid cached ads, and a null cache list is logged as size 0.
     */
    private boolean isAdReady() {
        /*
            Check the Ad ready status for current native ad placement
         */
        boolean isReady = mATNative.checkAdStatus().isReady();
        printLogOnUI("isAdReady：" + isReady);
        List<ATAdInfo> list = mATNative.checkValidAdCaches();
        Log.i(TAG, "Valid Cahce size:" + (list != null ? list.size() : 0));
        if (list != null) {
            for (ATAdInfo l : list) {
                Log.i(TAG, "\nCahce detail:" + l.toString());
            }
        }
        return isReady;
    }


    /**
     * Takes a cached ad for the scenario config, and only logs when there is none. When there is
     * one, any previously held ad is destroyed first so only one is kept. Listeners are then
     * attached, the ad is rendered and prepared, and the container is shown.
     */
    private void showAd() {
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            if (mNativeAd != null)
                mNativeAd.destory();
            mNativeAd = nativeAd;
            //Add ad revenue listener
            mNativeAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
            //Optional setting
            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    printLogOnUI("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeView, ATAdInfo atAdInfo) {
                    //This callback means the ad has been exposed
                    printLogOnUI("native ad onAdImpressed:\n" + atAdInfo.toString());
                    // Impression info is forwarded to MainActivity.reportInfo. The other event
                    // callbacks here only log.
                    MainActivity.reportInfo(atAdInfo);
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    //This callback means the ad has been clicked
                    printLogOnUI("native ad onAdClicked:\n" + atAdInfo.toString());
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


            //Optional setting, when the ad is closed
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    printLogOnUI("native ad onAdCloseButtonClick");
                    // Closing the ad tears it down through exitNativePanel, so the container is
                    // hidden and mNativeAd becomes null.
                    exitNativePanel();
                }
            });

            //Render the ad into mATNativeView
            mATNativeView.removeAllViews();
            // Stays null if the constructor below throws. It is created before rendering because
            // the self-render binding fills it with the views, including the call-to-action view,
            // that prepare receives later.
            ATNativePrepareInfo atNativePrepareInfo = null;
            try {
                /*
                    use the NativePrepareInfo to collect the ctaView and other creative views.
                 */
                atNativePrepareInfo = new ATNativePrepareExInfo();
                /*
                   A Native Self-Render ad is bound to the self-render view built from the ad material.
                 */

                if (mNativeAd.isNativeExpress()) {
                    // Express ads render their own view, so no self-render view is passed. For
                    // other ads the material is first bound into mSelfRenderView, and that view is
                    // then placed in the container.
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    SelfRenderViewUtil.bindSelfRenderView(getActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, atNativePrepareInfo);
                    //add the built self-render view to mATNativeView
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }

            } catch (Exception e) {
                // A rendering failure is only printed. Execution continues to the download setup
                // and the prepare call below.
                e.printStackTrace();
            }

            /*
                For a downloadable Self-Render ad, show the download state in the ctaView.
             */
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                // The download listener is attached only for non-express ads whose material
                // interaction type equals 1 and whose bound call-to-action view is a TextView,
                // because that view's text is what the listener updates.
                if (atNativePrepareInfo.getCtaView() != null && (atNativePrepareInfo.getCtaView() instanceof TextView)) {
                    final TextView ctaTextView = ((TextView) atNativePrepareInfo.getCtaView());
                    // Each callback posts its label change through runOnUiThread because views
                    // must be changed on the UI thread. Start and update show a pause label, pause
                    // shows a resume label, finish shows install, fail shows start again, and
                    // installed shows open app.
                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    printLogOnUI("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("恢复下载");
                                    printLogOnUI("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");
                                    printLogOnUI("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("开始下载");
                                    printLogOnUI("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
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

            // prepare receives the container together with the views collected during binding.
            // Only after that call is the container made visible.
            mNativeAd.prepare(mATNativeView, atNativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            printLogOnUI("this placement no cache!");
        }
    }


    protected void printLogOnUI(String text) {
    }

    /**
     * Layout holding the eight tool entries and both ad views looked up in initView.
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_tool;
    }


}
