/*
 * Returns three process snapshot types for any scene, with no condition on the context or the
 * scene, so it never yields null.
 */
package app.logsystem.snapshot.rules;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;

import java.util.HashSet;
import java.util.Set;

import logsys.eventscene.EventScene;
import logsys.eventscene.handler.ProcessSnapshotHandler;

public class DefaultProcessSnapshotRule extends ProcessSnapshotHandler {

    @Override
    @Nullable
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        // A new set is built on each call, with capacity 3 for the three entries below.
        Set<ProcessSnapshotType> names = new HashSet<>(3);
        names.add(ProcessSnapshotType.PROCESS_UI_TRACE);
        names.add(ProcessSnapshotType.PROCESS_RUNNING_STATUS);
        names.add(ProcessSnapshotType.PROCESS_STATUS);
        return names;
    }
}
