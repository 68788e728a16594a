package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.baidu.browser.core.database.Condition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.database.DeviceDbHelper.AppRecord;
import app.database.helper.DatabaseHelper;
import app.database.helper.DbCallback;
import app.database.helper.DbManager;
import app.database.helper.DeleteOperation;
import app.database.helper.InsertOperation;
import app.database.helper.QueryBuilder;
import app.database.helper.SaveBuilder;
import app.database.helper.UpdateBuilder;
import app.ipc.StorageInitializer;

/** The SQLite layer: tables from the annotated models, the writing thread, queries and writes. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseLayerTest {

    @Before
    public void setUp() {
        // The start path hands the storage context to the database layer.
        StorageInitializer.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        DbManager.release();
    }

    public static AppRecord app(String id, String name, int frameType, long visitTime) {
        AppRecord record = new AppRecord();
        record.appId = id;
        record.appName = name;
        record.appIcon = "https://icons/" + id + ".png";
        record.frameType = frameType;
        record.visitTime = visitTime;
        return record;
    }

    /** Blocks until every operation posted to the writing thread before it has run. */
    private static void awaitWrites() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        new DbCallback() {
            @Override
            public void performOperation() {
                done.countDown();
            }
        }.register();
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void appsInsertedOnTheWritingThreadAreQueriedNewestFirst() throws Exception {
        new InsertOperation(Arrays.asList(app("a1", "Atlas", 0, 100), app("a2", "Bees", 1, 300)))
                .setModelClass(AppRecord.class).setCallback(null);
        awaitWrites();

        Cursor cursor = DeviceDbHelper.queryApps();
        try {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("a2", cursor.getString(cursor.getColumnIndex("app_id")));
            assertEquals(1, cursor.getInt(cursor.getColumnIndex("frame_type")));
            cursor.moveToNext();
            assertEquals("Atlas", cursor.getString(cursor.getColumnIndex("app_name")));
            assertEquals("https://icons/a1.png", cursor.getString(cursor.getColumnIndex("app_icon")));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void writesStillQueuedWhenTheLayerIsReleasedAreKept() {
        new DbCallback() {
            @Override
            public void performOperation() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }.register();
        new InsertOperation(app("a1", "Atlas", 0, 1)).setModelClass(AppRecord.class).setCallback(null);
        DbManager.release();

        assertEquals(1, new QueryBuilder().setModelClass(AppRecord.class).count());
    }

    @Test
    public void queryCountUpdateAndDeleteTakeConditionsWithBoundValues() {
        DbManager manager = DbManager.getInstance();
        manager.execute(new InsertOperation(Arrays.asList(app("a1", "Atlas", 0, 1), app("a2", "Bees", 0, 2),
                app("a3", "Cats'", 1, 3))).setModelClass(AppRecord.class));

        QueryBuilder frameZero = new QueryBuilder().setModelClass(AppRecord.class)
                .where(new Condition("frame_type = ?", "0"));
        assertEquals(2, frameZero.count());

        ContentValues renamed = new ContentValues();
        renamed.put("app_name", "Renamed");
        manager.execute(new UpdateBuilder(AppRecord.class).setValues(renamed)
                .where(new Condition("app_name = ?", "Cats'")));
        AppRecord updated = new QueryBuilder().setModelClass(AppRecord.class)
                .where(new Condition("app_id = ?", "a3")).<AppRecord>queryList().get(0);
        assertEquals("Renamed", updated.appName);
        assertEquals(1, updated.frameType);

        manager.execute(new DeleteOperation().setModelClass(AppRecord.class)
                .setCondition(new Condition("app_id = ?", "a1")));
        assertEquals(1, frameZero.count());
        assertEquals(2, new QueryBuilder().setModelClass(AppRecord.class).count());
    }

    @Test
    public void saveUpdatesTheRowWithTheSameKeyOrInsertsANewOne() {
        DbManager manager = DbManager.getInstance();
        manager.execute(new InsertOperation(app("a1", "Atlas", 0, 1)).setModelClass(AppRecord.class));

        long updated = manager.execute(new SaveBuilder(AppRecord.class).setKeyColumns(new String[]{"app_id"})
                .setModel(app("a1", "Atlas 2", 0, 5)));
        long insertedInstead = manager.execute(new SaveBuilder(AppRecord.class)
                .setKeyColumns(new String[]{"app_id"}).setModel(app("a9", "New", 0, 9)));

        assertEquals(1, updated);
        assertEquals(1, insertedInstead);
        assertEquals(2, new QueryBuilder().setModelClass(AppRecord.class).count());
        assertEquals("Atlas 2", new QueryBuilder().setModelClass(AppRecord.class)
                .where(new Condition("app_id = ?", "a1")).<AppRecord>queryList().get(0).appName);
    }

    @Test
    public void aDatabaseOnAnOlderVersionThanItsFileIsNotOpenedAndWalIsOn() {
        DatabaseHelper newer = new DatabaseHelper("versions.db", RuntimeEnvironment.getApplication(), 2);
        SQLiteDatabase db = newer.getDatabase();
        assertTrue(db.isWriteAheadLoggingEnabled());
        newer.close();

        assertNull(new DatabaseHelper("versions.db", RuntimeEnvironment.getApplication(), 1).getDatabase());
    }
}
