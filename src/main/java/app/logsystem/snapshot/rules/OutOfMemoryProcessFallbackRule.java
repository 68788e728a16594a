/*
 * Returns exactly what OutOfMemoryProcessRule yields: the memory-status process snapshot when the
 * scene name contains OutOfMemoryError, otherwise null. The override adds nothing of its own.
 */
package app.logsystem.snapshot.rules;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;

import java.util.Set;

import logsys.eventscene.EventScene;

public class OutOfMemoryProcessFallbackRule extends OutOfMemoryProcessRule {

    @Override
    @Nullable
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        return super.loadItems(context, scene);
    }
}
