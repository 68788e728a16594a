package app.core.util.thread.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the mini-app host's background tasks: serial ones one after another on their own thread,
 * the others on a shared pool.
 */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * @param task   the work
     * @param name   what the work is, for the thread that runs it
     * @param serial whether it waits for the serial tasks before it
     */
    public void execute(Runnable task, String name, boolean serial) {
        (serial ? this.serial : pool).execute(() -> {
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
}
