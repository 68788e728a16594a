package app.core.swan.framework.file;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log.SwanLog;

/**
 * Runs the asynchronous file operations of the pages off their calling thread, one after another
 * in the order they were asked for, so that a write and a read of the same file never cross.
 */
public final class FileExecutor {
    private static final String TAG = "FileExecutor";
    private static final FileExecutor INSTANCE = new FileExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "swan-file");
        thread.setDaemon(true);
        return thread;
    });

    private FileExecutor() {
    }

    public static FileExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * @param task  the operation
     * @param tag   the operation's name, for the log
     * @param paths the files it works on, for the log
     */
    public void execute(Runnable task, String tag, String... paths) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                SwanLog.error(TAG, tag + " " + String.join(",", paths) + " failed: " + e);
            }
        });
    }
}
