/*
 * Holds a task and a time value so notifySucceed can start it on a new thread, where run passes
 * the time to onSucceed.
 */
package app.database.listener;

/**
 *  Succeed thread runnable.
 */

public class SucceedThreadRunnable implements Runnable {
    public final CallbackTask callbackTask;
    public final long time;

    public SucceedThreadRunnable(final CallbackTask task, final long time) {
        callbackTask = task;
        this.time = time;
    }

    @Override
    public void run() {
        callbackTask.onSucceed(time);
    }
}
