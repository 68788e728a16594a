/*
 * Builds ExtendedThreadPoolExecutor instances whose pool size and queue depend on a Business kind,
 * reached through a lazily created singleton. getInstance refreshes the shared processor count
 * before returning the single factory, and createThreadPollInstance reads that count when sizing
 * CPU pools. Call getInstance first, or CPU pools are sized from the default of 2.
 */
package com.baidu.extended;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {
    public static int sCpuNum = 2;

    public ThreadPoolFactory() {
    }

    public static ThreadPoolFactory getInstance() {
        sCpuNum = Runtime.getRuntime().availableProcessors();
        return ThreadPoolFactoryHolder.FACTORY;
    }

    public static class ThreadPoolFactoryHolder {
        /**
         * The JVM initialises this holder class on first access to FACTORY, so the instance is
         * created lazily and only once.
         */
        public static final ThreadPoolFactory FACTORY = new ThreadPoolFactory();

        public ThreadPoolFactoryHolder() {
        }
    }

    public ExtendedThreadPoolExecutor createThreadPollInstance(AsyncUtils.Business business, String name) {
        AsyncUtils.Business resolvedBusiness;
        String resolvedName;
        ExtendedThreadPoolExecutor extendedThreadPoolExecutor;
        // A null business defaults to HIGH_IO and a null name to "default".
        if (business == null) {
            resolvedBusiness = AsyncUtils.Business.HIGH_IO;
        } else {
            resolvedBusiness = business;
        }
        if (name == null) {
            resolvedName = "default";
        } else {
            resolvedName = name;
        }
        switch (resolvedBusiness) {
            case CPU:
                // Fixed pool of processor count plus one with no idle timeout; with 4 processors,
                // core and max are both 5. The queue uses natural ordering, so queued tasks must
                // be Comparable, as PriorityRunnable is.
                extendedThreadPoolExecutor = new ExtendedThreadPoolExecutor(sCpuNum + 1, sCpuNum + 1, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), resolvedBusiness, resolvedName);
                break;
            case HIGH_IO:
                extendedThreadPoolExecutor = new ExtendedThreadPoolExecutor(5, 5, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), resolvedBusiness, resolvedName);
                break;
            case LOW_IO:
                extendedThreadPoolExecutor = new ExtendedThreadPoolExecutor(10, 150, 60, TimeUnit.SECONDS, new PriorityBlockingQueue(10), resolvedBusiness, resolvedName);
                // On rejection this policy drops the task at the queue's head and retries the new
                // one.
                extendedThreadPoolExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardOldestPolicy());
                break;
            default:
                extendedThreadPoolExecutor = new ExtendedThreadPoolExecutor(5, 5, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), resolvedBusiness, resolvedName);
                break;
        }
        return extendedThreadPoolExecutor;
    }
}
