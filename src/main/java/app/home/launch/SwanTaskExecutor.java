package app.home.launch;

/**
 * Runs the mini-app host's background work (cache building, prefetching) off the main thread, on
 * the host's worker threads, under the task's name.
 */
public final class SwanTaskExecutor {

    private SwanTaskExecutor() {
    }

    /**
     * @param priority the task's level among the background work (all run on the one pool here)
     */
    public static void execute(Runnable task, String name, int priority) {
        ThreadUtils.postNamed(task, name);
    }

    public static void post(Runnable task, String name, int priority) {
        execute(task, name, priority);
    }
}
