/*
 * Lets a TaskRunner pull work from a ThreadQueue, passing the pumping flag as next's remove flag,
 * so true polls and false peeks.
 */
package app.taskqueue;

import swan.pms.http.task.core.TaskSource;

/**
 * Adapter Pattern
 *
 * @see TaskSource
 */
public class ThreadQueueSource implements TaskSource {
    private final ThreadQueue queue;

    public ThreadQueueSource(ThreadQueue queue) {
        this.queue = queue;
    }

    @Override
    public Runnable next(boolean pumping) {
        return queue.next(pumping);
    }
}
