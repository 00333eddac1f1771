/*
 * Lets the user enter service time, mileage, waiting fee and additional fee, then asks the server
 * for a fare total and shows it in a dialog, with interstitial ads shown around the calculation. A
 * calculate tap with all four fields filled calls getIDData, which fetches the stored pricing rule
 * for the intent's id. postCalculate then sends that rule together with the typed values to the
 * calculate endpoint, and the returned total fee appears in a ConfirmDialog. When the application
 * allows ads of kind 2, the activity builds an interstitial, starts a load, registers the
 * placement for auto-loading and, two seconds later, shows the auto-loaded ad if mInterstitialAd
 * reports ready; this sequence runs on open and again after each successful calculation. onDestroy
 * cancels pending delayed shows, unregisters the auto-load placements and detaches the
 * interstitial's listeners.
 */
package com.talvalix.ridesharehelper.fragment.valuation;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.LogUtils;
import com.hfd.common.util.ToastUtil;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;
import com.talvalix.ridesharehelper.bean.ValuationEditBean;
import com.talvalix.ridesharehelper.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PriceActivity extends BaseActivity {
    private static final String TAG = PriceActivity.class.getSimpleName();

    /**
     * 图标
     */
    private ImageView ivBack;
    /**
     * 计算
     */
    private TextView tvPrice;

    private EditText edTime, edWaitingPrice, edAdditionalPrice, edMileage;

    /**
     * Pricing rule from the latest getIDData response; postCalculate gets the rule as an argument,
     * so this field only keeps the most recent copy.
     */
    private ValuationEditBean.DataDTO dataDTO;

    /**
     * Pricing rule id from the "id" intent extra, 0 when the extra is absent; used both in the
     * fetch URL and as the id sent to the calculate endpoint.
     */
    private int id;

    /**
     * Manually loaded interstitial; it stays null unless initCpInterstitialAd runs, which happens
     * only when ads are enabled, so onDestroy checks it for null.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity; it carries only the delayed ad shows, which onDestroy removes.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected int setLayout() {
        return R.layout.activity_price;
    }

    @Override
    protected void setView() {
        id = getIntent().getIntExtra("id", 0);
        ivBack = fvbi(R.id.iv_back);
        edTime = fvbi(R.id.ed_price_time);
        edAdditionalPrice = fvbi(R.id.ed_price_additional_price);
        edMileage = fvbi(R.id.ed_price_mileage);
        edWaitingPrice = fvbi(R.id.ed_price_waiting_price);
        tvPrice = fvbi(R.id.tv_price_calculate);

        // isShowAd(2) gates every ad step, so when it is false mInterstitialAd stays null and the
        // delayed task is never posted; this is why the task can use mInterstitialAd without a
        // null check.
        if (LCAppcation.getInstance().isShowAd(2)) {
            initCpInterstitialAd();
            // loadCpAd returns without loading when mInterstitialAd is null, so it must come after
            // initCpInterstitialAd.
            loadCpAd();
            initCpAutoLoad();
            isCpAdReady();
            // Waits 2 * 1000 = 2000 ms to give the load time to finish, and enters the ad scenario
            // before the readiness check.
            mHandler.postDelayed(() -> {
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                if (mInterstitialAd.isAdReady()) {
                    showCpAd();
                }
            }, 2 * 1000);
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        ivBack.setOnClickListener(v -> finish());
        tvPrice.setOnClickListener(v -> {
            // All four inputs must be non-blank after trimming; otherwise a short toast asks for
            // data and no request is sent. The values are not parsed here and go to the server as
            // trimmed strings.
            if (!TextUtils.isEmpty(edTime.getText().toString().trim()) && !TextUtils.isEmpty(edWaitingPrice.getText().toString().trim()) && !TextUtils.isEmpty(edAdditionalPrice.getText().toString().trim()) && !TextUtils.isEmpty(edMileage.getText().toString().trim())) {
                getIDData(id);
            } else {
                ToastUtil.showShortToast("请输入数据");
            }
        });
    }

    /**
     * Fetches the pricing rule for the given id and, on code 200 with data, passes it to
     * postCalculate. Other codes are dropped silently and failures are only logged, so in both
     * cases the user sees no result.
     */
    public void getIDData(int id) {
        HashMap<String, String> params = new HashMap<>();
        // The params map is empty; the id travels only in the URL path.
        HttpBuiler.getInfo("http://203.0.113.10:8096/shunfengche/system/carPay/" + id, params).build().execute(new GenericsCallback<ValuationEditBean>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(ValuationEditBean response, int i) {
                if (response.getCode() == 200 && response.getData() != null) {
                    dataDTO = response.getData();
                    postCalculate(dataDTO);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("getQuery错误" + e.getMessage());
            }
        });
    }

    /**
     * Builds the JSON body from the fetched rule's fields plus the four trimmed inputs. Every
     * value is stored as a string through String.valueOf, and the id comes from the activity field
     * rather than from dataDTO.
     */
    private void postCalculate(ValuationEditBean.DataDTO dataDTO) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("city", dataDTO.getCity());
        params.put("time", dataDTO.getTime());
        params.put("startPrice", String.valueOf(dataDTO.getStartPrice()));
        params.put("startRoad", String.valueOf(dataDTO.getStartRoad()));
        params.put("price", String.valueOf(dataDTO.getPrice()));
        params.put("treeWaitingTime", String.valueOf(dataDTO.getTreeWaitingTime()));
        params.put("waitingPrice", String.valueOf(dataDTO.getWaitingPrice()));
        params.put("serviceTime", edTime.getText().toString().trim());
        params.put("additionalFee", edAdditionalPrice.getText().toString().trim());
        params.put("mileage", edMileage.getText().toString().trim());
        params.put("waitingFee", edWaitingPrice.getText().toString().trim());

        // The response reuses ValuationEditBean; its data supplies the total fee that the dialog
        // shows.
        HttpBuiler.postString("http://203.0.113.10:8096/shunfengche/system/carPay/calculate").content(JsonUtil.toJson(params)).build().execute(new GenericsCallback<ValuationEditBean>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(ValuationEditBean response, int i) {
                if (response.getCode() == 200 && response.getData() != null) {
                    // Repeats the ad sequence from setView and creates a fresh ATInterstitial that
                    // replaces mInterstitialAd; the placement is re-added, but the map keeps one
                    // entry because the key is the same.
                    if (LCAppcation.getInstance().isShowAd(2)) {
                        initCpInterstitialAd();
                        loadCpAd();
                        initCpAutoLoad();
                        isCpAdReady();
                        mHandler.postDelayed(() -> {
                            ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                            if (mInterstitialAd.isAdReady()) {
                                showCpAd();
                            }
                        }, 2 * 1000);
                    }
                    // The dialog opens at once; any ad show follows two seconds later.
                    getConfirmDialog(response).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("postCalculate错误" + e.getMessage());
            }
        });
    }

    /**
     * Shows the total fee with the 元 suffix, so a total of 35.5 reads "35.5元"; the click listener
     * only dismisses the dialog.
     */
    private ConfirmDialog getConfirmDialog(ValuationEditBean response) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, response.getData().getTotalFee() + "元");
        confirmDialog.setOnDialogClickListener(confirmDialog::dismiss);
        return confirmDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed ad show so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);

        // Removes every placement that initCpAutoLoad registered; only
        // LCAppcation.interstitialAdId is ever put, so the map holds at most one key.
        for (Map.Entry<String, Boolean> entry : mCpAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }

        // Clearing the listeners lets the SDK release this activity's anonymous listener objects.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Creates the interstitial for the app's placement and attaches revenue, event and ad-source
     * listeners; the event listener only logs.
     */
    private void initCpInterstitialAd() {
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        mInterstitialAd.setAdSourceStatusListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Passed to ATInterstitialAutoAd.init; it only logs auto-load results for each placement.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError errorCode) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };

    /**
     * Placement ids registered for auto-loading, kept so onDestroy can remove them; the Boolean
     * values are never read.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();

    /**
     * Initialises auto-loading with a null second argument, records the placement for cleanup,
     * then registers it with the SDK.
     */
    private void initCpAutoLoad() {
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        mCpAutoLoadPlacementIdMap.put(LCAppcation.interstitialAdId, true);
        ATInterstitialAutoAd.addPlacementId(LCAppcation.interstitialAdId);

    }

    /**
     * Initialises the SDK through SDKUtil first, then returns if no interstitial exists. Otherwise
     * it sets the custom native renderer and an empty local-extra map before starting the load.
     */
    private void loadCpAd() {
        SDKUtil.initSDK(this);
        if (mInterstitialAd == null) {
            return;
        }
        Map<String, Object> localParams = new HashMap<>();
        mInterstitialAd.setNativeAdCustomRender(new com.talvalix.ridesharehelper.ad.base.BaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(localParams);
        mInterstitialAd.load();
    }

    /**
     * Handles events for the auto-loaded ad that showCpAd displays; only onInterstitialAdShow does
     * more than log, passing the ad info to MainActivity.reportInfo.
     */
    private final ATInterstitialAutoEventListener autoCpEventListener = new ATInterstitialAutoEventListener() {

        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() +
                    "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context activity, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
        }
    };

    private void isCpAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    /**
     * Shows the auto-loaded ad for the placement with the scenario config, the event listener
     * above and a new revenue listener.
     */
    private void showCpAd() {
        ATInterstitialAutoAd.show(this, LCAppcation.interstitialAdId, getCpATShowConfig(), autoCpEventListener, new com.talvalix.ridesharehelper.ad.base.BaseActivity.AdRevenueListenerImpl());
    }

    /**
     * The scenario id matches the one passed to entryAdScenario before each show.
     */
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }
}
