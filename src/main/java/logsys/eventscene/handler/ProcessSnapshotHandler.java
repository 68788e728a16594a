/*
 * Process-level snapshot provider typed to ProcessSnapshotType; its base behaviour yields no
 * snapshot items and declines every scene until a subclass overrides it.
 */
package logsys.eventscene.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;

import logsys.eventscene.EventScene;

import java.util.Set;

/**
 * 将进程级的一些快照数据提供给外部
 */
public class ProcessSnapshotHandler extends BaseSceneHandler<ProcessSnapshotType> {

    @Override
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        return null;
    }
}
