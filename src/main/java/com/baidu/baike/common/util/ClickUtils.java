package com.baidu.baike.common.util;

import android.os.SystemClock;

/** Tells a second tap that follows the last one too closely to count. */
public final class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** Whether this tap comes within 500 ms of the last one that counted. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
