/*
 * Deferred runPrimary call that dispatch queues while prioritized tasks run; it keeps the task and
 * both arguments until drainPending invokes it.
 */
package priority.scheduler;

public class PrimaryDispatch implements Runnable {
    public final PriorityTask task;
    public final Object first;
    public final Object second;

    public PrimaryDispatch(PriorityTask task, Object first, Object second) {
        this.task = task;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        task.runPrimary(first, second);
    }
}
