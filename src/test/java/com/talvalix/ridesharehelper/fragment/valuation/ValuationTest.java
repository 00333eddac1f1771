/*
 * Robolectric tests of the fare-rule tab and its add, edit and price screens, run against the
 * local backend held in `server`. Each test first stores rules with `seed`, which posts straight
 * to the backend, and then opens MainActivity on the tab with `openTab`. `openTab` sets the shared
 * `main` and `rv` that `row` and the lifecycle calls read, so seeding has to come first. Tests
 * drive views by clicks and setText, follow started intents with `nextStarted` and `start`, and
 * check texts, toasts, dialogs and `server.received`, the per-path log of request bodies or GET
 * queries.
 */
package com.talvalix.ridesharehelper.fragment.valuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.ridesharehelper.AppTest;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.ValuationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ValuationTest extends AppTest {
    /**
     * Every fare-rule endpoint sits under this prefix, and `server.received` is keyed by full
     * path, so assertions prepend it.
     */
    private static final String CAR = "/shunfengche/system/carPay/";
    private ActivityController<MainActivity> main;
    private RecyclerView rv;

    /**
     * Sends a GET when json is null and a JSON POST otherwise, then returns the raw response body.
     * The backend logs these requests too, so no test calls a path itself before asserting that
     * the app did not call it.
     */
    private String http(String path, String json) throws IOException {
        Request.Builder b = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + CAR + path);
        if (json != null) b.post(RequestBody.create(json, MediaType.get("application/json")));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * startRoad 3, price 2, treeWaitingTime 5 and waitingPrice 1 are fixed, and the three
     * arguments go into the JSON unescaped. The backend numbers rules 1, 2, and so on in the order
     * they are added, and the id checks below rely on that.
     */
    private void seed(String city, String time, String startPrice) throws IOException {
        http("add", "{\"city\":\"" + city + "\",\"time\":\"" + time + "\",\"startPrice\":\"" + startPrice
                + "\",\"startRoad\":\"3\",\"price\":\"2\",\"treeWaitingTime\":\"5\",\"waitingPrice\":\"1\"}");
    }

    /**
     * setup() runs create, start and resume. The list loads asynchronously after the tab click, so
     * this waits until the RecyclerView holds exactly `rows` children, the number of seeded rules.
     */
    private MainActivity openTab(int rows) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_navigation_bottom_valuation).performClick();
        rv = main.get().findViewById(R.id.rv_valuation);
        waitFor(() -> rv.getChildCount() == rows);
        return main.get();
    }

    /**
     * Reads a view inside the laid-out child at that index. With this few rows every row is on
     * screen, so the index equals the list position.
     */
    private String row(int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Edit-screen fields in the order the varargs of the array form of set fill them: city,
     * starting price, starting mileage, mileage price, waiting time, waiting price.
     */
    private static final int[] RULE = {R.id.ed_valuation_city, R.id.ed_valuation_starting_price, R.id.ed_valuation_starting_mileage,
            R.id.ed_valuation_mileage_price, R.id.ed_valuation_waiting_time, R.id.ed_valuation_waiting_price};
    /**
     * Price-screen inputs in varargs order. The 30.5 total checked below shows that they feed
     * serviceTime, mileage, waitingFee and additionalFee.
     */
    private static final int[] INPUTS = {R.id.ed_price_time, R.id.ed_price_mileage, R.id.ed_price_waiting_price, R.id.ed_price_additional_price};

    private static void set(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Pairs ids and values by index, so v needs at least ids.length entries.
     */
    private static void set(Activity a, int[] ids, String... v) {
        for (int i = 0; i < ids.length; i++) set(a, ids[i], v[i]);
    }

    @Test
    public void listShowsServerRulesAndReloadsOnResume() throws Exception {
        seed("北京", "白天", "12.5");
        openTab(1);
        assertEquals("北京-白天", row(0, R.id.tv_valuation_item_name));
        assertEquals("起步价  12.5元", row(0, R.id.tv_valuation_item_price));
        // This rule is added after the first load, so the list still shows one row until pause and
        // resume make the tab fetch again.
        seed("上海", "夜晚", "9");
        main.pause().resume();
        waitFor(() -> rv.getChildCount() == 2);
        // The backend lists rules in insertion order, so the new rule is the second row.
        assertEquals("上海-夜晚", row(1, R.id.tv_valuation_item_name));
    }

    @Test
    public void addButtonOpensAddScreenThatChecksFieldsAndPosts() throws Exception {
        MainActivity m = openTab(0);
        m.findViewById(R.id.tv_fr_valuation_add).performClick();
        Intent intent = nextStarted(m);
        assertEquals(ValuationEditActivity.class.getName(), intent.getComponent().getClassName());
        // type 0 opens the screen in add mode. The edit icon passes 1 plus the rule id.
        assertEquals(0, intent.getIntExtra("type", -1));
        ValuationEditActivity edit = start(ValuationEditActivity.class, intent);
        set(edit, RULE, "杭州", "10", "3", "2", "5", "");
        edit.findViewById(R.id.tv_valuation_save).performClick();
        assertEquals("请输入数据", ShadowToast.getTextOfLatestToast());
        set(edit, R.id.ed_valuation_waiting_price, "1");
        ((RadioButton) edit.findViewById(R.id.rb_night)).setChecked(true);
        // Runs pending main-thread work, so any queued request would already be logged before the
        // log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received(CAR + "add").isEmpty());
        edit.findViewById(R.id.tv_valuation_save).performClick();
        // The screen finishes only after a successful save.
        waitFor(edit::isFinishing);
        String list = http("list", null);
        // The backend turns numeric fields into JSON numbers, so 10 comes back unquoted. The night
        // radio button supplies the time.
        assertTrue(list, list.contains("\"city\":\"杭州\",\"time\":\"夜晚\",\"startPrice\":10,\"startRoad\":3,\"price\":2,\"treeWaitingTime\":5,\"waitingPrice\":1"));
    }

    @Test
    public void editIconOpensPrefilledEditScreenThatPuts() throws Exception {
        seed("北京", "白天", "8");
        seed("广州", "夜晚", "12.5");
        openTab(2);
        rv.getChildAt(1).findViewById(R.id.iv_valuation_item_edit).performClick();
        Intent intent = nextStarted(main.get());
        assertEquals(ValuationEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));
        // Row 1 is the second seeded rule, so its id is 2.
        assertEquals(2, intent.getIntExtra("id", -1));
        ValuationEditActivity edit = start(ValuationEditActivity.class, intent);
        // The prefill arrives asynchronously, so the test waits for the city before reading other
        // fields. The values 3 and 1 below are the fixed values from seed.
        waitFor(() -> text(edit, R.id.ed_valuation_city).equals("广州"));
        assertEquals("12.5", text(edit, R.id.ed_valuation_starting_price));
        assertEquals("3", text(edit, R.id.ed_valuation_starting_mileage));
        assertEquals("1", text(edit, R.id.ed_valuation_waiting_price));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_night)).isChecked());
        set(edit, R.id.ed_valuation_starting_price, "20");
        ((RadioButton) edit.findViewById(R.id.rb_day)).setChecked(true);
        edit.findViewById(R.id.tv_valuation_save).performClick();
        waitFor(edit::isFinishing);
        String rule = http("2", null);
        assertTrue(rule, rule.contains("\"id\":2,\"city\":\"广州\",\"time\":\"白天\",\"startPrice\":20,"));
        // Rule 1 keeps its own start price, so the PUT changed only id 2.
        assertTrue(http("1", null).contains("\"startPrice\":8,"));
    }

    @Test
    public void deleteIconAsksThenRemovesOnYesOnly() throws Exception {
        seed("北京", "白天", "8");
        seed("广州", "夜晚", "9");
        openTab(2);
        // Clears earlier dialogs so that getLatestDialog returns the one this click opens.
        ShadowDialog.reset();
        rv.getChildAt(0).findViewById(R.id.iv_valuation_item_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除当前计价？", ((TextView) dialog.findViewById(R.id.tv_dialog_des)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must close the dialog without sending a remove request or changing the list.
        assertTrue(server.received(CAR + "remove").isEmpty());
        assertEquals(2, rv.getChildCount());
        rv.getChildAt(0).findViewById(R.id.iv_valuation_item_delete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> rv.getChildCount() == 1);
        // The remove body is the id of row 0, which is rule 1. The log holds that one body,
        // printed as [1].
        assertEquals("[1]", server.received(CAR + "remove").toString());
        assertEquals("广州-夜晚", row(0, R.id.tv_valuation_item_name));
    }

    @Test
    public void rowOpensPriceScreenForThatRuleAndShowsServerTotal() throws Exception {
        seed("北京", "白天", "8");
        seed("广州", "夜晚", "10");
        openTab(2);
        rv.getChildAt(1).performClick();
        Intent intent = nextStarted(main.get());
        assertEquals(PriceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id", -1));
        // The row passes its whole rule as the serializable data extra and also passes the id
        // separately.
        ValuationBean.RowsDTO row = (ValuationBean.RowsDTO) intent.getSerializableExtra("data");
        assertEquals(2, row.getId());
        assertEquals("广州", row.getCity());
        PriceActivity price = start(PriceActivity.class, intent);
        set(price, INPUTS, "8", "10", "1.5", "");
        ShadowDialog.reset();
        price.findViewById(R.id.tv_price_calculate).performClick();
        assertEquals("请输入数据", ShadowToast.getTextOfLatestToast());
        set(price, R.id.ed_price_additional_price, "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received(CAR + "calculate").isEmpty());
        assertTrue(server.received(CAR + "2").isEmpty());
        price.findViewById(R.id.tv_price_calculate).performClick();
        // The result dialog appears only after the server answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rule 2 has start price 10, start mileage 3, price 2, free waiting 5 and waiting price 1,
        // so 10 + (10 − 3) × 2 + (8 − 5) × 1 + 1.5 + 2 = 30.5.
        assertEquals("30.5元", ((TextView) dialog.findViewById(R.id.tv_dialog_des)).getText().toString());
        // The rule is fetched exactly once, and only after the valid click.
        assertEquals(1, server.received(CAR + "2").size());
    }

    @Test
    public void addButtonWithAdsOnPlaysRewardVideoThenOpensAddScreen() throws Exception {
        // Turns on ads and reward video with every other ad kind off, so the add click goes
        // through the reward-video path.
        LCAppcation.adOpen = true;
        LCAppcation.rewardVideoOpen = true;
        LCAppcation.splashOpen = LCAppcation.bannerOpen = LCAppcation.interstitialOpen = LCAppcation.naviteOpen = false;
        LCAppcation.rewardVideoAdId = "placement-reward";
        MainActivity m = openTab(0);
        m.findViewById(R.id.tv_fr_valuation_add).performClick();
        // No screen starts at once because the ad runs first.
        assertNull(nextStarted(m));
        // Advancing main-looper time by 1.1 s lets the ad flow end and launch the add screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent intent = nextStarted(m);
        assertEquals(ValuationEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -1));
        waitFor(() -> !server.received("/weash-api/appUser/v2/saveAdInfo").isEmpty());
        assertTrue(server.received("/weash-api/appUser/v2/saveAdInfo").get(0).contains("placement-reward"));
    }

    @Test
    public void serverRefusalsLeaveScreensOpenWithoutResult() throws Exception {
        seed("北京", "白天", "8");
        // No seeded rule has id 9, so the backend answers "not found" and the edit screen must
        // stay open.
        ValuationEditActivity edit = start(ValuationEditActivity.class, new Intent().putExtra("type", 1).putExtra("id", 9));
        set(edit, RULE, "杭州", "10", "3", "2", "5", "1");
        edit.findViewById(R.id.tv_valuation_save).performClick();
        PriceActivity price = start(PriceActivity.class, new Intent().putExtra("id", 1));
        set(price, INPUTS, "8", "abc", "1", "2");
        ShadowDialog.reset();
        price.findViewById(R.id.tv_price_calculate).performClick();
        waitFor(() -> server.received(CAR + "calculate").size() == 1);
        // The sleep gives the responses time to arrive, and idle() then runs their callbacks
        // before the checks.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // The PUT was sent once, so the screen stayed open because of the answer and not because
        // nothing was sent.
        assertEquals(1, server.received(CAR + "edit").size());
    }
}
