package app.logsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.searchbox.logsystem.logsys.LogType;
import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.DeviceSnapshotType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.EnumSet;
import java.util.Set;

import app.common.logging.logsys.event.SceneRecord;
import app.logsystem.snapshot.rules.DefaultDeviceSnapshotRule;
import app.logsystem.snapshot.rules.OutOfMemoryDeviceRule;
import app.logsystem.snapshot.rules.SQLiteFullExceptionRule;
import app.logsystem.snapshot.rules.UnsatisfiedLinkErrorRule;
import logsys.eventscene.EventScene;
import logsys.eventscene.handler.DeviceSnapshotForwarder;

/** A crash scene gets the union of the device snapshots its matching rules ask for. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotRulesTest {

    @Test
    public void rulesAddTheirSnapshotsOnlyForScenesTheyMatch() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceSnapshotForwarder rules = new DeviceSnapshotForwarder(new DefaultDeviceSnapshotRule(),
                new OutOfMemoryDeviceRule(), new SQLiteFullExceptionRule(), new UnsatisfiedLinkErrorRule());
        Set<DeviceSnapshotType> plain = rules.loadItems(context, new EventScene(LogType.JAVA_CRASH, "java.lang.NullPointerException"));
        Set<DeviceSnapshotType> oom = rules.loadItems(context,
                new EventScene(LogType.JAVA_CRASH, "java.lang.OutOfMemoryError: EGL_BAD_ALLOC"));

        assertTrue(oom.containsAll(plain));
        assertTrue(oom.containsAll(EnumSet.of(DeviceSnapshotType.DEVICE_APP_DB_INFO,
                DeviceSnapshotType.DEVICE_GUP_MEM, DeviceSnapshotType.DEVICE_ION_MEM)));
        assertTrue(!plain.contains(DeviceSnapshotType.DEVICE_GUP_MEM));

        File dir = new File(context.getCacheDir(), "crash");
        Set<SceneRecord> records = rules.loadItemsFromFile(context, dir,
                new EventScene(LogType.NATIVE_CRASH, "java.lang.UnsatisfiedLinkError: libx.so"));
        assertEquals(1, records.size());
        assertTrue(records.iterator().next().file.length() > 0);
    }
}
