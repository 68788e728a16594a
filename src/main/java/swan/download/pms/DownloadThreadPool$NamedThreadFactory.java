/*
 * Creates download worker threads named with a fixed prefix plus a counter that starts at 1, so
 * the first thread is SwanPmsDownloadThread-1. Each thread gets its own uncaught-exception
 * handler, which logs failures.
 */
package swan.download.pms;

import android.annotation.SuppressLint;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadThreadPool$NamedThreadFactory implements ThreadFactory {
    public AtomicLong counter;
    public final DownloadThreadPool pool;
    public static final String THREAD_NAME_PREFIX = "SwanPmsDownloadThread-";

    public DownloadThreadPool$NamedThreadFactory(DownloadThreadPool pool) {
        this.pool = pool;
        this.counter = new AtomicLong(1L);
    }

    @Override // java.util.concurrent.ThreadFactory
    @SuppressLint({"MobilebdThread"})
    public Thread newThread(Runnable r) {
        // getAndIncrement keeps names unique even when threads are created concurrently.
        String tag = THREAD_NAME_PREFIX + this.counter.getAndIncrement();
        Thread thread = new Thread(r, tag);
        thread.setUncaughtExceptionHandler(new DownloadThreadPool$NamedThreadFactory$UncaughtHandler(this));
        return thread;
    }
}
