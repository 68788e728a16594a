package swan.lib.core.main.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务
 */
public final class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void postOnUiDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeOnUi(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }
}
