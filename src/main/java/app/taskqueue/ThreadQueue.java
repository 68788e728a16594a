/*
 * Runs PmsTasks one at a time on a one-thread ThreadPoolExecutor. submit puts a task into
 * priorityQueue and starts a TaskRunner, which gets work through ThreadQueueSource, which calls
 * next here. The TaskDispatcher is built with ThreadQueueCallback to report task start and end,
 * and the constructor also registers priorityQueue, so both keep their own current. stopped is the
 * flag shared with every TaskRunner and is set by stop. Most public methods lock on this instance.
 */
package app.taskqueue;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import swan.pms.http.resource.ResourceTags;
import swan.pms.http.task.core.PmsTask;
import swan.pms.http.task.core.TaskDispatcher;
import swan.pms.http.task.core.TaskListener;
import swan.pms.http.task.core.TaskRunner;
import swan.pms.http.task.core.TaskSource;
import swan.pms.model.PkgTypeG;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 线程池调度，提供一个线程池Worker，调度PmsTask。
 */
public class ThreadQueue {
    // ====================Tag==========================
    public static final String THREAD_TAG = "PMSThreadQueue";
    // ===================ThreadConfig===================
    public static final int CORE_THREADS = 1;
    public static final int MAX_THREADS = 1;
    /**
     * Task being run, set and cleared by ThreadQueueCallback; null between tasks.
     */
    public PmsTask current;
    public AtomicBoolean stopped = new AtomicBoolean(false);
    @SuppressLint("SyntheticAccessor")
    public TaskListener listener;
    public TaskDispatcher dispatcher;
    public TaskSource source;
    public PriorityTaskQueue priorityQueue;
    public BlockingQueue<Runnable> workQueue;
    public ThreadPoolExecutor executor;

    public ThreadQueue() {
        listener = new ThreadQueueCallback(this);
        dispatcher = new TaskDispatcher(listener);
        source = new ThreadQueueSource(this);
        priorityQueue = new PriorityTaskQueue();
        workQueue = new LinkedBlockingQueue<>();
        // One core and one max thread with an unbounded LinkedBlockingQueue, so extra runnables
        // wait in workQueue rather than running in parallel.
        executor =
                new ThreadPoolExecutor(CORE_THREADS, MAX_THREADS, 1, TimeUnit.SECONDS, workQueue);

        addListener(priorityQueue);
    }

    public void addListener(TaskListener callback) {
        dispatcher.addListener(callback);
    }

    public void startWorker() {
        synchronized (this) {
            // A runner is queued only when none is already waiting. If one is running and none is
            // waiting, a second one is queued and starts after the first returns.
            if (workQueue.size() < 1)
                executor.execute(new TaskRunner(stopped, dispatcher, source));
        }
    }

    public <T> void insert(PmsTask<T> task) {
        synchronized (this) {
            priorityQueue.enqueue(task);
        }
    }

    public <T> void submit(PmsTask<T> task) {
        synchronized (this) {
            insert(task);
            startWorker();
        }
    }

    public boolean cancelTask(PmsTask task) {
        synchronized (this) {
            int removed = 0;

            // The running task matches by identity or isSameTask and is only flagged canceled, not
            // stopped. An equal queued task is also removed, and true means either of these
            // happened.
            if (current != null && (task == current || current.isSameTask(task))) {
                current.setCanceled(true);
                ++removed;
            }

            if (priorityQueue.contains(task)) {
                priorityQueue.remove(task);
                ++removed;
            }

            return removed > 0;
        }
    }

    public <T> boolean isCurrent(PmsTask<T> task) {
        synchronized (this) {
            if (current == null || task == null) {
                return false;
            }
            return current.isSameTask(task);
        }
    }

    /**
     * Same steps and result as cancelTask.
     */
    public boolean removeTask(PmsTask task) {
        synchronized (this) {
            int removed = 0;

            if (current != null && (task == current || current.isSameTask(task))) {
                current.setCanceled(true);
                ++removed;
            }

            if (priorityQueue.contains(task)) {
                priorityQueue.remove(task);
                ++removed;
            }

            return removed > 0;
        }
    }

    public void removeListener(TaskListener callback) {
        dispatcher.removeListener(callback);
    }

    public void stop() {
        synchronized (this) {
            stopped.set(true);
        }
    }

    public void clear() {
        synchronized (this) {
            priorityQueue.clear();
        }
    }

    /**
     * Empties the queue first, then sets stopped; the running task is left untouched.
     */
    public void clearAll() {
        synchronized (this) {
            clear();
            stop();
        }
    }

    public int size() {
        return priorityQueue.size();
    }

    /**
     * Peeks when isRemove is false and polls when true; both give null on an empty queue.
     */
    public Runnable next(boolean isRemove) {
        synchronized (this) {
            if (priorityQueue == null) {
                return null;
            } else if (!isRemove) {
                return (PmsTask) priorityQueue.peek();
            } else {
                return (PmsTask) priorityQueue.poll();
            }
        }
    }

    /**
     * Looks only at queued tasks, not current, and only at tags of type PkgTypeG or
     * ResourceTags.ResourceTag; tags of any other type never match. TextUtils.equals also counts
     * two null keys as equal.
     */
    public boolean containsKey(String key) {
        synchronized (this) {
            Iterator<PmsTask> taskIterator = priorityQueue.iterator();
            while (taskIterator.hasNext()) {
                PmsTask task = taskIterator.next();
                if (task == null) {
                    continue;
                }
                Object pmsTag = task.getTag();
                if (pmsTag instanceof PkgTypeG) {
                    PkgTypeG tag = (PkgTypeG) pmsTag;
                    if (TextUtils.equals(tag.key, key)) {
                        return true;
                    }
                } else if (pmsTag instanceof ResourceTags.ResourceTag) {
                    ResourceTags.ResourceTag tag = (ResourceTags.ResourceTag) pmsTag;
                    if (TextUtils.equals(tag.key, key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same key test applied only to the running task; false when nothing runs.
     */
    public boolean isRunningKey(String key) {
        synchronized (this) {
            if (current != null) {
                Object pmsTag = current.getTag();
                if (pmsTag instanceof PkgTypeG) {
                    PkgTypeG tag = (PkgTypeG) pmsTag;
                    return TextUtils.equals(tag.key, key);
                } else if (pmsTag instanceof ResourceTags.ResourceTag) {
                    ResourceTags.ResourceTag tag = (ResourceTags.ResourceTag) pmsTag;
                    return TextUtils.equals(tag.key, key);
                }
            }
        }
        return false;
    }

    public boolean isPending(PmsTask task) {
        synchronized (this) {
            // True if the running task is the same task or an equal task is queued.
            if ((current != null && current.isSameTask(task)) || priorityQueue.find(task) != null) {
                return true;
            }
            return false;
        }
    }

    public boolean contains(PmsTask task) {
        synchronized (this) {
            // && binds tighter than ||, so this gives the same answer as isPending.
            if (current != null && current.isSameTask(task) || priorityQueue.contains(task)) {
                return true;
            }
            return false;
        }
    }
}
