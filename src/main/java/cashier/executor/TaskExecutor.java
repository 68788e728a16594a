/*
 * Lazily builds one shared thread pool for the process and runs submitted tasks on it.
 */
package cashier.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    public TaskExecutor() {
    }

    public static volatile Executor sharedExecutor;

    public static void execute2(final Runnable command) {
        getExecutor().execute(command);
    }

    public static Executor getExecutor() {
        // Double-checked locking: volatile makes the finished pool visible to other threads, and
        // the second check stops two racing callers from each building one.
        if (sharedExecutor == null) {
            synchronized (TaskExecutor.class) {
                if (sharedExecutor == null) {
                    // The pool adds threads beyond its two core threads only when the queue
                    // refuses a task, and this unbounded queue never does. So at most two run at
                    // once, and idle ones exit after 8 seconds.
                    ThreadPoolExecutor executor =
                            new ThreadPoolExecutor(2, MAX_POOL_SIZE, 8, TimeUnit.SECONDS,
                                    new LinkedBlockingQueue<Runnable>(),
                                    THREAD_FACTORY);
                    executor.allowCoreThreadTimeOut(true);
                    sharedExecutor = executor;
                }
            }
        }
        return sharedExecutor;
    }

    public static final int CORE_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On an 8-core device this is 17.
     */
    public static final int MAX_POOL_SIZE = CORE_COUNT * 2 + 1;

    public static final ThreadFactory THREAD_FACTORY = new NamedThreadFactory();
}
