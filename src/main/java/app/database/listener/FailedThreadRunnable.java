/*
 * Holds a task and its exception so notifyFailed can start it on a new thread, where run calls the
 * task's onFailed.
 */
package app.database.listener;

/**
 *  Failed thread runnable.
 */

public class FailedThreadRunnable implements Runnable {
    public final CallbackTask callbackTask;
    public final Exception exception;

    public FailedThreadRunnable(final CallbackTask task, final Exception exception) {
        callbackTask = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        callbackTask.onFailed(exception);
    }
}
