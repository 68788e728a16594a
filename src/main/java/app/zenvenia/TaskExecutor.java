package app.zenvenia;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务执行：每个任务在线程池的线程上运行，线程以任务名命名
 */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable, String name) {
        execute(runnable, name, Thread.NORM_PRIORITY);
    }

    /** priority 为线程优先级 1-10，超出范围时取最近值 */
    public static void execute(final Runnable runnable, final String name, final int priority) {
        EXECUTOR.execute(() -> {
            Thread thread = Thread.currentThread();
            String oldName = thread.getName();
            thread.setName(name);
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
            try {
                runnable.run();
            } finally {
                thread.setName(oldName);
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        });
    }
}
