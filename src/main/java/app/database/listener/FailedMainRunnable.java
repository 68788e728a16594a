/*
 * Holds a task and its exception so notifyFailed can post it to the main looper, where run calls
 * the task's onFailed.
 */
package app.database.listener;

/**
 *  Failed main runnable.
 */

public class FailedMainRunnable implements Runnable {
    public final CallbackTask callbackTask;
    public final Exception exception;

    public FailedMainRunnable(final CallbackTask task, final Exception exception) {
        callbackTask = task;
        this.exception = exception;
    }

    @Override
    public void run() {
        callbackTask.onFailed(exception);
    }
}
