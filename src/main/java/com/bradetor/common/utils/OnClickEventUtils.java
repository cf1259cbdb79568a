package com.bradetor.common.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: isFastClick() is true for a click that comes less than
 * MIN_CLICK_DELAY_TIME after the last one let through, and the caller then drops it.
 */
public class OnClickEventUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
