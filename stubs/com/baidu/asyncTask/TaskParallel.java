/*
 * Stand-in for the maker's async-task library: how many tasks of one group may run at once. A
 * SERIAL group runs its tasks one after another on one thread.
 */
package com.baidu.asyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskParallel {

    public enum ParallelType {
        SERIAL, TWO_PARALLEL, THREE_PARALLEL, FOUR_PARALLEL, MAX_PARALLEL
    }

    final ExecutorService executor;

    public TaskParallel(ParallelType type, CommonUniqueId tag) {
        int threads = type == ParallelType.SERIAL ? 1 : type == ParallelType.TWO_PARALLEL ? 2
                : type == ParallelType.THREE_PARALLEL ? 3 : type == ParallelType.FOUR_PARALLEL ? 4 : 8;
        executor = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "TaskParallel-" + tag);
            thread.setDaemon(true);
            return thread;
        });
    }
}
