/*
 * Timer callback that cancels its prefetch task, interrupting it if running, unless the task has
 * already finished.
 */
package app.prefetch.task;

import java.util.TimerTask;

class CancelTimerTask extends TimerTask {
    private final PrefetchTask task;

    CancelTimerTask(PrefetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!PrefetchTask.isFinished(task)) {
            task.cancel(true);
        }
    }
}
