/*
 * Plain data holder for ad settings: one global switch, an app id and key, and two nested groups
 * that mirror each other field for field. PerAdEnabled holds a boolean for each ad kind and
 * PlacementIds holds a String for each ad kind. Nothing here checks or links the values, so
 * callers read the flag and the id of the same kind side by side.
 */
package com.talvalix.ridesharehelper.bean;

public class AdPageInfo {

    /**
     * Defaults to false, so an instance that was never filled reports ads as off.
     */
    boolean global_enabled;
    String  appId;
    String  appKey;
    /**
     * Both nested groups start as null and stay null until their setters are called, so callers
     * must null-check the getters.
     */
    PerAdEnabled per_ad_enabled;
    PlacementIds placementIds;

    public boolean isGlobal_enabled() { return global_enabled; }

    public void setGlobal_enabled(boolean global_enabled) { this.global_enabled = global_enabled; }

    public String getAppId() { return appId; }

    public void setAppId(String appId) { this.appId = appId; }

    public String getAppKey() { return appKey; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public PerAdEnabled getPer_ad_enabled() { return per_ad_enabled; }

    public void setPer_ad_enabled(PerAdEnabled per_ad_enabled) { this.per_ad_enabled = per_ad_enabled; }

    public PlacementIds getPlacementIds() { return placementIds; }

    public void setPlacementIds(PlacementIds placementIds) { this.placementIds = placementIds; }

    /**
     * Declared as a non-static inner class, so outside code can only create one through an
     * existing AdPageInfo, as outer.new PerAdEnabled(); each flag defaults to false.
     */
    public class PerAdEnabled {

        boolean banner;
        boolean splash;
        boolean interstitial;
        boolean rewardVideo;
        boolean navite;

        public boolean isNavite() { return navite; }

        public void setNavite(boolean navite) { this.navite = navite; }

        public boolean isRewardVideo() { return rewardVideo; }

        public boolean isInterstitial() { return interstitial; }

        public boolean isBanner() { return banner; }

        public boolean isSplash() { return splash; }

        public void setRewardVideo(boolean rewardVideo) { this.rewardVideo = rewardVideo; }

        public void setInterstitial(boolean interstitial) { this.interstitial = interstitial; }

        public void setBanner(boolean banner) { this.banner = banner; }

        public void setSplash(boolean splash) { this.splash = splash; }
    }

    /**
     * Also non-static; each id is null until set, and pairs with the PerAdEnabled flag of the same
     * name.
     */
    public class PlacementIds {

        String banner;
        String splash;
        String interstitial;
        String rewardVideo;
        String navite;

        public String getNavite() { return navite; }

        public void setNavite(String navite) { this.navite = navite; }

        public String getRewardVideo() { return rewardVideo; }

        public void setRewardVideo(String rewardVideo) { this.rewardVideo = rewardVideo; }

        public String getInterstitial() { return interstitial; }

        public void setInterstitial(String interstitial) { this.interstitial = interstitial; }

        public String getBanner() { return banner; }

        public void setBanner(String banner) { this.banner = banner; }

        public String getSplash() { return splash; }

        public void setSplash(String splash) { this.splash = splash; }
    }
}
