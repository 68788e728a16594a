package app.home.launch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work of the mini-app host off the main thread.
 */
public final class ThreadUtils {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "swan-worker");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Whether a widget attaches to its screen's context off the main thread; the host attaches on it.
     */
    public static boolean asyncAttach;

    private ThreadUtils() {
    }

    /**
     * Queues the task on the main thread, to run after the work under way there.
     */
    public static void post(Runnable task) {
        ThreadUtils2.post(task);
    }

    /**
     * Runs the task on a worker thread that carries the given name while it runs.
     */
    public static void postNamed(Runnable task, String name) {
        WORKERS.execute(() -> {
            Thread thread = Thread.currentThread();
            String old = thread.getName();
            thread.setName(name);
            try {
                task.run();
            } finally {
                thread.setName(old);
            }
        });
    }

    /**
     * Runs the task on a named worker thread.
     */
    public static void post(Runnable task, String name) {
        postNamed(task, name);
    }

    /**
     * Runs the task on a named worker thread once the delay has passed (counted on the main thread).
     */
    public static void post(Runnable task, String name, long delay, java.util.concurrent.TimeUnit unit) {
        ThreadUtils2.postDelayed(() -> postNamed(task, name), unit.toMillis(delay));
    }

    public static void execute(Runnable task, String name) {
        postNamed(task, name);
    }
}
