package swan.pms.http.task.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a task's start and end to the queue's own listener, then to the listeners added.
 */
public class TaskDispatcher implements TaskListener {
    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();

    public TaskDispatcher(TaskListener listener) {
        addListener(listener);
    }

    public void addListener(TaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    @Override
    public <T> void onTaskStart(PmsTask<T> task) {
        for (TaskListener listener : listeners) {
            listener.onTaskStart(task);
        }
    }

    @Override
    public <T> void onTaskEnd(PmsTask<T> task) {
        for (TaskListener listener : listeners) {
            listener.onTaskEnd(task);
        }
    }
}
