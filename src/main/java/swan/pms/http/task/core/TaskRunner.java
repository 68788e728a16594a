package swan.pms.http.task.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A queue's worker: runs the tasks its source hands out, one after another, until the source has
 * none left or the queue is stopped.
 */
public class TaskRunner implements Runnable {
    private final AtomicBoolean stopped;
    private final TaskDispatcher dispatcher;
    private final TaskSource source;

    public TaskRunner(AtomicBoolean stopped, TaskDispatcher dispatcher, TaskSource source) {
        this.stopped = stopped;
        this.dispatcher = dispatcher;
        this.source = source;
    }

    @Override
    public void run() {
        while (!stopped.get()) {
            Runnable next = source.next(true);
            if (!(next instanceof PmsTask)) {
                return;
            }
            PmsTask<?> task = (PmsTask<?>) next;
            dispatcher.onTaskStart(task);
            try {
                task.run();
            } finally {
                dispatcher.onTaskEnd(task);
            }
        }
    }
}
