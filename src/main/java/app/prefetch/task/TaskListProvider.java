/*
 * Supplies a fresh list holding a single new TestTask each time get is called.
 */
package app.prefetch.task;

import swan.api.ListSupplier;

import java.util.ArrayList;
import java.util.List;

public class TaskListProvider implements ListSupplier {

    @Override
    public Object get() {
        List<PrefetchTask> tasks = new ArrayList<>();
        tasks.add(new TestTask());

        return tasks;
    }
}
