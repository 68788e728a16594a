/*
 * Lets runPreTask queue the task's onPreTask call on the main looper.
 */
package app.database.listener;

/**
 *  PreTask main runnable.
 */

public class PreTaskMainRunnable implements Runnable {
    public final CallbackTask callbackTask;

    public PreTaskMainRunnable(final CallbackTask task) {
        callbackTask = task;
    }

    @Override
    public void run() {
        callbackTask.onPreTask();
    }
}
