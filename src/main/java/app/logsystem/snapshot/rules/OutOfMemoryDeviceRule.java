/*
 * Picks device snapshot types for out-of-memory scenes: a name containing the OutOfMemoryError
 * class name gets the app database info item, and one that also mentions EGL_BAD_ALLOC gets two
 * more memory items. All other scenes yield null.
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

public class OutOfMemoryDeviceRule extends DeviceSnapshotHandler {
    public static final String OUT_OF_MEMORY_MESSAGE = "java.lang.OutOfMemoryError";
    public static final String EGL_BAD_ALLOC_MESSAGE = "EGL_BAD_ALLOC";

    @Override
    @Nullable
    public Set<DeviceSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        Set<DeviceSnapshotType> names = null;
        if (scene.name.contains(OUT_OF_MEMORY_MESSAGE)) {
            names = new HashSet<>(1);
            names.add(DeviceSnapshotType.DEVICE_APP_DB_INFO);
            // Checked only inside the OOM branch, so EGL_BAD_ALLOC without OutOfMemoryError yields
            // null. With both present the set ends up with three items, and the HashSet grows past
            // its initial capacity of 1.
            if (scene.name.contains(EGL_BAD_ALLOC_MESSAGE)) {
                names.add(DeviceSnapshotType.DEVICE_GUP_MEM);
                names.add(DeviceSnapshotType.DEVICE_ION_MEM);
            }
        }
        return names;
    }
}
