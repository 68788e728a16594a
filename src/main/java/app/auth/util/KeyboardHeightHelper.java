/*
 * Resizes an activity's content view to the window area left visible by the soft keyboard. The
 * constructor registers a global layout listener on the content frame's first child. On each
 * layout pass the listener records that view's height once, then checkKeyboard compares the
 * visible frame height with the last one seen. It then rewrites the layout-params height, requests
 * a relayout and notifies the callback when the visible area shrank.
 */
package app.auth.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightHelper {
    public View contentView;
    /**
     * Starts at 0, so the first layout pass always counts as a change but cannot trigger the
     * callback.
     */
    public int lastVisibleHeight;
    public FrameLayout.LayoutParams contentLayoutParams;
    public int statusBarHeight;
    public boolean firstLayout;
    public int originalHeight;

    public KeyboardHeightHelper(Activity activity, KeyboardCallback callback) {
        firstLayout = true;
        statusBarHeight = getStatusBarHeight(activity);
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, callback));
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * The new instance is not returned; the listener registered on the view tree still holds a
     * reference to it.
     */
    public static void attach(Activity activity, KeyboardCallback callback) {
        new KeyboardHeightHelper(activity, callback);
    }

    private void checkKeyboard(KeyboardCallback callback) {
        int currentVisibleHeight = getVisibleHeight();
        if (currentVisibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootHeight - currentVisibleHeight;
            // Example: root 2000 and visible 1100 give a keyboard of 900, above 500, so the height
            // becomes 1100 plus the status bar height. Visible 1940 gives 60, which restores
            // originalHeight.
            if (keyboardHeight > rootHeight / 4) {// 大于rootview的1/4认为可能键盘弹出
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// API 19 及以上加上状态栏高度
                    contentLayoutParams.height = rootHeight - keyboardHeight + statusBarHeight;
                } else {
                    contentLayoutParams.height = rootHeight - keyboardHeight;
                }
            } else {
                contentLayoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            // Only a shrinking visible area fires the callback; growth just resizes the view.
            if (lastVisibleHeight > currentVisibleHeight) {
                if (callback != null) {
                    callback.onKeyboardShown();
                }
            }
            lastVisibleHeight = currentVisibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    public static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final KeyboardHeightHelper helper;
        public final KeyboardHeightHelper.KeyboardCallback callback;

        public LayoutListener(KeyboardHeightHelper helper, KeyboardCallback callback) {
            this.helper = helper;
            this.callback = callback;
        }

        @Override
        public void onGlobalLayout() {
            if (helper.firstLayout) {
                // Captured on the first pass, before any resize, and reused whenever the keyboard
                // is judged hidden.
                helper.originalHeight = helper.contentView.getHeight();
                helper.firstLayout = false;
            }
            helper.checkKeyboard(callback);
        }
    }

    public interface KeyboardCallback {
        void onKeyboardShown();
    }
}
