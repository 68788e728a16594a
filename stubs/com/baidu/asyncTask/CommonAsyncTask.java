/*
 * Stand-in for the maker's async-task library: a task whose doInBackground runs on its group's
 * threads (or a shared pool) and whose result reaches onPostExecute on the main thread. Tasks are
 * counted by tag while pending or running, and can be cancelled by tag and key.
 */
package com.baidu.asyncTask;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class CommonAsyncTask<Params, Progress, Result> {
    private static final ExecutorService SHARED = Executors.newCachedThreadPool();
    private static final List<CommonAsyncTask<?, ?, ?>> ACTIVE = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CommonUniqueId tag;
    private TaskParallel parallel;
    private String key;
    private int priority;
    private volatile boolean cancelled;
    private Future<?> future;

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    public void onPreCancel() {
    }

    public void setTag(CommonUniqueId tag) {
        this.tag = tag;
    }

    public void setParallel(TaskParallel parallel) {
        this.parallel = parallel;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        synchronized (ACTIVE) {
            ACTIVE.add(this);
        }
        ExecutorService executor = parallel != null ? parallel.executor : SHARED;
        future = executor.submit(() -> {
            Result result = null;
            try {
                if (!cancelled) {
                    result = doInBackground(params);
                }
            } finally {
                synchronized (ACTIVE) {
                    ACTIVE.remove(this);
                }
            }
            final Result delivered = result;
            if (!cancelled) {
                MAIN.post(() -> onPostExecute(delivered));
            }
        });
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        onPreCancel();
        if (future != null) {
            future.cancel(false);
        }
        synchronized (ACTIVE) {
            ACTIVE.remove(this);
        }
    }

    /** Cancels the tasks of the tag, only those of the key when one is given. */
    public static void removeAllTask(CommonUniqueId tag, String key) {
        List<CommonAsyncTask<?, ?, ?>> matched = new ArrayList<>();
        synchronized (ACTIVE) {
            for (CommonAsyncTask<?, ?, ?> task : ACTIVE) {
                if (task.tag == tag && (key == null || key.equals(task.key))) {
                    matched.add(task);
                }
            }
        }
        for (CommonAsyncTask<?, ?, ?> task : matched) {
            task.cancel();
        }
    }

    public static int getTaskCount(CommonUniqueId tag) {
        int count = 0;
        synchronized (ACTIVE) {
            for (CommonAsyncTask<?, ?, ?> task : ACTIVE) {
                count += task.tag == tag ? 1 : 0;
            }
        }
        return count;
    }
}
