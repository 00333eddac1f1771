/*
 * Main screen: a ViewPager holds five fixed fragments, and a bottom bar of five tabs switches
 * pages and shows which one is current. Tab taps move the pager, and the pager's page-change
 * callback repaints the tabs, so swipes and taps stay in step. The static reportInfo posts data
 * about a shown ad to the server.
 */
package com.talvalix.ridesharehelper;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.LogUtils;
import com.talvalix.ridesharehelper.fragment.home.HomeFragment;
import com.talvalix.ridesharehelper.fragment.knowledge.KnowledgeFragment;
import com.talvalix.ridesharehelper.fragment.tool.ToolFragment;
import com.talvalix.ridesharehelper.fragment.valuation.ValuationFragment;
import com.talvalix.ridesharehelper.fragment.wode.MineFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    /**
     * TABS, IMGS, TVS, ICONS, ICONS_CLICK and fragments are parallel arrays. Index i in each
     * refers to the same tab, in the order home, valuation, tool, knowledge, mine.
     */
    private static final int[] TABS = {R.id.tab_navigation_bottom_home, R.id.tab_navigation_bottom_valuation,
            R.id.tab_navigation_bottom_tool, R.id.tab_navigation_bottom_knowledge, R.id.tab_navigation_bottom_mine};
    private static final int[] IMGS = {R.id.img_home, R.id.img_valuation, R.id.img_tool, R.id.img_knowledge, R.id.img_mine};
    private static final int[] TVS = {R.id.tv_home, R.id.tv_valuation, R.id.tv_tool, R.id.tv_knowledge, R.id.tv_mine};
    private static final int[] ICONS = {R.mipmap.main_home, R.mipmap.main_valuation, R.mipmap.main_tool,
            R.mipmap.main_knowledge, R.mipmap.main_mine};
    private static final int[] ICONS_CLICK = {R.mipmap.main_home_click, R.mipmap.main_valuation_click,
            R.mipmap.main_tool_click, R.mipmap.main_knowledge_click, R.mipmap.main_mine_click};

    private ViewPager viewPager;
    /**
     * Created once with the activity; the adapter hands back these same instances.
     */
    private final Fragment[] fragments = {new HomeFragment(), new ValuationFragment(), new ToolFragment(),
            new KnowledgeFragment(), new MineFragment()};

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setView() {
        viewPager = fvbi(R.id.id_viewpager);
        // A limit of four keeps every other page alive, so no page's view is torn down when
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        // With this behavior only the visible fragment reaches RESUMED; the others stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Paints the first tab as selected at start. The page listener is added later in setClick
        // and would not fire for the initial page anyway.
        selectTab(0);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        for (int i = 0; i < TABS.length; i++) {
            // A per-iteration copy, since the lambda can capture only an effectively final
            // variable.
            int index = i;
            // Jumps without animation; the resulting onPageSelected then calls selectTab.
            fvbi(TABS[i]).setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    /**
     * Repaints all five tabs each time. For index 2 the tool tab gets its click icon and the
     * tab_select color, and the rest get their normal icon and the text_tab color.
     */
    private void selectTab(int index) {
        for (int i = 0; i < TABS.length; i++) {
            boolean selected = i == index;
            ((ImageView) fvbi(IMGS[i])).setImageResource(selected ? ICONS_CLICK[i] : ICONS[i]);
            ((TextView) fvbi(TVS[i])).setTextColor(getResources().getColor(selected ? R.color.tab_select : R.color.text_tab));
        }
    }

    /**
     * Reports a shown ad; errors are only logged and the response is ignored.
     */
    public static void reportInfo(ATAdInfo adInfo) {
        Map<String, Object> params = new HashMap<>();
        // Needs LCAppcation created, since it reads the app name through getInstance.
        params.put("appName", LCAppcation.getInstance().getString(R.string.app_name));
        params.put("oaId", LCAppcation.oaid);
        params.put("platform", LCAppcation.brand);
        params.put("placementId", adInfo.getPlacementId());
        params.put("networkFirmId", adInfo.getNetworkFirmId());
        params.put("adsourceId", adInfo.getAdsourceId());
        params.put("ecpm", adInfo.getEcpm());
        params.put("publisherRevenue", adInfo.getPublisherRevenue());
        params.put("currency", adInfo.getCurrency());
        params.put("format", adInfo.getFormat());
        String url = "https://api.example/weash-api/appUser/v2/saveAdInfo";
        // The map goes out as a JSON POST body, and a HashMap gives no fixed key order. The
        // callback is not tied to any activity, so the report can finish after the screen closes.
        HttpBuiler.postString(url).content(JsonUtil.toJson(params)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("reportInfo错误" + e.getMessage());
            }

            @Override
            public void onResponse(PublicData response, int id) {

            }
        });
    }
}
