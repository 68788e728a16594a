package com.baidu.browser.core.async;

import android.os.HandlerThread;

/**
 * A named looper thread shared through {@link BdHandlerThreadFactory}, which alone ends it.
 */
public class BdHandlerThread extends HandlerThread {
    public BdHandlerThread(String name, int priority) {
        super(name, priority);
    }

    public boolean realquit() {
        return super.quit();
    }
}
