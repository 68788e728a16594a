package app.prefetch.resource;

/**
 * A resource a mini-app fetches ahead of its pages, named by the task that fetches it.
 */
public class PrefetchResource {
    private final String taskId;

    public PrefetchResource(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public String toString() {
        return "PrefetchResource{" + taskId + "}";
    }
}
