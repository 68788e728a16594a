/*
 * Logs any exception that escapes a download worker thread, together with the thread's
 * description, through the pool's shared logger. Nothing is rethrown or retried.
 */
package swan.download.pms;

import androidx.annotation.NonNull;

public class DownloadThreadPool$NamedThreadFactory$UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final DownloadThreadPool$NamedThreadFactory factory;

    public DownloadThreadPool$NamedThreadFactory$UncaughtHandler(DownloadThreadPool$NamedThreadFactory factory) {
        this.factory = factory;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        DownloadThreadPool.LOGGER.error("PmsDownloadThreadPool", "发生异常： t=" + t, e);
    }
}
