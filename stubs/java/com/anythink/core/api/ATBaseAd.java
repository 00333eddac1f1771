// Stand-in for the ad SDK com.anythink: placement registry and the common part of the ad objects.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ATBaseAd {
    private static final Set<String> FILLED = new HashSet<>();
    protected final String placementId;
    private final String format;
    private ATAdSourceStatusListener sourceListener;
    protected ATAdRevenueListener revenueListener;
    private boolean loaded;

    protected ATBaseAd(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    /** Fills the placement with a placeholder ad; returns null, or the error when the id is empty. */
    public static AdError fill(String format, String placementId, ATAdSourceStatusListener l) {
        ATAdInfo info = new ATAdInfo(placementId, format);
        if (placementId == null || placementId.isEmpty()) {
            AdError error = new AdError("placement id is empty");
            if (l != null) l.onAdSourceLoadFail(info, error);
            return error;
        }
        // No network request is made, so every non-empty id fills at once, whereas the SDK can
        // fail to fill a valid placement.
        FILLED.add(format + "/" + placementId);
        if (l != null) l.onAdSourceLoadFilled(info);
        return null;
    }

    public static boolean isReady(String format, String placementId) {
        return FILLED.contains(format + "/" + placementId);
    }

    public static void clear(String format, String placementId) {
        FILLED.remove(format + "/" + placementId);
    }

    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3F7FBF);
        return view;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATSDK", "entryAdScenario " + placementId + " " + scenarioId);
    }

    /** Loads this ad object; it is ready only after its own load filled the placement. */
    protected AdError fill() {
        AdError error = fill(format, placementId, sourceListener);
        loaded = error == null;
        return error;
    }

    protected ATAdInfo info() {
        return new ATAdInfo(placementId, format);
    }

    public boolean isAdReady() {
        return loaded && isReady(format, placementId);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(isAdReady());
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> list = new ArrayList<>();
        if (isAdReady()) list.add(info());
        return list;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Local extras, custom render, download and multiple-loaded listeners are ignored here, while
     * the SDK uses them.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdMultipleLoadedListener(Object listener) {
    }
}
