/*
 * Builds, on construction, a holder of task prototypes supplied by a TaskListProvider;
 * ResPrefetchHelper reads the public field directly.
 */
package swan.prefetch;

import swan.api.inject.Inject;
import swan.api.inject.provider.ListHolder;
import swan.api.inject.provider.MultiRegistry;
import lib.ioc.holder.Service;
import app.prefetch.task.TaskListProvider;

/**
 * 维护 task 对应的list
 */
@Service
public class PrefetchTaskList {
    @Inject(force = false)
    public ListHolder<app.prefetch.task.PrefetchTask> tasks;

    public PrefetchTaskList() {
        this.initTasks();
    }

    public void initTasks() {
        this.tasks = MultiRegistry.create();
        this.tasks.setProvider(new TaskListProvider());
    }
}
