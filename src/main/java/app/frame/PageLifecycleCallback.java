package app.frame;

import android.view.KeyEvent;

/**
 * A callback the frame of the running app tells of its page's key presses and of the dismissal of
 * what the page shows over it. Each method does nothing by default: a callback overrides the ones
 * it needs.
 */
public class PageLifecycleCallback {

    /**
     * @return true when the callback consumed the key, so the frame handles it no further
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onDismiss() {
    }
}
