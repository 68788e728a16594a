package swan.pms.http.task.core;

import app.core.swan.pms.callback.ResponseCallback;
import swan.download.pms.DownloadTask;
import swan.pms.model.PmsBaseInfo;

/**
 * A package download waiting in a PMS queue: the download with its tag (the package's key), its
 * priority (300 breaks into the running task, 200 goes to the head of the queue, lower ones to
 * its tail) and the callback told of it.
 */
public class PmsTask<T> extends DownloadTask<T> {
    private final ResponseCallback<T> callback;
    private final Object tag;
    private final int priority;
    private volatile boolean interrupted;
    private volatile boolean requeued;

    public PmsTask(PmsBaseInfo pkg, ResponseCallback<T> callback, Object tag, int priority) {
        super(pkg, callback);
        this.callback = callback;
        this.tag = tag;
        this.priority = priority;
    }

    public ResponseCallback<T> getCallback() {
        return callback;
    }

    public Object getTag() {
        return tag;
    }

    public int getPriority() {
        return priority;
    }

    public void setCanceled(boolean canceled) {
        setCancelled(canceled);
    }

    /**
     * Stops the download for a task of priority 300; the task goes back to the queue's head.
     */
    public void interrupt() {
        interrupted = true;
        setCancelled(true);
    }

    public boolean shouldRequeue() {
        return interrupted && !requeued;
    }

    public void setRequeued(boolean requeued) {
        this.requeued = requeued;
        interrupted = false;
        setCancelled(false);
    }
}
