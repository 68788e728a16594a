package logsys.eventscene.handler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.logging.logsys.event.SceneRecord;
import logsys.eventscene.EventScene;

import java.io.File;
import java.util.Set;

/**
 * Handle snapshots for an event scene.
 * 定义获取事件场景相关的快照信息
 */
public interface SceneHandler<T> {
    /**
     * detect if SceneHandler can handle current scene.
     *
     * @param context application context
     * @param scene   scene 场景
     * @param log     log file 日志文件
     * @return if returns true, handle the {@code scene}
     */
    boolean canHandle(@NonNull Context context, @NonNull EventScene scene, @NonNull File log);

    /**
     * load snapshot for scene.
     *
     * @param context application context
     * @param scene   scene
     * @return set of snapshot
     */
    @Nullable
    Set<T> loadItems(@NonNull Context context, @NonNull EventScene scene);

    /**
     * load snapshot from log for scene.
     *
     * @param context application context
     * @param log     log file
     * @param scene   scene
     * @return set of snapshot
     */
    @Nullable
    Set<SceneRecord> loadItemsFromFile(@NonNull Context context, @NonNull File log, @NonNull EventScene scene);
}
