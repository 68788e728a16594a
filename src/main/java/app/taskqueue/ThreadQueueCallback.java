/*
 * Keeps ThreadQueue.current in step with the dispatcher: it is set on start and cleared on end
 * only when the ending task is the same object.
 */
package app.taskqueue;

import swan.pms.http.task.core.PmsTask;
import swan.pms.http.task.core.TaskListener;

public class ThreadQueueCallback implements TaskListener {
    private final ThreadQueue queue;

    public ThreadQueueCallback(ThreadQueue queue) {
        this.queue = queue;
    }

    @Override
    public <T> void onTaskStart(PmsTask<T> task) {
        queue.current = task;
    }

    @Override
    public <T> void onTaskEnd(PmsTask<T> task) {
        if (queue.current == task) {
            queue.current = null;
        }
    }
}
