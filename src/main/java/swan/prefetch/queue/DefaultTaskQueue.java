package swan.prefetch.queue;

import java.util.PriorityQueue;

import app.prefetch.task.PrefetchTask;
import app.prefetch.task.TaskCallback;

/**
 * Runs prefetch handlers one at a time, the highest priority first and, within one priority, the
 * earlier built: each runs in the background and the next starts when it completes or is
 * cancelled. Used on the main thread.
 */
public class DefaultTaskQueue implements TaskQueue<PrefetchTask> {

    public final PriorityQueue<PrefetchTask> pending = new PriorityQueue<>();
    public PrefetchTask running;

    @Override
    public void schedule(PrefetchTask task) {
        if (task == null) {
            return;
        }
        pending.add(task);
        runNext();
    }

    private void runNext() {
        if (running != null || pending.isEmpty()) {
            return;
        }
        final PrefetchTask task = pending.poll();
        running = task;
        task.setCallback(new TaskCallback() {
            @Override
            public void onComplete() {
                finish(task);
            }

            @Override
            public void onCancel() {
                finish(task);
            }
        });
        task.execute();
    }

    private void finish(PrefetchTask task) {
        if (running == task) {
            running = null;
        }
        runNext();
    }
}
