/*
 * Background thread with its own looper. start launches it, then getLooper waits for that looper
 * and a WorkerHandler is bound to it. post queues a Subscription there and drops it while handler
 * is still null.
 */
package app.eventbus2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class EventThread extends HandlerThread {
    public static final int WHAT_EVENT = 0;
    public Handler handler;

    public EventThread(String name) {
        super(name);
    }

    @Override
    public void start() {
        synchronized (this) {
            super.start();

            if (handler == null) {
                handler = new WorkerHandler(this, getLooper());
            }
        }
    }

    /**
     * 传递事件
     */
    public void post(Subscription subscription) {
        if (handler != null) {
            Message message = handler.obtainMessage(WHAT_EVENT, subscription);
            handler.sendMessage(message);
        }
    }
}
