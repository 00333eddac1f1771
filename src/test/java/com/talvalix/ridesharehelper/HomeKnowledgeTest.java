/*
 * Checks the home tab, the knowledge tab and the two article screens they open. Clicking a list
 * row must start KnowledgeActivity with the row's title and its index as the type. The tutorial
 * and article screens are started directly for every type, and their titles, row counts and bold
 * labels are compared with fixed tables. Each screen's back button must finish it.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.ridesharehelper.fragment.home.HomeFragment;
import com.talvalix.ridesharehelper.fragment.home.TutorialActivity;
import com.talvalix.ridesharehelper.fragment.knowledge.KnowledgeActivity;
import com.talvalix.ridesharehelper.fragment.knowledge.KnowledgeFragment;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class HomeKnowledgeTest extends ScreenTest {
    /**
     * Article titles in list order. A row's index is also the type it sends, so row 2 opens
     * TOPICS[2] with type 2.
     */
    private static final String[] TOPICS = {"如何成为顺风车主", "平台的注意和使用说明", "顺风车相关问题", "顺风车注册",
            "出行前的五大要点！", "事故保险的理赔问题！"};

    /**
     * Clicks each of the first count rows in turn and consumes the intent each one starts. The row
     * count must equal count exactly.
     */
    private static void topicsOpenArticles(MainActivity main, View root, int rvId, int count) {
        RecyclerView rv = root.findViewById(rvId);
        assertEquals(count, rv.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            row(rv, i).findViewById(R.id.ll_home_item).performClick();
            Intent next = opened(main, KnowledgeActivity.class);
            assertEquals(TOPICS[i], next.getStringExtra("title"));
            assertEquals(i, next.getIntExtra("type", -1));
        }
    }

    @Test
    public void homeTopicsOpenArticlesAndEntriesOpenTutorials() {
        MainActivity main = start(MainActivity.class, null);
        View home = tab(main, R.id.tab_navigation_bottom_home, HomeFragment.class);
        // The home list shows only the first three topics; the knowledge tab shows all six.
        topicsOpenArticles(main, home, R.id.rv_home, 3);
        home.findViewById(R.id.ll_home_gd).performClick();
        // The two home entries open TutorialActivity with types 1 and 0.
        assertEquals(1, opened(main, TutorialActivity.class).getIntExtra("type", -1));
        home.findViewById(R.id.ll_home_dd).performClick();
        assertEquals(0, opened(main, TutorialActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void knowledgeTabTopicsOpenArticles() {
        MainActivity main = start(MainActivity.class, null);
        topicsOpenArticles(main, tab(main, R.id.tab_navigation_bottom_knowledge, KnowledgeFragment.class), R.id.rv_fr_knowledge, 6);
    }

    @Test
    public void tutorialListsGuideWithBoldLabelsAndBackCloses() {
        String[] titles = {"顺风车平台车主入门", "网约车平台车主入门"};
        // Row counts by tutorial type: type 0 has 4 rows and type 1 has 2.
        int[] rows = {4, 2};
        for (int type = 0; type < 2; type++) {
            TutorialActivity t = start(TutorialActivity.class, new Intent().putExtra("type", type));
            View root = t.getWindow().getDecorView();
            assertEquals(titles[type], text(root, R.id.tv_title));
            RecyclerView rv = t.findViewById(R.id.rv_tutorial);
            assertEquals(rows[type], rv.getAdapter().getItemCount());
            for (int r = 0; r < rows[type]; r++) {
                Spanned s = (Spanned) ((TextView) row(rv, r).findViewById(R.id.tv_tutorial_item_matter)).getText();
                // Ranges are encoded as "start-end"; a label found at index 0 gives "0-5", since
                // each label is five characters long. Comparing the label set with the set of bold
                // ranges requires every label to be bold and no other text to be.
                Set<String> want = new HashSet<>(), bold = new HashSet<>();
                for (String label : new String[]{"年龄限制：", "驾照要求：", "车辆条件：", "其他要求："}) {
                    int at = s.toString().indexOf(label);
                    assertTrue(label, at >= 0);
                    want.add(at + "-" + (at + label.length()));
                }
                for (StyleSpan span : s.getSpans(0, s.length(), StyleSpan.class)) {
                    if (span.getStyle() == Typeface.BOLD) bold.add(s.getSpanStart(span) + "-" + s.getSpanEnd(span));
                }
                assertEquals(want, bold);
            }
            t.findViewById(R.id.iv_back).performClick();
            assertTrue(t.isFinishing());
        }
    }

    @Test
    public void knowledgeArticleShowsItsTypeAndBackCloses() {
        String[] heads = {"如何成为顺风车车主，有什么基本要求？", "顺风车预约平台的注意事项与使用说明！", "顺风车相关的法律问题及常见问题解答!",
                "顺风车注册流程!", "拼车出行前必知的五大要点", "私家车跑顺风车出事故必须是否可以理赔？"};
        // Headings and row counts by article type, indexed like TOPICS.
        int[] rows = {2, 1, 2, 6, 6, 3};
        for (int type = 0; type < 6; type++) {
            KnowledgeActivity k = start(KnowledgeActivity.class, new Intent().putExtra("title", TOPICS[type]).putExtra("type", type));
            View root = k.getWindow().getDecorView();
            assertEquals(TOPICS[type], text(root, R.id.tv_title));
            assertEquals(heads[type], text(root, R.id.tv_knowledge_title));
            assertEquals(rows[type], ((RecyclerView) k.findViewById(R.id.rv_knowledge)).getAdapter().getItemCount());
            k.findViewById(R.id.iv_back).performClick();
            assertTrue(k.isFinishing());
        }
    }
}
