/*
 * Wraps a Runnable with an integer priority so it can be ordered in a priority queue. The Priority
 * enum maps to 1 for MAX, 5 for NORM and 10 for MIN, and compareTo orders by that number. Both the
 * two-argument constructor and setPriority fall back to NORM when given null, and run forwards to
 * the wrapped task.
 */
package com.baidu.extended;

public class PriorityRunnable implements Runnable, Comparable<Object> {
    public int mPriority;
    public Runnable mRunnable;

    public PriorityRunnable(Runnable runnable) {
        this.mPriority = 5;
        this.mRunnable = runnable;
    }

    public PriorityRunnable(Runnable runnable, AsyncUtils.Priority priority) {
        this.mPriority = 5;
        this.mRunnable = runnable;
        // A null priority is treated as NORM_PRIORITY, so the field ends up as 5.
        if (priority == null) {
            priority = AsyncUtils.Priority.NORM_PRIORITY;
        }
        switch (priority) {
            case NORM_PRIORITY:
                this.mPriority = 5;
                return;
            case MIN_PRIORITY:
                this.mPriority = 10;
                return;
            case MAX_PRIORITY:
                this.mPriority = 1;
                return;
            default:
                return;
        }
    }

    public void setPriority(AsyncUtils.Priority priority) {
        if (priority == null) {
            priority = AsyncUtils.Priority.NORM_PRIORITY;
        }
        switch (priority) {
            case NORM_PRIORITY:
                this.mPriority = 5;
                return;
            case MIN_PRIORITY:
                this.mPriority = 10;
                return;
            case MAX_PRIORITY:
                this.mPriority = 1;
                return;
            default:
                return;
        }
    }

    public int getPriority() {
        return this.mPriority;
    }

    // Lower values sort first, so they are taken first from a priority queue.
    @Override
    public int compareTo(Object o) {
        int i = 0;
        // Any object that is not a PriorityRunnable compares equal, returning 0.
        if (o instanceof PriorityRunnable) {
            int priority = ((PriorityRunnable) o).mPriority;
            if (this.mPriority < priority) {
                i = -1;
            } else if (this.mPriority > priority) {
                i = 1;
            }
        }
        return i;
    }

    @Override
    public void run() {
        // A null wrapped task makes run do nothing rather than throw.
        if (this.mRunnable != null) {
            this.mRunnable.run();
        }
    }
}
