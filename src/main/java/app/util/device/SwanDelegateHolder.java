package app.util.device;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * 小程序框架的宿主代理：没有宿主设置时用默认代理，开关取默认值，日志写到 logcat，延时任务在主线程执行
 */
public final class SwanDelegateHolder {
    private static volatile SwanDelegate delegate = new DefaultDelegate();

    private SwanDelegateHolder() {
    }

    public static SwanDelegate get() {
        return delegate;
    }

    public static void set(@NonNull SwanDelegate swanDelegate) {
        delegate = swanDelegate;
    }

    private static final class DefaultDelegate implements SwanDelegate {
        @Override
        public void logInfo(String tag, String message) {
            Log.i(tag, message);
        }

        @Override
        public void logError(String tag, String message, Throwable ex) {
            Log.e(tag, message, ex);
        }

        @Override
        public boolean getBooleanOption(String key, boolean defaultValue) {
            return defaultValue;
        }

        @Override
        public int getIntOption(String key, int defaultValue) {
            return defaultValue;
        }

        @Override
        public long getLongOption(String key, long defaultValue) {
            return defaultValue;
        }

        @Override
        public void postDelayedTask(@NonNull Runnable task, @NonNull String taskName, long delayTime,
                                    @NonNull TimeUnit timeUnit) {
            new Handler(Looper.getMainLooper()).postDelayed(task, timeUnit.toMillis(delayTime));
        }
    }
}
