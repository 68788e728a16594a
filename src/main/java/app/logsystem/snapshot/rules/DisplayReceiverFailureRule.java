/*
 * Asks for a file-descriptor process snapshot only when the scene name contains the display event
 * receiver failure text, and returns null for every other scene.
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

public class DisplayReceiverFailureRule extends ProcessSnapshotHandler {
    /**
     * Matched as a substring of scene.name, so the text may sit anywhere inside a longer exception
     * message.
     */
    public static final String DISPLAY_RECEIVER_ERROR =
            "Failed to initialize display event receiver";

    @Override
    @Nullable
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        if (scene.name.contains(DISPLAY_RECEIVER_ERROR)) {
            Set<ProcessSnapshotType> names = new HashSet<>(1);
            names.add(ProcessSnapshotType.PROCESS_FILE_DESCRIPTOR);
            return names;
        }
        // Scenes that do not match get null rather than an empty set.
        return null;
    }
}
