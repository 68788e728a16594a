/*
 * Deferred runSecondary call that dispatchAlternate queues while prioritized tasks run; it keeps
 * the task and both arguments until drainPending invokes it.
 */
package priority.scheduler;

public class SecondaryDispatch implements Runnable {
    public final PriorityTask task;
    public final Object first;
    public final Object second;

    public SecondaryDispatch(PriorityTask task, Object first, Object second) {
        this.task = task;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        task.runSecondary(first, second);
    }
}
