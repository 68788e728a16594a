/*
 * Runs on the EventThread looper, so each Subscription sent as WHAT_EVENT invokes its method on
 * that background thread. Exceptions are printed and later messages still run.
 */
package app.eventbus2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WorkerHandler extends Handler{

    private final EventThread eventThread;

    public WorkerHandler(EventThread eventThread, Looper looper) {
        super(looper);
        this.eventThread = eventThread;
    }

    /**
     * 消息分发
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == EventThread.WHAT_EVENT) {
            try {
                Subscription subscription = (Subscription) msg.obj;
                subscription.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
