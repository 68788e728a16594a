package app.core.util.thread.task;

/**
 * A task scheduler of the mini-app host.
 */
public interface TaskScheduler {
}
