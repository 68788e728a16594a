/*
 * Runs a task's three callbacks (pre-task, success with a time value, failure with an exception)
 * asynchronously. Each notify method wraps the subclass callback in a small Runnable. The field
 * mainThread, read on each call, decides whether that runnable is posted to the main looper or run
 * on a newly started thread. The caller never runs the callback itself and returns before it runs.
 */
package app.database.listener;

import android.os.Handler;
import android.os.Looper;

/**
 *   Callback task base; callbacks run on the main thread or on a new thread.
 */

public abstract class CallbackTask {
    /**
     * This is read on every notify call, so changing it later moves only the callbacks that
     * follow. While it is false, each callback gets its own new thread.
     */
    public boolean mainThread = false;

    public CallbackTask() {

    }

    public CallbackTask(boolean mainThread) {
        this.mainThread = mainThread;
    }

    public abstract void onPreTask();

    public abstract void onSucceed(final long time);

    public abstract void onFailed(final Exception exception);

    /**
     * This returns before onPreTask runs. In thread mode nothing orders this callback against a
     * later notifySucceed or notifyFailed, because each one starts a separate thread.
     */
    public void runPreTask() {
        try {
            if (mainThread) {
                // A Handler bound to the main looper queues the runnable on the main thread.
                // Runnables posted from one thread run there in the order they were posted.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new PreTaskMainRunnable(this));
            } else {
                new Thread(new PreTaskThreadRunnable(this)).start();
            }
        } catch (Exception e) {
            final String tag = "::doPreTask:" + e;
        }
    }

    public void notifySucceed(final long time) {
        try {
            if (mainThread) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new SucceedMainRunnable(this, time));
            } else {
                new Thread(new SucceedThreadRunnable(this, time)).start();
            }
        } catch (Exception e) {
            final String tag = "::doOnTaskSucceed:" + e;
        }
    }

    public void notifyFailed(final Exception exception) {
        try {
            if (mainThread) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new FailedMainRunnable(this, exception));
            } else {
                new Thread(new FailedThreadRunnable(this, exception)).start();
            }
        } catch (Exception e) {
            final String tag = "::doOnTaskFailed:" + exception;
        }
    }

}
