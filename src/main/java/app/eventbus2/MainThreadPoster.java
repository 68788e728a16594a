/*
 * Handler bound to the main looper, so it can be built on any thread. enqueue sends a Subscription
 * as message 0, and handleMessage invokes it on the main thread, logging exceptions.
 */
package app.eventbus2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.browser.core.util.BdLog;

public class MainThreadPoster extends Handler{

    public MainThreadPoster() {
        super(Looper.getMainLooper());
    }

    public void enqueue(Subscription subscription) {
        Message message = obtainMessage(0, subscription);
        sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            try {
                Subscription subscription = (Subscription) msg.obj;
                subscription.invoke();
            } catch (Exception e) {
                BdLog.e("eventbus", e);
            }
        }
    }
}
