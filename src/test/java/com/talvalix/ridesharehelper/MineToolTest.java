/*
 * Covers the tool and mine tabs, the agreement screen and feedback. Entry rows must start
 * WebActivity or a screen with the expected title and url, and repeated taps must be dropped
 * within a second. Feedback is checked both for its client-side checks and for what the backend
 * replies. Several tests advance the main looper's clock one second between taps on the same
 * control.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.hfd.common.activity.WebActivity;
import com.talvalix.ridesharehelper.fragment.tool.ToolFragment;
import com.talvalix.ridesharehelper.fragment.wode.AgreementActivity;
import com.talvalix.ridesharehelper.fragment.wode.FeedBackActivity;
import com.talvalix.ridesharehelper.fragment.wode.MineFragment;
import com.talvalix.ridesharehelper.fragment.wode.SharingInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MineToolTest extends ScreenTest {
    /**
     * Path whose received bodies show whether feedback was sent.
     */
    private static final String FEEDBACK = "/prod-api/vendor/system/feedback/submit";

    private static void idleSecond() {
        // Advances the looper clock, which is also SystemClock's uptime here, by one second, so
        // the next tap falls outside OnMultiClickListener's 1000 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void toolEntriesOpenWebPages() {
        MainActivity main = start(MainActivity.class, null);
        View tool = tab(main, R.id.tab_navigation_bottom_tool, ToolFragment.class);
        int[] ids = {R.id.tv_jsq, R.id.tv_rmbdxzh, R.id.tv_dwhs, R.id.tv_rqjsq, R.id.tv_wnl, R.id.tv_glnlzh, R.id.tv_nlrycx};
        // Each pair is the expected title and the last path segment of the page, in the same order
        // as ids.
        String[][] pages = {{"重量转换器", "weight-converter"}, {"面积单位转换器", "area-converter"},
                {"体积单位转换器", "volume-converter"}, {"退休年龄查询", "retirement-time-query"},
                {"女装尺码查询", "woman-clothing-size"}, {"男装尺码查询", "man-clothing-size"}, {"小孩服装尺码查询", "child-clothe-size"}};
        for (int i = 0; i < ids.length; i++) {
            tool.findViewById(ids[i]).performClick();
            Intent web = opened(main, WebActivity.class);
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertEquals("https://toolonline.net/" + pages[i][1], web.getStringExtra("url"));
        }
    }

    @Test
    public void mineShowsVersionAndOpensAgreementAndFeedback() {
        MainActivity main = start(MainActivity.class, null);
        View mine = tab(main, R.id.tab_navigation_bottom_mine, MineFragment.class);
        // The version text must be shown as 1.0.0.
        assertEquals("1.0.0", text(mine, R.id.tv_app_version));
        mine.findViewById(R.id.line_ysgl).performClick();
        opened(main, AgreementActivity.class);
        mine.findViewById(R.id.line_yjfk).performClick();
        opened(main, FeedBackActivity.class);
    }

    @Test
    public void agreementRowsOpenPages() {
        AgreementActivity a = start(AgreementActivity.class, null);
        int[] ids = {R.id.line_yfxy, R.id.line_ysxy, R.id.line_gxqd};
        String[][] pages = {{"用户协议", "/shunfengcheyhxy.html"}, {"隐私政策", "/shunfengcheyszc.html"}, {"SDK共享清单", "/shunfengchesdk.html"}};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent web = opened(a, WebActivity.class);
            assertEquals(pages[i][0], web.getStringExtra("title"));
            // Only the url suffix is checked, leaving the host free.
            assertTrue(web.getStringExtra("url").endsWith(pages[i][1]));
        }
        a.findViewById(R.id.line_sjgrxx).performClick();
        opened(a, SharingInformationActivity.class);
    }

    @Test
    public void multiClickListenerSkipsASecondTapWithinTheInterval() {
        AgreementActivity a = start(AgreementActivity.class, null);
        View row = a.findViewById(R.id.line_sjgrxx);
        row.performClick();
        row.performClick();
        opened(a, SharingInformationActivity.class);
        // The first opened() consumed the one start, so null proves the second tap was dropped.
        assertNull(nextStarted(a));
        idleSecond();
        row.performClick();
        // After a second has passed, the same row opens the screen again.
        opened(a, SharingInformationActivity.class);
    }

    @Test
    public void feedbackNeedsContentAndContact() {
        FeedBackActivity f = start(FeedBackActivity.class, null);
        f.findViewById(R.id.btn_submit).performClick();
        // Empty content is refused with a toast before the contact is checked.
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.et_feedback)).setText("很好用");
        idleSecond();
        f.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Neither refusal sends a request, and the screen stays open.
        assertTrue(server.received(FEEDBACK).isEmpty());
        assertFalse(f.isFinishing());
    }

    @Test
    public void feedbackShowsServerMessageAndClosesOnlyOn200() throws Exception {
        FeedBackActivity f = start(FeedBackActivity.class, null);
        ((EditText) f.findViewById(R.id.et_feedback)).setText("  ");
        ((EditText) f.findViewById(R.id.et_phone)).setText("13800000000");
        f.findViewById(R.id.btn_submit).performClick();
        // The screen must stay open on a non-200 reply.
        waitFor(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.et_feedback)).setText("很好用");
        idleSecond();
        f.findViewById(R.id.btn_submit).performClick();
        waitFor(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 1, because the blank submission was also recorded as body 0.
        String body = server.received(FEEDBACK).get(1);
        assertTrue(body, body.contains("\"suggestion\":\"很好用\"") && body.contains("\"contactInfo\":\"13800000000\""));
    }
}
