/*
 * Drives StartActivity's first-launch consent dialog through agree, quit and the two policy links,
 * then follows the launch onward. After agreement it expects a user report on the backend and,
 * with ads on in the served settings, the splash screen before MainActivity. A refused connection
 * must still end at MainActivity. Dialog state is read through ShadowDialog, and the agreement
 * flag through SPUtils.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hfd.common.activity.WebActivity;
import com.hfd.common.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartActivityTest extends AppTest {
    /**
     * No request may reach this path when the user quits.
     */
    private static final String AD_INFO = "/prod-api/app/system/adInfo/queryByParams";

    private static StartActivity launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // On a first launch the consent dialog must be open right after setup.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private static void agree() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The saved isAgree flag signals that the confirm click was handled.
        waitFor(() -> (boolean) SPUtils.getParam("isAgree", false));
        // Three seconds of looper time pass before the tests check which screen was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String started(Activity activity) {
        // Throws if nothing was started, which fails the test.
        return nextStarted(activity).getComponent().getClassName();
    }

    private JsonObject firstBody(String path) throws Exception {
        // Waits until at least one body arrives at path, then parses the first as JSON.
        waitFor(() -> !server.received(path).isEmpty());
        return JsonParser.parseString(server.received(path).get(0)).getAsJsonObject();
    }

    @Test
    public void firstLaunchAgreeReportsUserReachesMainAndSecondLaunchSkipsDialog() throws Exception {
        StartActivity activity = launch();
        agree();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        JsonObject user = firstBody("/weash-api/appUser/v2/saveAppUserInfo");
        assertEquals("顺风车助手", user.get("appName").getAsString());
        // The stored oaid must be non-empty and equal the oaId sent in the report.
        assertFalse(LCAppcation.oaid.isEmpty());
        assertEquals(LCAppcation.oaid, user.get("oaId").getAsString());

        // Clears the remembered dialog, so null below means the second launch showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Quitting must close the dialog and finish, start nothing, fetch no ad settings and leave
     * isAgree false.
     */
    @Test
    public void quitFinishesWithoutGoingOn() {
        StartActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_quit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(activity));
        assertTrue(server.received(AD_INFO).isEmpty());
        assertFalse((boolean) SPUtils.getParam("isAgree", false));
    }

    @Test
    public void dialogLinksOpenWebActivity() {
        StartActivity activity = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        String[][] expected = {{"用户协议", "/user-agreement.html"}, {"隐私政策", "/privacy-policy.html"}};
        // Exactly two clickable spans, each covering a bracketed policy name in order.
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + expected[i][0] + "》",
                    spanned.subSequence(spanned.getSpanStart(spans[i]), spanned.getSpanEnd(spans[i])).toString());
            // Clicking the span directly must start WebActivity with that name as the title.
            spans[i].onClick(text);
            Intent intent = nextStarted(activity);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("title"));
            assertTrue(intent.getStringExtra("url").endsWith(expected[i][1]));
        }
    }

    @Test
    public void servedSwitchesTurnAdsOnAndSplashLeadsToMain() throws Exception {
        // Restarts the backend with the settings file that turns ads on.
        startBackend("stubs/data/ad-settings-on.json");
        LCAppcation.splashOpen = LCAppcation.bannerOpen = LCAppcation.interstitialOpen = false;
        LCAppcation.rewardVideoOpen = LCAppcation.naviteOpen = false;
        // Static switches and ids are reset to off and null, so the values checked below can only
        // come from the served settings.
        LCAppcation.splashAdId = LCAppcation.bannerAdId = LCAppcation.interstitialAdId = null;
        LCAppcation.rewardVideoAdId = LCAppcation.naviteAdId = LCAppcation.appId = null;
        StartActivity activity = launch();
        agree();
        // Every format type, 0 to 4, must be on after agreement.
        for (int type = 0; type < 5; type++) assertTrue(LCAppcation.getInstance().isShowAd(type));
        assertEquals("app-ridesharehelper", LCAppcation.appId);
        assertEquals("placement-banner", LCAppcation.bannerAdId);
        assertEquals("placement-interstitial", LCAppcation.interstitialAdId);
        assertEquals("placement-rewardVideo", LCAppcation.rewardVideoAdId);
        assertEquals("placement-navite", LCAppcation.naviteAdId);

        // With splash on, StartActivity opens SplashAdShowActivity with the splash placement
        // instead of MainActivity.
        Intent splash = nextStarted(activity);
        assertEquals(SplashAdShowActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("placement-splash", splash.getStringExtra("placementId"));
        SplashAdShowActivity shown = start(SplashAdShowActivity.class, splash);
        // Showing the splash reports its placement to saveAdInfo.
        assertEquals("placement-splash", firstBody("/weash-api/appUser/v2/saveAdInfo").get("placementId").getAsString());
        // Skip must lead on to MainActivity and finish the splash.
        shown.findViewById(R.id.splash_ad_skip).performClick();
        assertEquals(MainActivity.class.getName(), started(shown));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void refusedConnectionStillReachesMain() throws Exception {
        // Stopped before launch, so every request is refused.
        server.stop();
        StartActivity activity = launch();
        agree();
        assertEquals(MainActivity.class.getName(), started(activity));
        // adOpen stays as AppTest's @Before left it, false, when the settings cannot be fetched.
        assertFalse(LCAppcation.adOpen);
    }
}
