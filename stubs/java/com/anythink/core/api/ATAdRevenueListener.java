// Stand-in for the ad SDK com.anythink: revenue of a shown ad.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
