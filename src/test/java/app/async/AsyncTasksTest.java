package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.baidu.browser.core.async.BdRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Jobs run on the pool and report on the main thread; a task group waits for its dependencies. */
@RunWith(RobolectricTestRunner.class)
public class AsyncTasksTest {
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Test
    public void jobResultsProgressAndErrorsReachTheMainThread() throws Exception {
        TaskExecutor.getInstance().execute(new AsyncJob<String>() {
            @Override
            public String compute() {
                dispatch(50);
                return "done";
            }
        }, new MessageCallback<String>() {
            @Override
            public void onProgress(Object o) {
                seen.add("progress " + o + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onSuccess(String result) {
                seen.add("success " + result);
            }
        }).get(30, TimeUnit.SECONDS);
        TaskExecutor.getInstance().execute(new AsyncJob<String>() {
            @Override
            public String compute() {
                throw new IllegalStateException("boom");
            }
        }, new MessageCallback<String>() {
            @Override
            public void onError(Object error) {
                seen.add("error " + ((Throwable) error).getMessage());
            }
        }).get(30, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("progress 50 main=true", "success done", "error boom"), seen);
    }

    @Test
    public void aGroupRunsOnlyOnceItsDependenciesAreDone() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch groupRan = new CountDownLatch(1);
        BdRunnable dependency = new BdRunnable() {
            @Override
            public void execute() {
                try {
                    release.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                seen.add("dependency");
            }
        };
        TaskGroup group = new TaskGroup() {
            @Override
            public void execute() {
                seen.add("group");
                groupRan.countDown();
            }
        };
        group.addTasks(List.of(dependency));
        TaskDispatcher dispatcher = TaskDispatcher.getInstance();
        dispatcher.execute(dependency);
        dispatcher.execute(group);
        dispatcher.flush();
        assertTrue(!groupRan.await(300, TimeUnit.MILLISECONDS));

        release.countDown();
        while (!dependency.isDone()) {
            Thread.sleep(10);
        }
        dispatcher.flush();
        assertTrue(groupRan.await(30, TimeUnit.SECONDS));
        assertEquals(List.of("dependency", "group"), seen);
    }
}
