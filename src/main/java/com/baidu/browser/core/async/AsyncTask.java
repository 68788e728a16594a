package com.baidu.browser.core.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The browser core's background task: runInBackground runs on a pool thread (tasks one after
 * another, through {@link QueueExecutor}), and its result reaches onPostExecute on the main
 * thread once, or onCancelled when the task was cancelled.
 */
public abstract class AsyncTask<Params, Result> {
    /** The pool the queue hands its tasks to; its threads are named "AsyncTask #n". */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(1, 5, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
    public static final QueueExecutor SERIAL_EXECUTOR = new QueueExecutor();
    private static Handler mainHandler;

    private final AtomicBoolean invoked = new AtomicBoolean();
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private final ParamsCallable<Params, Result> worker;
    private final TaskFuture future;

    @SuppressWarnings("unchecked")
    public AsyncTask() {
        worker = new TaskCallable(this);
        future = new TaskFuture(this, worker);
    }

    public abstract Result runInBackground(Params[] params);

    public void onPostExecute(Result result) {
    }

    public void onCancelled() {
    }

    @SafeVarargs
    public final AsyncTask<Params, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    @SafeVarargs
    public final AsyncTask<Params, Result> executeOnExecutor(Executor executor, Params... params) {
        worker.params = params;
        executor.execute(future);
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public static AtomicBoolean getInvokedFlag(AsyncTask task) {
        return task.invoked;
    }

    /**
     * Posts the result to the main thread, where it reaches onPostExecute, or onCancelled for a
     * cancelled task.
     */
    @SuppressWarnings("unchecked")
    public static Object deliverResult(final AsyncTask task, final Object result) {
        Handler handler;
        synchronized (AsyncTask.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (task.isCancelled()) {
                    task.onCancelled();
                } else {
                    task.onPostExecute(result);
                }
            }
        });
        return result;
    }

    /**
     * Delivers the result of a task whose work never ran (cancelled before it started).
     */
    public static void deliverResultIfNotInvoked(AsyncTask task, Object result) {
        if (!task.invoked.get()) {
            deliverResult(task, result);
        }
    }

    /**
     * The work of a task, with the params it was started with.
     */
    public abstract static class ParamsCallable<Params, Result> implements Callable<Result> {
        public Params[] params;
    }

    /**
     * Runs the tasks given to it one at a time, in order, on the pool.
     */
    public static class QueueExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private Runnable active;

        @Override
        public synchronized void execute(Runnable runnable) {
            tasks.offer(new FinishingRunnable(this, runnable));
            if (active == null) {
                runNext();
            }
        }

        public synchronized void runNext() {
            active = tasks.poll();
            if (active != null) {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }
    }
}
