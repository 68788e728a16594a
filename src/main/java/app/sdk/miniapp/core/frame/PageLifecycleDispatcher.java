package app.sdk.miniapp.core.frame;

import android.view.KeyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.frame.PageLifecycleCallback;

/**
 * Holds the callbacks registered with the frame of the running app and hands them its page's
 * events: a key goes to the last registered first, and stops at the first that consumes it.
 */
public class PageLifecycleDispatcher {

    private final List<PageLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

    public void registerCallback(PageLifecycleCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(PageLifecycleCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * @return true when a callback consumed the key
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page left the screen: what it showed over it (a menu, ...) is dismissed.
     */
    public void onDismiss() {
        for (PageLifecycleCallback callback : callbacks) {
            callback.onDismiss();
        }
    }
}
