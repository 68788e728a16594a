/*
 * Keeps one shared list of executors keyed by business type and tag, creates pools on demand, and
 * routes run, schedule, pause and resume requests to them. Callers reach it through the lazily
 * built singleton, and the constructor seeds the list with a HIGH_IO pool tagged "default". Each
 * run and schedule method goes through initThreadPool, which maps a null business to HIGH_IO and
 * an empty tag to "default", then returns the first matching pool or creates and appends one.
 * Plain Runnables are wrapped in PriorityRunnable before submission. After clearAllThreadPool the
 * list is null, and the next initThreadPool call builds a fresh list and pool.
 */
package com.baidu.extended;

import android.text.TextUtils;

import com.baidu.extended.AsyncUtils.Business;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ConcurrentManager {

    /*
     * Concurrent Manager .
     */
    public static volatile ConcurrentManager sInstance;

    /**
     * ThreadPool list.
     */
    public ArrayList<ExtendedThreadPoolExecutor> mThreadPoolList;

    /**
     * add thread pool with no check for public method.
     */
    private ExtendedThreadPoolExecutor addThreadPool(Business business,
                                                     String tag) {
        // Appends without checking for an existing business/tag match. initThreadPool does that
        // check first, and the constructor calls this on an empty list. The list is rebuilt here
        // if clearAllThreadPool left it null.
        ExtendedThreadPoolExecutor threadPoolExecutor = ThreadPoolFactory
                .getInstance().createThreadPollInstance(business, tag);
        if (mThreadPoolList == null) {
            mThreadPoolList = new ArrayList<ExtendedThreadPoolExecutor>();
        }
        mThreadPoolList.add(threadPoolExecutor);
        return threadPoolExecutor;
    }

    /**
     * get instance of Concurrent Manager
     */
    public static ConcurrentManager getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two racing threads from both constructing it.
        if (sInstance == null) {
            synchronized (ConcurrentManager.class) {
                if (sInstance == null) {
                    sInstance = new ConcurrentManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * the constructor, creates the default thread pool.
     */
    public ConcurrentManager() {
        // The list is built before addThreadPool so the default pool lands in it. The constructor
        // is public, so instances apart from the singleton can also be made.
        mThreadPoolList = new ArrayList<ExtendedThreadPoolExecutor>();
        addThreadPool(AsyncUtils.Business.HIGH_IO,
                "default");
    }

    /**
     * Shut down and remove all thread pools.
     */
    public void clearAllThreadPool() {
        if (mThreadPoolList != null) {
            Iterator<ExtendedThreadPoolExecutor> iterator = mThreadPoolList.iterator();
            while (iterator.hasNext()) {
                ExtendedThreadPoolExecutor threadPool = iterator.next();
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                threadPool.shutdownNow();
                iterator.remove();
            }
        }
        mThreadPoolList = null;
    }

    /**
     * print debug info of all the threadpool.
     */
    public void debugAllThreadInfo() {
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                threadPool.printState();
            }
        }
    }

    /**
     * execute a runnable on default threadpool without specific priority.
     */
    public void execute(Runnable command) {
        // Runs on the HIGH_IO "default" pool, which is created again if it was cleared or removed.
        PriorityRunnable priorityRunnable = new PriorityRunnable(command);
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                AsyncUtils.Business.HIGH_IO, "default");
        threadPoolExecutor.execute(priorityRunnable);
    }

    /**
     * init thread pool which should specify thread type and tag.
     */
    public synchronized ExtendedThreadPoolExecutor initThreadPool(Business business,
                                                                  String tag) {
        // Normalises the key so that callers passing null or an empty tag share one pool. Example:
        // (null, "") and (HIGH_IO, "default") resolve to the same pool.
        business = business == null ? AsyncUtils.Business.HIGH_IO : business;
        tag = TextUtils.isEmpty(tag) ? "default" : tag;
        ExtendedThreadPoolExecutor threadPoolExecutor = null;
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                // Both getters' results are dereferenced here, so every pool in the list needs a
                // non-null type and tag.
                if (threadPool.getmThreadPoolType().equals(business) && threadPool.getmTag().equals(tag)) {
                    threadPoolExecutor = threadPool;
                    break;
                }
            }
        }

        // Lookup and append happen inside one synchronized method, so two threads asking for the
        // same new key do not each add a pool.
        if (threadPoolExecutor == null) {
            threadPoolExecutor = addThreadPool(business, tag);
        }

        return threadPoolExecutor;
    }

    /**
     * pause all thread pools with the given tag.
     *
     * @param tag tag.
     */
    public boolean pauseThreadPool(String tag) {
        // Matches on tag alone, so every pool with that tag is paused whatever its business type.
        // Returns true if at least one pool matched.
        tag = TextUtils.isEmpty(tag) ? "default" : tag;
        boolean result = false;
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                if (threadPool.getmTag().equals(tag)) {
                    threadPool.pauseExecutorService();
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * @param business business.
     * @param tag      tag.
     */
    public boolean removeThreadPool(Business business, String tag) {
        business = business == null ? AsyncUtils.Business.HIGH_IO : business;
        tag = TextUtils.isEmpty(tag) ? "default" : tag;
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                if (threadPool.getmThreadPoolType().equals(business) && threadPool.getmTag().equals(tag)) {
                    // Returning right after the removal ends the loop before its iterator touches
                    // the changed list. The pool is only dropped from the list and is not shut
                    // down here.
                    mThreadPoolList.remove(threadPool);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * resume all thread pools with the given tag.
     *
     * @param tag tag.
     */
    public boolean resumeThreadPool(String tag) {
        // Resumes every pool with the tag, whatever its business type, and returns true if any
        // matched.
        tag = TextUtils.isEmpty(tag) ? "default" : tag;
        boolean result = false;
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                if (threadPool.getmTag().equals(tag)) {
                    threadPool.resumeExecutorService();
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * schedule.
     */
    public void schedule(Runnable command, long delay, TimeUnit unit,
                         Business business, String tag) {
        // Schedules on the pool that initThreadPool resolves, which creates the pool when no
        // business/tag match exists.
        PriorityRunnable priorityRunnable = new PriorityRunnable(command);
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                business, tag);
        threadPoolExecutor.schedule(priorityRunnable, delay, unit);
    }

    /**
     * schedule at fixed rate.
     */
    public void scheduleAtFixedRate(Runnable command, long initialDelay,
                                    long period, TimeUnit unit, Business business, String tag) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(command);
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                business, tag);
        threadPoolExecutor.scheduleAtFixedRate(priorityRunnable, initialDelay,
                period, unit);
    }

    /**
     * execute runnable with priority on default threadpool.
     */
    public void execute(PriorityRunnable priorityRunnable) {
        // Submits the caller's PriorityRunnable unchanged, while execute(Runnable) wraps the
        // command in a new one.
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                AsyncUtils.Business.HIGH_IO, "default");
        threadPoolExecutor.execute(priorityRunnable);
    }

    /**
     * execute on the pool of the given business type and tag.
     */
    public void execute(Runnable command, Business business, String tag) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(command);
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                business, tag);
        threadPoolExecutor.execute(priorityRunnable);
    }

    /**
     * execute using priorityRunnable.
     */
    public void execute(PriorityRunnable priorityRunnable, Business business,
                        String tag) {
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                business, tag);
        threadPoolExecutor.execute(priorityRunnable);
    }

    /**
     * schedule using priorityRunnable.
     */
    public void schedule(PriorityRunnable priorityRunnable, long delay,
                         TimeUnit unit, Business business, String tag) {
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                business, tag);
        threadPoolExecutor.schedule(priorityRunnable, delay, unit);
    }

    /**
     * scheduleAt using priorityRunnable.
     */
    public void scheduleAtFixedRate(PriorityRunnable priorityRunnable,
                                    long initialDelay, long period, TimeUnit unit, Business business,
                                    String tag) {
        ExtendedThreadPoolExecutor threadPoolExecutor = initThreadPool(
                business, tag);
        threadPoolExecutor.scheduleAtFixedRate(priorityRunnable, initialDelay,
                period, unit);
    }

    /**
     * pause using business type and tag.
     */
    public boolean pauseThreadPool(Business business, String tag) {
        // Unlike pause by tag, this also normalises the business and stops at the first matching
        // pool, so at most one pool is paused.
        business = business == null ? AsyncUtils.Business.HIGH_IO : business;
        tag = TextUtils.isEmpty(tag) ? "default" : tag;
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                if (threadPool.getmThreadPoolType().equals(business) && threadPool.getmTag().equals(tag)) {
                    threadPool.pauseExecutorService();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * resume by business type and tag.
     */
    public boolean resumeThreadPool(Business business, String tag) {
        // Resumes at most one pool, the first with the normalised business and tag. False means
        // none matched, and no pool is created.
        business = business == null ? AsyncUtils.Business.HIGH_IO : business;
        tag = TextUtils.isEmpty(tag) ? "default" : tag;
        if (mThreadPoolList != null) {
            for (ExtendedThreadPoolExecutor threadPool : mThreadPoolList) {
                if (threadPool.getmThreadPoolType().equals(business) && threadPool.getmTag().equals(tag)) {
                    threadPool.resumeExecutorService();
                    return true;
                }
            }
        }
        return false;
    }

}
