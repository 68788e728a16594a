/*
 * Supplies the same four device snapshot types for every event scene, whatever the context or the
 * scene, so this rule never returns null.
 */
package app.logsystem.snapshot.rules;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.DeviceSnapshotType;

import java.util.HashSet;
import java.util.Set;

import logsys.eventscene.EventScene;
import logsys.eventscene.handler.DeviceSnapshotHandler;

public class DefaultDeviceSnapshotRule extends DeviceSnapshotHandler {
    @Override
    @Nullable
    public Set<DeviceSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        // A new set is built on each call, with capacity 4 for the four entries added below.
        Set<DeviceSnapshotType> names = new HashSet<>(4);
        names.add(DeviceSnapshotType.DEVICE_APP_LOGCAT);
        names.add(DeviceSnapshotType.DEVICE_BUILD_PROC);
        names.add(DeviceSnapshotType.DEVICE_INFO);
        names.add(DeviceSnapshotType.DEVICE_LINUX_KERNEL_VERSION);
        return names;
    }
}
