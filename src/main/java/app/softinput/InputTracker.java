package app.softinput;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches a window's soft keyboard: on each layout of the decor view, the part of the window the
 * keyboard covers (the decor view's height less its visible frame) is its height. A change of that
 * height is reported to the callback registered under the tag: focus while the keyboard shows,
 * blur when it has gone. One callback per tag; registering a tag again replaces it.
 */
public class InputTracker {
    /**
     * Less than this share of the window covered is a bar (navigation, status), not a keyboard.
     */
    private static final float MIN_KEYBOARD_SHARE = 0.15f;
    private static final InputTracker INSTANCE = new InputTracker();

    private final Map<String, LayoutWatcher> watchers = new HashMap<>();

    public static InputTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register(View decorView, String tag, InputStateCallback callback) {
        unregister(tag);
        LayoutWatcher watcher = new LayoutWatcher(decorView, tag, callback);
        watchers.put(tag, watcher);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    public synchronized void unregister(String tag) {
        LayoutWatcher watcher = watchers.remove(tag);
        if (watcher != null) {
            watcher.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
    }

    private static class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View decorView;
        private final String tag;
        private final InputStateCallback callback;
        private int keyboardHeight;

        LayoutWatcher(View decorView, String tag, InputStateCallback callback) {
            this.decorView = decorView;
            this.tag = tag;
            this.callback = callback;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int windowHeight = decorView.getRootView().getHeight();
            int covered = windowHeight - visible.bottom;
            int height = covered > windowHeight * MIN_KEYBOARD_SHARE ? covered : 0;
            if (height == keyboardHeight) {
                return;
            }
            int previous = keyboardHeight;
            keyboardHeight = height;
            if (height > 0) {
                callback.onInputFocus(tag, height);
            } else {
                callback.onInputBlur(tag, previous);
            }
        }
    }
}
