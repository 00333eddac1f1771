/*
 * Wraps View.OnClickListener so subclasses handle clicks in onMultiClick, with one accepted-click
 * time kept for each listener instance.
 */
package com.talvalix.ridesharehelper.utils;

import android.os.SystemClock;
import android.view.View;

/** Ignores a click that follows the previous one within MIN_INTERVAL ms. */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    /**
     * Starting at half of Long.MIN_VALUE lets the first click pass, because now minus this value
     * stays positive. Long.MIN_VALUE itself would overflow that subtraction to a negative number,
     * and the first click would be dropped.
     */
    private long lastClickTime = Long.MIN_VALUE / 2;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
