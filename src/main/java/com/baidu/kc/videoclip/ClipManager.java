package com.baidu.kc.videoclip;

import android.os.SystemClock;

/**
 * Guards the editing screens' buttons against a second tap that follows the first too soon.
 */
public class ClipManager {
    public static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    /** @return whether this tap came within MIN_CLICK_INTERVAL of the last one taken */
    public boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
