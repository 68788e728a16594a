/*
 * Adds memory-map, thread-list and file-descriptor process snapshots for thread-creation OOMs and
 * cursor-window allocation failures. These go on top of the parent's memory-status item, which the
 * parent gives whenever OutOfMemoryError appears.
 */
package app.logsystem.snapshot.rules;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;

import java.util.HashSet;
import java.util.Set;

import logsys.eventscene.EventScene;

public class ThreadCreationFailureRule extends OutOfMemoryProcessRule {
    public static final String PTHREAD_CREATE_MESSAGE = "pthread_create";
    public static final String CURSOR_WINDOW_MESSAGE = "android.database.CursorWindowAllocationException: Cursor window allocation";

    @Override
    @Nullable
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        Set<ProcessSnapshotType> names = null;
        String exceptionMsg = scene.name;
        // && binds tighter than ||, so this reads as (OOM and pthread_create) or cursor window. A
        // cursor-window message alone matches, while an OOM without pthread_create returns null.
        if (exceptionMsg.contains(OUT_OF_MEMORY_MESSAGE) && exceptionMsg.contains(PTHREAD_CREATE_MESSAGE)
            || exceptionMsg.contains(CURSOR_WINDOW_MESSAGE)) {
            names = super.loadItems(context, scene);
            // The parent returns null when the name lacks OutOfMemoryError, as in the
            // cursor-window-only case, so a new set is needed before adding.
            if (names == null) {
                names = new HashSet<>(4);
            }
            names.add(ProcessSnapshotType.PROCESS_SMAPS);
            names.add(ProcessSnapshotType.PROCESS_MAPS);
            names.add(ProcessSnapshotType.PROCESS_THREAD_LIST);
            names.add(ProcessSnapshotType.PROCESS_FILE_DESCRIPTOR);
        }
        return names;
    }
}
