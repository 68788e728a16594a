/*
 * Requests the process memory-status snapshot when a scene name contains the OutOfMemoryError
 * class name, and returns null for all others. ThreadCreationFailureRule and
 * OutOfMemoryProcessFallbackRule extend it and reuse both the constant and this result.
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

public class OutOfMemoryProcessRule extends ProcessSnapshotHandler {
    public static final String OUT_OF_MEMORY_MESSAGE = "java.lang.OutOfMemoryError";

    @Override
    @Nullable
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        // Stays null unless the substring matches.
        Set<ProcessSnapshotType> names = null;
        if (scene.name.contains(OUT_OF_MEMORY_MESSAGE)) {
            names = new HashSet<>(1);
            names.add(ProcessSnapshotType.PROCESS_MEMORY_STATUS);
        }
        return names;
    }
}
