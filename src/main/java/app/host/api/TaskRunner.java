package app.host.api;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Interface for managing and running tasks with a specified executor.
 * This provides methods to set an executor and control the running state of the task.
 */
public interface TaskRunner {

    /**
     * Sets the executor that will be used to run tasks.
     *
     * @param taskExecutor The executor to be set; must not be null.
     */
    void setExecutor(@NonNull Executor taskExecutor);

    /**
     * Sets the running state of the task.
     *
     * @param isTaskRunning Boolean indicating whether the task should be considered running.
     */
    void setRunning(boolean isTaskRunning);

    /**
     * Checks if the task is currently running.
     *
     * @return true if the task is running, false otherwise.
     */
    boolean isRunning();
}
