/*
 * Shows a list of valuation rows fetched from a server and lets the user open, edit or delete a
 * row, or add a new one. Adding may first require a rewarded video ad: a tap builds and loads the
 * ad, and a delayed task shows it one second later if it is ready. The edit screen opens only
 * after the ad is closed, and only if the ad played to its end, which the field
 * onRewardedVideoAdPlayEnd records between callbacks. The list reloads when the fragment first
 * loads its data, on every resume, and after each successful delete. onDestroy cancels the delayed
 * task and unregisters what the ad setup registered.
 */
package com.talvalix.ridesharehelper.fragment.valuation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.hfd.common.base.BaseFragment;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.util.LogUtils;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.base.BaseActivity;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;
import com.talvalix.ridesharehelper.bean.ValuationBean;
import com.talvalix.ridesharehelper.dialog.CommonDialog;
import com.talvalix.ridesharehelper.fragment.Adapter.ValuationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ValuationFragment extends BaseFragment {
    private static final String TAG = "ValuationFragment";
    private RecyclerView rvValuation;
    private ValuationAdapter adapter;
    private List<ValuationBean.RowsDTO> list;
    private TextView tvAdd;

    /**
     * Replaced by a new instance on every add tap that needs an ad, so onDestroy can only clear
     * the listeners of the last one.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Set by the auto-show listener when playback ends and read and reset when the ad closes, so a
     * close without a full play does not open the editor.
     */
    private boolean onRewardedVideoAdPlayEnd = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it holds the delayed show task that onDestroy cancels.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int setLayout() {
        return R.layout.fragment_valuation;
    }

    @Override
    protected void initView() {
        rvValuation = fvbi(R.id.rv_valuation);
        tvAdd = fvbi(R.id.tv_fr_valuation_add);

        // Starts empty, so the RecyclerView shows nothing until the first getDataList response
        // replaces the rows; initClick relies on the adapter built here being non-null.
        list = new ArrayList<>();
        adapter = new ValuationAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvValuation.setLayoutManager(linearLayoutManager);
        rvValuation.setAdapter(adapter);
    }

    @Override
    protected void initClick() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判断是否需要广告
                if(LCAppcation.getInstance().isShowAd(3)) {
                    // The order matters here: auto-load must be registered and the ad object built
                    // before loadJlAd, because loadJlAd returns early when mRewardVideoAd is still
                    // null.
                    initJlAutoLoad();
                    initJlRewardVideoAd(LCAppcation.rewardVideoAdId);
                    loadJlAd();
                    isJlAdReady();
                    // Waits a fixed 1000 ms instead of reacting to a load callback; if the ad is
                    // not ready by then, nothing is shown and this tap does not open the editor.
                    mHandler.postDelayed(() -> {
                        //setAdScenarioID
                        ATRewardVideoAd.entryAdScenario(LCAppcation.rewardVideoAdId, "reward_video_ad_show_1");
                        // Readiness is checked on the instance ad, while showJlAd shows through
                        // the auto-load API for the same placement id.
                        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
                            showJlAd();
                        }
                    }, 1000);
                }else {
                    // type 0 tells the edit screen to create a new row, and no id is passed; the
                    // edit path below sends type 1 with the row id.
                    Intent intent = new Intent(mContext, ValuationEditActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });

        // The adapter reports only the row id, so each handler looks up or sends that id rather
        // than a row object.
        adapter.setOnValuationClickListener(new ValuationAdapter.OnValuationClickListener() {
            @Override
            public void onEditClick(int id) {
                Intent intent = new Intent(mContext, ValuationEditActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id",id);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int id) {
                // The delete is sent only from the sure button, and in both outcomes the dialog is
                // dismissed by hand.
                CommonDialog dialog = new CommonDialog(mContext, "删除行程计价", "是否删除当前计价？");
                dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onSureClickListener() {
                        // The request runs asynchronously, so the dialog closes before the server
                        // answers; the list refreshes later only if the reply code is 200.
                        postDataDelete(id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onQuitClickListener() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onItemClick(int id) {
                // Searches the rows from the latest successful load and takes the first matching
                // id; if no row matches, null is sent as the data extra.
                ValuationBean.RowsDTO rowsDTO = list.stream().filter(r -> r.getId() == id).findFirst().orElse(null);
                Intent intent = new Intent(mContext, PriceActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("data", rowsDTO);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Together with onResume this can fire two list requests when the fragment first appears;
        // each response replaces the whole list.
        getDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the edit or price
        // screen, where rows may have changed.
        getDataList();
    }

    //删除
    private void postDataDelete(int id) {

        // The body is the bare id as text, for example "42" for id 42, sent with a JSON media
        // type; requireNonNull throws if parse returns null.
        RequestBody requestBody = RequestBody.create(Objects.requireNonNull(MediaType.parse("application/json; charset=utf-8")), ""+id);
        HttpBuiler.deleteItem("http://203.0.113.1:8096/shunfengche/system/carPay/remove", requestBody).build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("postRemove错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        // Any other code, or a network error, leaves the current list on screen
                        // and only the error path writes a log.
                        if (response.getCode() == 200) {
                            getDataList();
                        }
                    }
                });
    }

    //获取列表
    private void getDataList() {
        // The request carries no query parameters, so the server decides which rows come back.
        Map<String, String> params = new HashMap<>();

        HttpBuiler.getInfo("http://203.0.113.1:8096/shunfengche/system/carPay/list", params)
                .build().execute(new GenericsCallback<ValuationBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("getList错误" + e.getMessage());
            }

            @Override
            public void onResponse(ValuationBean response, int id) {
                if (response.getCode() == 200) {
                    if (response.getRows() != null) {
                        // The field is reassigned rather than cleared and refilled, so onItemClick
                        // searches this new list; a null rows value keeps the previous list.
                        list = response.getRows();
                        adapter.setList(list);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending delayed show so it cannot run after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Unregisters each placement id that initJlAutoLoad added; the map holds at most one key
        // because every put uses the same id.
        for (Map.Entry<String, Boolean> entry : mAutoLoadPlacementIdMap.entrySet()) {
            ATRewardVideoAutoAd.removePlacementId(entry.getKey());
        }
        // Null only when no add tap ever needed an ad; detaching the listeners keeps the SDK from
        // calling back into this destroyed fragment.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setAdSourceStatusListener(null);
            mRewardVideoAd.setAdDownloadListener(null);
            mRewardVideoAd.setAdListener(null);
            mRewardVideoAd.setAdMultipleLoadedListener(null);
        }
    }



    /** START 激励广告  *************************************************************************************/

    private void initJlRewardVideoAd(String placement_id) {
        // Built with the hosting activity, so this must run while the fragment is attached;
        // getActivity() is null otherwise.
        mRewardVideoAd = new ATRewardVideoAd(getActivity(), placement_id);
        mRewardVideoAd.setAdRevenueListener(new BaseActivity.AdRevenueListenerImpl());
        // Every callback in this listener only logs, and the reward callbacks also dump reward
        // details; navigation is driven solely by autoJlEventListener.
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + atAdInfo.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
                printJlRewardInfo("onAgainReward rewardInfo", atAdInfo);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
                printJlRewardInfo("onAgainRewardFailed rewardInfo", atAdInfo);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.i(TAG, "onRewardedVideoAdFailed error:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.e(TAG, "onReward:\n" + atAdInfo.toString());
                printJlRewardInfo("onReward rewardInfo", atAdInfo);
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardFailed:\n" + atAdInfo.toString());
                printJlRewardInfo("onRewardFailed rewardInfo", atAdInfo);
            }
        });
        // Revenue and ad-source status listeners are shared implementations from BaseActivity.
        mRewardVideoAd.setAdSourceStatusListener(new BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Tracks the placement ids registered for auto-load so onDestroy can remove them; the Boolean
     * value is always true and is never read.
     */
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    private void initJlAutoLoad() {
        // Runs on every add tap that needs an ad, so init and addPlacementId are called again for
        // the same id each time.
        ATRewardVideoAutoAd.init(getActivity(), null, autoJlLoadListener);
        mAutoLoadPlacementIdMap.put(LCAppcation.rewardVideoAdId, true);
        ATRewardVideoAutoAd.addPlacementId(LCAppcation.rewardVideoAdId);
    }
    public final ATRewardVideoAutoLoadListener autoJlLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {

            // The id reported by the SDK is overwritten, so the local extra is always set for
            // LCAppcation.rewardVideoAdId whatever placement loaded.
            placementId = LCAppcation.rewardVideoAdId;
            initJlPlacementIdLocalExtra(placementId);

            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
            Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
        }
    };

    /**
     * Initialises the SDK before the null check, so SDK setup happens even when no ad object
     * exists yet.
     */
    private void loadJlAd() {
        SDKUtil.initSDK(getActivity());
        if (mRewardVideoAd == null) {
            return;
        }
        // These user values travel with the load request so the ad network can return them in
        // reward data.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", "test_userid_001");
        localMap.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localMap);
        mRewardVideoAd.load();
    }

    private void isJlAdReady() {
        if (mRewardVideoAd == null) {
            return;
        }
        ATRewardVideoAutoAd.isAdReady(LCAppcation.rewardVideoAdId);
    }

    private void showJlAd() {
        // Shows through the auto-load API and routes its events to autoJlEventListener, which is
        // the listener that opens the editor on close.
        ATRewardVideoAutoAd.show(getActivity(), LCAppcation.rewardVideoAdId, getJlATShowConfig(), autoJlEventListener, new BaseActivity.AdRevenueListenerImpl());
    }

    private ATShowConfig getJlATShowConfig() {
        // The scenario id matches the one passed to entryAdScenario just before showing, so both
        // the entry and the show are reported under the same scenario.
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * The only listener that affects navigation: playback end sets the flag and close acts on it.
     */
    final ATRewardVideoAutoEventListener autoJlEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
            MainActivity.reportInfo(adInfo);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd1:\n" + adInfo.toString());
            // Stays true until the close callback consumes it.
            onRewardedVideoAdPlayEnd = true;
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {//广告的内容渲染展示失败
            Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + adInfo.toString());
            // Example: the user watches to the end, so the flag is true and the create screen
            // opens; the user closes early, so the flag is still false and nothing opens.
            if (onRewardedVideoAdPlayEnd) {
                Intent intent = new Intent(mContext, ValuationEditActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
            // Reset after every close so the next ad starts with the flag false, whether or not
            // this one played through.
            onRewardedVideoAdPlayEnd = false;
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());
        }

        @Override
        public void onReward(ATAdInfo adInfo) {
            Log.e(TAG, "onReward:\n" + adInfo.toString());
            printJlRewardInfo("onReward rewardInfo", adInfo);
        }

        @Override
        public void onRewardFailed(ATAdInfo adInfo) {
            Log.e(TAG, "onRewardFailed:\n" + adInfo.toString());
            printJlRewardInfo("onRewardFailed rewardInfo", adInfo);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + adInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + adInfo.toString() + "｜error：" + adError.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
            Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + adInfo.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo adInfo) {
            Log.i(TAG, "onAgainReward:\n" + adInfo.toString());
            printJlRewardInfo("onAgainReward rewardInfo", adInfo);
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo adInfo) {
            Log.i(TAG, "onAgainRewardFailed:\n" + adInfo.toString());
            printJlRewardInfo("onAgainRewardFailed rewardInfo", adInfo);
        }

    };

    /**
     * Logs nothing when the extra info map is null, when it has no "at_reward_info" entry, or when
     * that entry is not a Map.
     */
    private static void printJlRewardInfo(String tips, ATAdInfo atAdInfo) {
        Map<String, Object> extInfoMap = atAdInfo.getExtInfoMap();
        if (extInfoMap != null) {
            Object reward = extInfoMap.get("at_reward_info");
            // The instanceof check guards the unchecked cast below; a Map with non-String keys
            // would still fail when the key is read as a String.
            if (reward instanceof Map) {
                for (Map.Entry<String, Object> stringObjectEntry : ((Map<String, Object>) reward).entrySet()) {
                    String key = stringObjectEntry.getKey();
                    Object value = stringObjectEntry.getValue();
                    Log.e(TAG, tips + ": key=" + key + ", value=" + value);
                }
            }
        }
    }

    /** END 激励广告  *************************************************************************************/

    /**
     * 为指定广告位设置 localExtra
     */
    public static void initJlPlacementIdLocalExtra(String placementId) {
        // Makes the custom data unique for each call, for example placement "p1" at time 1700
        // gives "test_userdata_001_p1_1700".
        String userData = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", "test_userid_001");
        localMap.put("user_custom_data", userData);
        Log.i(TAG, "Set PlacementId:" + placementId + ": UserId:test_userid_001| userdata:" + userData);
        ATRewardVideoAutoAd.setLocalExtra(placementId, localMap);
    }

}
