package com.baidu.browser.core.async;

import app.async.TaskListener;

/**
 * A task run by app.async.TaskDispatcher. run() tells the listener of the start, runs
 * {@link #execute()}, then tells it of the end or of the failure; {@link #isDone()} says whether the
 * task has finished, which is what TaskGroup dependencies wait for.
 */
public abstract class BdRunnable implements Runnable {
    private final TaskListener listener;
    private volatile boolean done;

    public BdRunnable() {
        this(null);
    }

    public BdRunnable(TaskListener listener) {
        this.listener = listener;
    }

    /** The work of the task. */
    public abstract void execute();

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }
        try {
            execute();
            done = true;
            if (listener != null) {
                listener.onComplete();
            }
        } catch (Exception e) {
            onFailure(e);
        } catch (Error e) {
            onFailure(e);
        }
    }

    /** The task failed with an exception. */
    public void onFailure(Exception e) {
        done = true;
        if (listener != null) {
            listener.onError(e);
        }
    }

    /** The task failed with an error. */
    public void onFailure(Error e) {
        done = true;
        if (listener != null) {
            listener.onError(e);
        }
    }

    /** Whether the task has finished, well or not. */
    public boolean isDone() {
        return done;
    }
}
