/*
 * Groups constants for asynchronous work: string tags that name thread pools, plus serializable
 * enums for priority and for kind of workload. Nothing here schedules or runs tasks itself.
 */
package com.baidu.extended;

import java.io.Serializable;

public class AsyncUtils {
    public static class AsyncTag {
        // 默认线程池
        public static final String DEFALUT_THREADPOOL_TAG = "default";
        // 图片加载的线程池
        public static final String LOAD_PICTURE_TAG = "load_picture";
        // 其他线程池
        public static final String ASYNC_OTHER_TAG = "async_other";
    }

    public enum Priority implements Serializable {
        NORM_PRIORITY, MIN_PRIORITY, MAX_PRIORITY
    }

    public enum Business implements Serializable {
        CPU, HIGH_IO, LOW_IO
    }
}
