/*
 * Extends a standard thread pool with per-pool metadata, execution-time statistics, pause and
 * resume support and Handler-based delayed and repeating submission. Each constructor installs a
 * ThreadFactory that puts every worker into the pool's own ThreadGroup and numbers threads from 1.
 * Before each task, beforeExecute calls checkIn on the shared PauseAndResumeLock, which
 * pauseExecutorService and resumeExecutorService also drive. configAfterRunnable,
 * initThreadPoolData and printState lock on the executor, so a timing update never straddles a
 * record swap. The schedule methods post delayed messages to a fresh HandlerThread, which then
 * calls execute.
 */
package com.baidu.extended;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExtendedThreadPoolExecutor extends ThreadPoolExecutor {
    public static final String LOG_TAG = "ThreadAsyncTask";
    public AsyncUtils.Business mThreadPoolType;
    public String mTag;
    /**
     * Holds the timing statistics; initThreadPoolData replaces it with a fresh record.
     */
    public AsyncTaskDataRecord mPoolRecord;
    /**
     * Shared by every worker's beforeExecute call and by the pause and resume methods.
     */
    public PauseAndResumeLock cont;
    public ThreadGroup mThreadGroup;
    public ThreadFactory mThreadFactory;
    public ExtendedThreadPoolExecutor(int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            AsyncUtils.Business type,
            String futureTag) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        // Overwritten with the type argument below; a null type throws NullPointerException at
        // type.name() in the ThreadGroup name.
        mThreadPoolType = AsyncUtils.Business.HIGH_IO;
        mTag = "default";
        mPoolRecord = new AsyncTaskDataRecord();
        cont = new PauseAndResumeLock();
        mThreadGroup = new ThreadGroup("Group # " + type.name());
        mThreadFactory = new ThreadFactory() {
            private final ExtendedThreadPoolExecutor executor = ExtendedThreadPoolExecutor.this;
            private final AsyncUtils.Business business = type;
            private final String tag = futureTag;
            // getAndIncrement is atomic, so concurrent thread creation still gives distinct
            // numbers, e.g. business HIGH_IO with tag "img" yields "HIGH_IO # img#1", then
            // "HIGH_IO # img#2".
            private AtomicInteger mCount = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(executor.mThreadGroup, r,
                        business.name() + " # " + tag + "#" + mCount.getAndIncrement());
            }};

        mThreadPoolType = type;
        mTag = futureTag;
        setThreadFactory(mThreadFactory);
    }

    public ExtendedThreadPoolExecutor(int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        mThreadPoolType = AsyncUtils.Business.HIGH_IO;
        mTag = "default";
        mPoolRecord = new AsyncTaskDataRecord();
        cont = new PauseAndResumeLock();
        mThreadGroup = new ThreadGroup("Group # other");
        mThreadFactory = new ThreadFactory() {
            private final ExtendedThreadPoolExecutor executor = ExtendedThreadPoolExecutor.this;
            private AtomicInteger mCount = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                // Reads executor.mTag on every call, so a later change to the public mTag renames
                // only threads created afterwards; with the default tag the first name is "
                // user-define# defaultother1".
                return new Thread(executor.mThreadGroup, r, " user-define# "
                        + executor.mTag + "other" + mCount.getAndIncrement());
            }};
        setThreadFactory(mThreadFactory);
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable) {
        try {
            // Runs on the worker thread just before its task. If the wait is interrupted, the
            // interrupt flag is set again on that same thread rather than swallowed, and the task
            // still proceeds.
            cont.checkIn();
        } catch (InterruptedException e) {
            thread.interrupt();
        }
        super.beforeExecute(thread, runnable);
    }

    /**
     * Takes a start time in System.currentTimeMillis units. For example, start 1000 with now 1250
     * records execTime 250, updates the max and min if exceeded, and adds 250 to the running
     * total.
     */
    public void configAfterRunnable(long startTime) {
        //CAPTURE AND RECORD task execution time;
        synchronized (this) {
            // Keeps the pool start time at the earliest task start seen, so the resume time below
            // spans from the first recorded task to now.
            if (startTime < mPoolRecord.getThreadPoolStartTime()) {
                mPoolRecord.setThreadPoolStartTime(startTime);
            }
            long execTime = System.currentTimeMillis() - startTime;
            mPoolRecord.setTaskExecuteTime(execTime);
            if (execTime > mPoolRecord.getMaxExecuteTime()) {
                mPoolRecord.setMaxExecuteTime(execTime);
            }
            if (execTime < mPoolRecord.getMinExecuteTime()) {
                mPoolRecord.setMinExecuteTime(execTime);
            }
            // Total resume time is wall time since that earliest start, not a sum over tasks.
            mPoolRecord.setTotalResumeTime(System.currentTimeMillis() - mPoolRecord.
                    getThreadPoolStartTime());
            mPoolRecord.setTotalExecuteTime(mPoolRecord.getTotalExecuteTime() +
                    execTime);
        }
    }

    public String getmTag(){
        return mTag;
    }

    public AsyncUtils.Business getmThreadPoolType(){
        return mThreadPoolType;
    }

    public void initThreadPoolData(){
        synchronized (this) {
            // Taking the same lock as configAfterRunnable means an update in progress finishes
            // against the old record before the swap.
            mPoolRecord = new AsyncTaskDataRecord();
        }
    }

    public void pauseExecutorService()
    {
        cont.pause();
    }

    public void printState(){
        synchronized (this) {
            String header = mThreadPoolType.name() +  " # " + mThreadPoolType.hashCode() +
                    "#<------------------------------------------->";
            String totalTask = mThreadPoolType.name() +  " # " +
                    mTag + "#" + "-->Total task:" + (getCompletedTaskCount() +
                    getActiveCount());

            String taskCompleted = mThreadPoolType.name() +  " # " +
                    mTag + "#" + "-->Task completed:" + getCompletedTaskCount();

            String threadNumber = mThreadPoolType.name() +  " # " +
                    mTag + "#" + "-->Thread number now:" + getActiveCount();

            String maxThreads = mThreadPoolType.name() +  " # " +
                    mTag + "#" + "-->Max threads in pool:" + getLargestPoolSize();

            String executeTime = mThreadPoolType.name() +  " # " + mTag +
                    "#" + "-->Execute time of this task:" +
                    mPoolRecord.getTaskExecuteTime() + "ms";

            String maxExecuteTime = mThreadPoolType.name() +  " # " + mTag +
                    "#"+ "-->Max Execute time of one task:" +
                    mPoolRecord.getMaxExecuteTime() + "ms";

            String minExecuteTime = mThreadPoolType.name() +  " # " + mTag +
                    "#" + "-->Min Execute time of one task:" +
                    mPoolRecord.getMinExecuteTime() + "ms";

            String aveExecuteTime = mThreadPoolType.name() +  " # " + mTag +
                    "#" + "-->Ave Execute time of one task:" +
                    mPoolRecord.getTotalExecuteTime() / (getCompletedTaskCount() + 1)
                    + "ms";

            String resumeTime = mThreadPoolType.name() +  " # " + mTag +
                    "#" + "-->Resume time of all tasks:" +
                    mPoolRecord.getTotalResumeTime() + "ms";

            String aveResumeTime = mThreadPoolType.name() +  " # " + mTag +
                    "#" + "-->Ave Resume time of one task:" +
                    mPoolRecord.getTotalResumeTime() / (getCompletedTaskCount() + 1)
                    + "ms";
            String footer = mThreadPoolType
                    + "<------------------------------------------->";
        }
    }

    public void resumeExecutorService()
    {
        cont.resume();
    }
    public void schedule(final Runnable command, long delay, TimeUnit unit) {
        // Each call starts its own HandlerThread, which lives until the message is handled and its
        // looper quits.
        HandlerThread handlerThread = new HandlerThread("asyntask schedule handler");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            private final ExtendedThreadPoolExecutor executor = ExtendedThreadPoolExecutor.this;
            @Override
            public void handleMessage(Message msg) {
                try {
                    // A rejection is only printed, because the caller has already returned and
                    // cannot receive it.
                    executor.execute(command);
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
                // Quitting the looper ends the one-shot HandlerThread once the task has been
                // handed to the pool.
                getLooper().quit();
                super.handleMessage(msg);
            }};
        // toMillis truncates, so a sub-millisecond delay posts with zero delay.
        handler.sendEmptyMessageDelayed(0, unit.toMillis(delay));
    }

    public void scheduleAtFixedRate(final Runnable command, long initialDelay, final long period, final TimeUnit unit)
    {
        HandlerThread handlerThread = new HandlerThread("asyntask circle handler");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            private final ExtendedThreadPoolExecutor executor = ExtendedThreadPoolExecutor.this;
            @Override
            public void handleMessage(Message msg) {
                try {
                    // execute only queues the task, so the next post follows almost at once and
                    // the period is measured between handler dispatches, not task completions.
                    executor.execute(command);
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
                // A shut-down pool may also drop the task silently (LOW_IO's DiscardOldestPolicy).
                if (executor.isShutdown()) {
                    getLooper().quit();
                    return;
                }
                // Re-posting to this same handler keeps the cycle on its one HandlerThread.
                sendEmptyMessageDelayed(0, unit.toMillis(period));
                super.handleMessage(msg);
            }};
        handler.sendEmptyMessageDelayed(0, unit.toMillis(initialDelay));
    }


}
