package swan.pms.http.task.core;

/**
 * Where a worker takes its next task from.
 */
public interface TaskSource {
    /**
     * @param pumping take the task off the queue (true) or only look at it (false)
     * @return the next task, or null when none is waiting
     */
    Runnable next(boolean pumping);
}
