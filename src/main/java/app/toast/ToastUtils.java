package app.toast;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.log.SwanLog;

/**
 * Helpers of the toast views.
 */
final class ToastUtils {
    private static final String TAG = "ToastUtils";
    private static final int MAX_LINES = 2;

    private ToastUtils() {
    }

    /**
     * Sizes the icon to itself and starts it if it is animated.
     */
    static void prepareDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Dims the click area while it is pressed.
     */
    static void prepareClickArea(View area) {
        area.setOnTouchListener(new AlphaTouchListener());
    }

    static void reportError(String message) {
        SwanLog.e(TAG, message);
    }

    static int getMaxLines() {
        return MAX_LINES;
    }
}
