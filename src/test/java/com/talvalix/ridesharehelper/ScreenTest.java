/*
 * Helpers shared by tests that switch MainActivity's tabs and read list rows and texts.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** Helpers for tests that go through MainActivity's tabs and the screens' lists. */
public abstract class ScreenTest extends AppTest {

    protected static View tab(MainActivity main, int tabId, Class<? extends Fragment> type) {
        main.findViewById(tabId).performClick();
        // Runs the queued fragment transaction so the tab's fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view of the first fragment of the given type. Otherwise it fails with the
        // class name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError(type.getName());
    }

    protected static View row(RecyclerView rv, int position) {
        // Lays the list out 1080 px wide and 20000 px tall, so the rows the tests use are laid
        // out. findViewByPosition returns null for any row that is not laid out.
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Intent opened(Activity from, Class<?> type) {
        // Consumes the next started intent and fails unless it targets type. It also throws on a
        // null intent when nothing was started.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
