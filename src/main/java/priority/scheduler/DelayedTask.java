/*
 * Timeout job that scheduleWithDelay runs on the executor after delayMillis. If the prioritized
 * task is still not ready, the job stops counting it toward runningCount and runs the held-back
 * work.
 */
package priority.scheduler;

public class DelayedTask implements Runnable {
    public final PriorityTask task;

    public DelayedTask(PriorityTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.isReady()) {
            synchronized (PriorityTask.class) {
                // Recording the hash lets a later complete or forceComplete see that this task was
                // already taken off the count, so it is not subtracted twice.
                PriorityScheduler.getPendingKeys().add(task.hashCode());
                if (PriorityScheduler.getRunningCount() > 0) {
                    // the delay has expired, so the task no longer counts as running
                    PriorityScheduler.decrementRunningCount();
                }
            }
            PriorityScheduler.flushPending();
        }
    }
}
