package app.swan.preload;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the work that must not compete with the process's preload: tasks added before the preload
 * is through wait, and run in order once the runtime is ready ({@link #onPreloadFinished}); from
 * then on the preload is out of the way and callers run their work at once.
 */
public final class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();

    private final List<PreloadTask> tasks = new ArrayList<>();
    private boolean preloadFinished;

    private PreloadManager() {
    }

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return whether the preload is through, so work need not wait for it
     */
    public synchronized boolean isTaskBusy() {
        return preloadFinished;
    }

    /**
     * Queues the task until the preload is through (at once when it is).
     *
     * @param replaceIfExists whether a queued task of the same class gives way to this one
     */
    public void addTask(PreloadTask task, boolean replaceIfExists) {
        if (task == null) {
            return;
        }
        synchronized (this) {
            if (!preloadFinished) {
                if (replaceIfExists) {
                    for (int i = tasks.size() - 1; i >= 0; i--) {
                        if (tasks.get(i).getClass() == task.getClass()) {
                            tasks.remove(i);
                        }
                    }
                }
                tasks.add(task);
                return;
            }
        }
        task.execute();
    }

    /**
     * The runtime is ready: the waiting tasks run, in the order they came.
     */
    public void onPreloadFinished() {
        List<PreloadTask> waiting;
        synchronized (this) {
            preloadFinished = true;
            waiting = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (PreloadTask task : waiting) {
            task.execute();
        }
    }

    /**
     * A new runtime is on its way (a retry): work waits for it again.
     */
    public synchronized void reset() {
        preloadFinished = false;
    }
}
