/*
 * Gson shape of the ad configuration reply: a status code and a list of entries. Each entry
 * carries a master switch, SDK app credentials, and a placement id plus an enabled flag for each
 * ad format.
 */
package com.talvalix.ridesharehelper.bean;

import java.util.List;

public class AdIdInfo {
    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Gson matches fields by name, so JSON keys must equal these names exactly, including naviteId
     * and naviteEnabled.
     */
    public static class Data {
        /**
         * A key absent from the JSON leaves its flag false, so a format stays off unless the reply
         * turns it on.
         */
        private boolean globalEnabled, splashEnabled, bannerEnabled, interstitialEnabled, rewardVideoEnabled, naviteEnabled;
        private String appId, appKey, splashId, bannerId, interstitialId, rewardVideoId, naviteId;

        public boolean getGlobalEnabled() {
            return globalEnabled;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getSplashId() {
            return splashId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getInterstitialId() {
            return interstitialId;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public String getNaviteId() {
            return naviteId;
        }

        public boolean getSplashEnabled() {
            return splashEnabled;
        }

        public boolean getBannerEnabled() {
            return bannerEnabled;
        }

        public boolean getInterstitialEnabled() {
            return interstitialEnabled;
        }

        public boolean getRewardVideoEnabled() {
            return rewardVideoEnabled;
        }

        public boolean getNaviteEnabled() {
            return naviteEnabled;
        }
    }
}
