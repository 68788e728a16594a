package logsys.eventscene.handler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.logging.logsys.event.SceneRecord;
import logsys.eventscene.EventScene;

import java.io.File;
import java.util.Set;

/**
 * Base class of {@link SceneHandler}
 */
public class BaseSceneHandler<T> implements SceneHandler<T> {
    public static final String TAG = "BaseEventSceneHandler";

    /**
     * returns no snapshot data by default.
     * @param context application context
     * @param scene   scene
     * @return null
     */
    @Override
    @Nullable
    public Set<T> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        return null;
    }

    /**
     * returns no snapshot data by default.
     * @param context application context
     * @param log     log file
     * @param scene   scene
     * @return null
     */
    @Nullable
    @Override
    public Set<SceneRecord> loadItemsFromFile(@NonNull Context context, @NonNull File log, @NonNull EventScene scene) {
        return null;
    }

    /**
     * Returns false by default, so a handler that does not override this is never chosen for a
     * scene. The null returns above likewise mean "no data" rather than an empty set.
     */
    @Override
    public boolean canHandle(@NonNull Context context, @NonNull EventScene scene, @NonNull File log) {
        return false;
    }
}
