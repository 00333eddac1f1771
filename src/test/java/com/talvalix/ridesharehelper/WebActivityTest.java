/*
 * Starts WebActivity with a title and url, then walks its content view tree instead of using view
 * ids. It finds the WebView, a visible title text and the first text view with a click listener.
 * It needs no backend, as it does not extend AppTest.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hfd.common.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static void collect(View view, List<View> out) {
        // Adds the view, then its descendants depth-first, so parents come before children.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTitleLoadsUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "用户协议").putExtra("url", "https://page.example/agreement.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        List<View> views = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), views);
        WebView web = (WebView) views.stream().filter(v -> v instanceof WebView).findFirst().get();
        // The shadow records the last URL the WebView was asked to load.
        assertEquals("https://page.example/agreement.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(views.stream().anyMatch(v -> v instanceof TextView && v.isShown()
                && "用户协议".contentEquals(((TextView) v).getText())));
        // The first text view with a click listener is taken as the back control; clicking it must
        // finish the activity.
        views.stream().filter(v -> v instanceof TextView && v.hasOnClickListeners()).findFirst().get().performClick();
        assertTrue(activity.isFinishing());
    }
}
