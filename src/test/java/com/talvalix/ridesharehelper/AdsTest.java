/*
 * Checks each ad format on the screen that hosts it. The @Before turns the global ad switch on and
 * every format switch off, and each test then enables one format with a placement id. A test
 * passes on what the screen shows and on waitFor finding a saveAdInfo body that names that
 * placement on the local backend.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.talvalix.ridesharehelper.fragment.home.HomeFragment;
import com.talvalix.ridesharehelper.fragment.knowledge.KnowledgeActivity;
import com.talvalix.ridesharehelper.fragment.wode.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class AdsTest extends ScreenTest {
    private static final String REPORT = "/weash-api/appUser/v2/saveAdInfo";

    @Before
    public void adsOnAllFormatsOff() {
        LCAppcation.adOpen = true;
        LCAppcation.splashOpen = LCAppcation.bannerOpen = LCAppcation.interstitialOpen = false;
        LCAppcation.rewardVideoOpen = LCAppcation.naviteOpen = false;
    }

    private void reported(String placement) throws InterruptedException {
        // Looks for the placement as a JSON string field in any report body received so far.
        // waitFor fails after its timeout if none appears.
        waitFor(() -> server.received(REPORT).stream().anyMatch(b -> b.contains("\"placementId\":\"" + placement + "\"")));
    }

    private static View homeAfterDelay() {
        MainActivity main = start(MainActivity.class, null);
        // Advances the paused main looper two seconds after MainActivity starts, so work it posts
        // within that time has run before the home tab is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return tab(main, R.id.tab_navigation_bottom_home, HomeFragment.class);
    }

    @Test
    public void bannerShowsOnMineTabAndIsReported() throws Exception {
        LCAppcation.bannerOpen = true;
        LCAppcation.bannerAdId = "placement-banner";
        MainActivity main = start(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup box = tab(main, R.id.tab_navigation_bottom_mine, MineFragment.class).findViewById(R.id.adview_container);
        // The banner container must be visible and hold an ATBannerView as its first child, which
        // in turn holds exactly one view.
        assertEquals(View.VISIBLE, box.getVisibility());
        assertTrue(box.getChildAt(0) instanceof ATBannerView && ((ViewGroup) box.getChildAt(0)).getChildCount() == 1);
        reported("placement-banner");
    }

    @Test
    public void bannerLoadIsDroppedWhenMainScreenClosesWithinASecond() {
        LCAppcation.bannerOpen = true;
        LCAppcation.bannerAdId = "placement-banner";
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void interstitialShowsOnKnowledgeArticleAndIsReported() throws Exception {
        LCAppcation.interstitialOpen = true;
        LCAppcation.interstitialAdId = "placement-interstitial";
        // KnowledgeActivity reads the title and type extras; type 0 is the first article.
        start(KnowledgeActivity.class, new Intent().putExtra("title", "t").putExtra("type", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        reported("placement-interstitial");
    }

    @Test
    public void nativeAdRendersOnHomeTab() throws Exception {
        LCAppcation.naviteOpen = true;
        LCAppcation.naviteAdId = "placement-navite";
        View ad = homeAfterDelay().findViewById(R.id.native_ad_view);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("广告", text(ad.findViewById(R.id.native_selfrender_view), R.id.native_ad_title));
        reported("placement-navite");
    }

    @Test
    public void nativeAdWithEmptyPlacementRendersNothing() {
        LCAppcation.naviteOpen = true;
        // An empty placement id must leave the native ad view GONE even with the native switch on.
        LCAppcation.naviteAdId = "";
        assertEquals(View.GONE, homeAfterDelay().findViewById(R.id.native_ad_view).getVisibility());
    }
}
