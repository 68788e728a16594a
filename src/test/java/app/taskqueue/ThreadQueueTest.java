package app.taskqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.core.swan.pms.callback.ResponseCallback;
import net.testing.NetServer;
import swan.pms.http.task.core.PmsTask;
import swan.pms.model.ActionResult;
import swan.pms.model.PkgTypeG;
import swan.pms.model.PmsBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PMS thread queue downloads its packages from the stand-in PMS server one at a time, a
 * priority-200 task first, and merges a second task for a package it already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadQueueTest {
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch done = new CountDownLatch(2);

    private PmsTask<PmsBaseInfo> task(String appId, int priority) {
        PmsBaseInfo pkg = new PmsBaseInfo();
        pkg.bundleId = appId;
        pkg.downloadUrl = NetServer.baseUrl() + "/pms/file?bundle_id=" + appId + "&part=main";
        return new PmsTask<>(pkg, new Callback(), new PkgTypeG(appId), priority);
    }

    @Test
    public void runsTasksByPriorityAndMergesDuplicates() throws Exception {
        ThreadQueue queue = new ThreadQueue();
        queue.insert(task("sapp_shiwu", 100));
        queue.insert(task("no_such_app", 200));
        queue.insert(task("sapp_shiwu", 100));
        assertEquals(2, queue.size());
        assertTrue(queue.containsKey("sapp_shiwu"));
        queue.startWorker();
        done.await();
        assertEquals(Arrays.asList("duplicate sapp_shiwu", "start no_such_app", "error no_such_app",
                "start sapp_shiwu", "success sapp_shiwu"), events);
        assertEquals(0, queue.size());
    }

    private class Callback implements ResponseCallback<PmsBaseInfo> {
        @Override
        public int getCategory() {
            return 0;
        }

        @Override
        public int getRetryCount() {
            return 0;
        }

        @Override
        public String getErrorMessage(PmsBaseInfo info) {
            return null;
        }

        @Override
        public void onDownloadStart(PmsBaseInfo info) {
            events.add("start " + info.bundleId);
        }

        @Override
        public void onDownloading(PmsBaseInfo info) {
        }

        @Override
        public void onDownloadProgress(PmsBaseInfo info) {
        }

        @Override
        public void onDownloadSuccess(PmsBaseInfo info) {
            events.add("success " + info.bundleId + (new File(info.filePath).length() > 0 ? "" : " empty"));
            done.countDown();
        }

        @Override
        public void onDownloadError(PmsBaseInfo info, ActionResult result) {
            events.add("error " + info.bundleId);
            done.countDown();
        }

        @Override
        public void onDownloadFinish(PmsBaseInfo info) {
        }

        @Override
        public Bundle handleBundle(Bundle bundle, Set set) {
            return bundle;
        }

        @Override
        public void onDuplicateTask(Object tag) {
            events.add("duplicate " + ((PkgTypeG) tag).key);
        }
    }
}
