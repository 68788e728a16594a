package swan.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.swan.apps.core.prefetch.resource.task.ResType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.prefetch.task.PrefetchTask;
import app.prefetch.task.TestTask;
import swan.prefetch.queue.DefaultTaskQueue;

/**
 * A resource prefetch: the handler registered for the task's type (the task list's TestTask for
 * TEST) is made for the task, runs it in the background and leaves the queue free; a type without a
 * handler is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ResPrefetchHelperTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static swan.prefetch.task.PrefetchTask task(String id, ResType type) {
        return swan.prefetch.task.PrefetchTask.newBuilder().setTaskId(id).setType(type)
                .setUrl("https://example.org/data").build();
    }

    @Test
    public void taskOfARegisteredTypeRunsInItsHandler() {
        // the handler's background step runs on the test's thread, its result on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ResPrefetchHelper helper = ResPrefetchHelper.getInstance();
        DefaultTaskQueue queue = (DefaultTaskQueue) helper.taskStore;

        helper.schedule(task("none", ResType.NONE));
        assertNull(queue.running);

        helper.schedule(task("page-data", ResType.TEST));
        PrefetchTask handler = queue.running;
        assertTrue(handler instanceof TestTask);
        assertEquals("page-data", handler.getTaskId());
        assertTrue(PrefetchTask.isFinished(handler));

        ShadowLooper.shadowMainLooper().idle();
        assertNull(queue.running);
        assertEquals(0, queue.pending.size());
    }
}
