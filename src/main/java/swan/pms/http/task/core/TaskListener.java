package swan.pms.http.task.core;

/**
 * Told when a worker starts and ends a task.
 */
public interface TaskListener {
    <T> void onTaskStart(PmsTask<T> task);

    <T> void onTaskEnd(PmsTask<T> task);
}
