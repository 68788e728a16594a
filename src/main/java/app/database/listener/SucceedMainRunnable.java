/*
 * Holds a task and a time value so notifySucceed can post it to the main looper, where run passes
 * the time to onSucceed.
 */
package app.database.listener;

/**
 *  Succeed main runnable.
 */

public class SucceedMainRunnable implements Runnable {
    public final CallbackTask callbackTask;
    public final long time;

    public SucceedMainRunnable(final CallbackTask task, final long time) {
        callbackTask = task;
        this.time = time;
    }

    @Override
    public void run() {
        callbackTask.onSucceed(time);
    }
}
