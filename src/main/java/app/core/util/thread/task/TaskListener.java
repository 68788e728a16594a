package app.core.util.thread.task;

/**
 * A task listener of the mini-app host.
 */
public interface TaskListener {
}
