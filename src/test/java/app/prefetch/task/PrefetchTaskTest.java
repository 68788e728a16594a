package app.prefetch.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.prefetch.resource.PrefetchResource;

/** The provider's prefetch tasks run in the background, then report, and sort by priority and age. */
@RunWith(RobolectricTestRunner.class)
public class PrefetchTaskTest {

    @SuppressWarnings("unchecked")
    private static PrefetchTask providedTask() {
        List<PrefetchTask> tasks = (List<PrefetchTask>) new TaskListProvider().get();
        assertEquals(1, tasks.size());
        return tasks.get(0);
    }

    @Test
    public void providedTaskRunsItsResourceAndReportsCompletion() {
        PrefetchTask task = providedTask();
        task.configure(PrefetchTask.newBuilder().setResource(new PrefetchResource("page-data")));
        List<String> events = new ArrayList<>();
        task.setCallback(new TaskCallback() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        });

        task.executeOnExecutor(Runnable::run);
        ShadowLooper.idleMainLooper();

        assertTrue(PrefetchTask.isFinished(task));
        assertEquals("page-data", task.getTaskId());
        assertEquals(List.of("complete"), events);
    }

    @Test
    public void immediateTasksGoFirstThenTheEarlierBuilt() {
        PrefetchTask older = providedTask();
        older.configure(PrefetchTask.newBuilder());
        PrefetchTask newer = providedTask();
        newer.configure(PrefetchTask.newBuilder());
        newer.startTime = older.startTime + 1;
        PrefetchTask urgent = providedTask();
        urgent.configure(PrefetchTask.newBuilder().setImmediate());
        urgent.startTime = newer.startTime + 1;

        List<PrefetchTask> queue = new ArrayList<>(List.of(newer, older, urgent));
        Collections.sort(queue);

        assertEquals(List.of(urgent, older, newer), queue);
        assertEquals("empty", older.getTaskId());
    }
}
