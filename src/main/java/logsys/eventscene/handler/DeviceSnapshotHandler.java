/*
 * Device-level snapshot provider that fixes the item type to DeviceSnapshotType; unless a subclass
 * overrides it, it returns no items and declines every scene.
 */
package logsys.eventscene.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.DeviceSnapshotType;

import logsys.eventscene.EventScene;

import java.util.Set;

/**
 * 将设备级的一些快照数据提供给外部
 */
public class DeviceSnapshotHandler extends BaseSceneHandler<DeviceSnapshotType> {

    @Override
    public Set<DeviceSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        return null;
    }
}
