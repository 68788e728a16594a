/*
 * Lets runPreTask call the task's onPreTask on a newly started background thread.
 */
package app.database.listener;

/**
 *  PreTask thread runnable.
 */

public class PreTaskThreadRunnable implements Runnable {
    public final CallbackTask callbackTask;

    public PreTaskThreadRunnable(final CallbackTask task) {
        callbackTask = task;
    }

    @Override
    public void run() {
        callbackTask.onPreTask();
    }
}
