package com.baidu.browser.core.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers posted subscriptions on the main thread, one message each, in the order they were
 * posted. An exception from a subscriber is printed, so the others still get their events.
 */
public class BdEventMainThreadPoster extends Handler {
    public static final int MSG_POST = 0;

    public BdEventMainThreadPoster() {
        super(Looper.getMainLooper());
    }

    public void postMessage(BdSubscription subscription) {
        sendMessage(obtainMessage(MSG_POST, subscription));
    }

    @Override
    public void handleMessage(Message m) {
        if (m.what == MSG_POST) {
            try {
                ((BdSubscription) m.obj).invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
