/*
 * Clicks every bottom tab and checks that the pager, the resumed fragment and the tab label
 * colours all follow the click.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvalix.ridesharehelper.fragment.home.HomeFragment;
import com.talvalix.ridesharehelper.fragment.knowledge.KnowledgeFragment;
import com.talvalix.ridesharehelper.fragment.tool.ToolFragment;
import com.talvalix.ridesharehelper.fragment.valuation.ValuationFragment;
import com.talvalix.ridesharehelper.fragment.wode.MineFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void eachTabShowsItsFragmentAndIsSelected() {
        int[] tabs = {R.id.tab_navigation_bottom_home, R.id.tab_navigation_bottom_valuation,
                R.id.tab_navigation_bottom_tool, R.id.tab_navigation_bottom_knowledge, R.id.tab_navigation_bottom_mine};
        int[] texts = {R.id.tv_home, R.id.tv_valuation, R.id.tv_tool, R.id.tv_knowledge, R.id.tv_mine};
        Class<?>[] types = {HomeFragment.class, ValuationFragment.class, ToolFragment.class,
                KnowledgeFragment.class, MineFragment.class};
        MainActivity activity = start(MainActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.id_viewpager);
        int selected = activity.getColor(R.color.tab_select);
        for (int step = 1; step <= 5; step++) {
            // step % 5 visits tabs 1, 2, 3, 4 and then 0, so the first click leaves the start tab
            // and home is reached by a real switch.
            int tab = step % 5;
            activity.findViewById(tabs[tab]).performClick();
            assertEquals(tab, pager.getCurrentItem());
            Fragment shown = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::isResumed).findFirst().get();
            assertEquals(types[tab], shown.getClass());
            // The fragment's view must be hosted directly in the pager.
            assertSame(pager, shown.getView().getParent());
            for (int i = 0; i < 5; i++) {
                // Only the clicked tab's label has the selected colour.
                assertEquals(i == tab, ((TextView) activity.findViewById(texts[i])).getCurrentTextColor() == selected);
            }
        }
    }
}
