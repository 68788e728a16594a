/*
 * A HandlerThread whose quit and quitSafely both hand the thread to LooperThreadRegistry, which
 * stops its looper through stopLooper and drops it from the registry map; both always return true.
 */
package app.async;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程封装
 */

public class LooperThread extends HandlerThread {
    public LooperThread(String name) {
        super(name);
    }

    public LooperThread(String name, int priority) {
        super(name, priority);
    }

    /**
     * Quits safely on API levels that support it and immediately otherwise; any exception here is
     * printed, not thrown.
     */
    public void stopLooper() {
        try {
            Looper looper = getLooper();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                looper.quitSafely();
            } else {
                looper.quit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean quit() {
        return quitSafely();
    }

    @Override
    public boolean quitSafely() {
        LooperThreadRegistry.quitThread(this);
        return true;
    }
}
