package swan.prefetch;

import swan.api.service.Inject;
import swan.api.service.component.ListHolder;
import swan.api.service.component.MultiRegistry;
import swan.api.service.component.Service;
import swan.prefetch.handler.PrefetchTaskHandler;
import app.prefetch.task.TaskListProvider;

/**
 * 维护 task 对应的list
 */
@Service
public class PrefetchTaskList {
    @Inject(force = false)
    public ListHolder<PrefetchTaskHandler> tasks;

    /**
     * The constructor sets tasks itself, so a PrefetchTaskList made with new already holds a
     * provider.
     */
    public PrefetchTaskList() {
        this.initTasks();
    }

    public void initTasks() {
        this.tasks = MultiRegistry.create();
        this.tasks.setProvider(new TaskListProvider());
    }
}
