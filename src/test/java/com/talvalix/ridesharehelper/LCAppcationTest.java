/*
 * Checks that isShowAd needs both the global adOpen switch and the switch of the asked format, for
 * format types 0 to 4.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCAppcationTest {

    @Test
    public void isShowAdNeedsGlobalAndFormatSwitch() {
        LCAppcation app = LCAppcation.getInstance();
        // Each pass turns exactly one format on. With the global switch on, only type == on may
        // show; with it off, even that type must not.
        for (int on = 0; on < 5; on++) {
            LCAppcation.splashOpen = on == 0;
            LCAppcation.bannerOpen = on == 1;
            LCAppcation.interstitialOpen = on == 2;
            LCAppcation.rewardVideoOpen = on == 3;
            LCAppcation.naviteOpen = on == 4;
            LCAppcation.adOpen = true;
            for (int type = 0; type < 5; type++) assertEquals(type == on, app.isShowAd(type));
            LCAppcation.adOpen = false;
            assertFalse(app.isShowAd(on));
        }
    }
}
