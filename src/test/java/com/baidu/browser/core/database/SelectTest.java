package com.baidu.browser.core.database;

import static app.database.DatabaseLayerTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.browser.core.database.callback.BdDbQueryCallBack;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;


import app.database.DeviceDbHelper.AppRecord;
import app.database.helper.DbManager;
import app.database.helper.InsertOperation;
import app.ipc.StorageInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The browser core's Select queries the table of its model class through the database manager:
 * rows by a bound condition in the given order, their count, and the same query off the calling
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTest {

    @Before
    public void setUp() {
        StorageInitializer.init(RuntimeEnvironment.getApplication());
        DbManager.getInstance().execute(new InsertOperation(Arrays.asList(app("a1", "Atlas", 0, 1),
                app("a2", "Bees", 0, 2), app("a3", "Cats", 1, 3))).setModelClass(AppRecord.class));
    }

    @After
    public void tearDown() {
        DbManager.release();
    }

    @Test
    public void queriesCountsAndQueriesAsyncByCondition() throws Exception {
        Select apps = new Select().from(AppRecord.class).where(new Condition("frame_type = ?", "0"))
                .orderBy("visit_time DESC");
        List<AppRecord> rows = apps.query();
        assertEquals(2, rows.size());
        assertEquals("Bees", rows.get(0).appName);
        assertEquals(2, apps.queryCount());
        assertEquals(1, new Select().from(AppRecord.class).limit(1).query().size());

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<List<? extends BdDbDataModel>> found = new AtomicReference<>();
        new Select().from(AppRecord.class).where(new Condition("app_id = ?", "a3")).asyncQuery(
                new BdDbQueryCallBack(false) {
                    @Override
                    public void onPreTask() {
                    }

                    @Override
                    public void onTaskSucceed(List<? extends BdDbDataModel> list) {
                        found.set(list);
                        done.countDown();
                    }

                    @Override
                    public void onTaskFailed(Exception exception) {
                        done.countDown();
                    }
                });
        assertTrue(done.await(60, TimeUnit.SECONDS));
        assertEquals("Cats", ((AppRecord) found.get().get(0)).appName);
    }
}
