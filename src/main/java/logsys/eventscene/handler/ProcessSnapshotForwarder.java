/*
 * Merges several ProcessSnapshotHandler instances behind the single-handler interface. Handlers
 * given to the constructors or the add methods are kept in a list, with null entries dropped.
 * loadItems and loadItemsFromFile ask every handler and union the non-empty answers. canHandle ORs
 * all the answers. Failures in one handler are caught per call, so they never stop the others.
 */
package logsys.eventscene.handler;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.ProcessSnapshotType;

import app.common.logging.logsys.config.LogConfig;
import app.common.logging.logsys.event.SceneRecord;
import logsys.eventscene.EventScene;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 合并多个 {@link ProcessSnapshotHandler}
 */
public class ProcessSnapshotForwarder extends ProcessSnapshotHandler {

    public static final String TAG3 = "ForwardingCrash";

    // 保存要管理的 handler
    public List<ProcessSnapshotHandler> handlers = new LinkedList<>();

    /**
     * Null arrays and null elements are ignored, so passing nothing or only nulls leaves the
     * handler list empty.
     */
    public ProcessSnapshotForwarder(@NonNull ProcessSnapshotHandler... handlers) {
        if (handlers != null && handlers.length > 0) {
            for (ProcessSnapshotHandler f : handlers) {
                if (f != null) {
                    this.handlers.add(f);
                }
            }
        }
    }

    public ProcessSnapshotForwarder(@NonNull List<ProcessSnapshotHandler> handlers) {
        if (handlers != null && handlers.size() > 0) {
            for (ProcessSnapshotHandler f : handlers) {
                if (f != null) {
                    this.handlers.add(f);
                }
            }
        }
    }

    public ProcessSnapshotForwarder() {
    }

    /**
     * Appends after any handlers already present and returns this for chaining; a null or empty
     * list changes nothing.
     */
    public ProcessSnapshotForwarder addHandlers(@NonNull List<ProcessSnapshotHandler> handlers) {
        if (handlers != null && handlers.size() > 0) {
            for (ProcessSnapshotHandler f : handlers) {
                if (f != null) {
                    this.handlers.add(f);
                }
            }
        }

        return this;
    }

    public ProcessSnapshotForwarder addHandler(@NonNull ProcessSnapshotHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }

        return this;
    }

    @Override
    public Set<ProcessSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        // Created lazily, so the method returns null when no handler produced a non-empty set;
        // items equal across handlers are stored once.
        Set<ProcessSnapshotType> set = null;
        for (SceneHandler f : handlers) {
            if (f != null) {
                // Each handler's call is wrapped on its own, so an exception from it leaves
                // earlier merged items and later handlers untouched.
                try {
                    Set<ProcessSnapshotType> s = f.loadItems(context, scene);
                    if (s != null && s.size() > 0) {
                        if (set == null) {
                            set = new HashSet<>(5);
                        }
                        set.addAll(s);
                    }
                } catch (Exception e) {
                    if (LogConfig.isDebug) {
                        Log.getStackTraceString(e);
                    }
                }
            }
        }

        return set;
    }

    @Nullable
    @Override
    public Set<SceneRecord> loadItemsFromFile(@NonNull Context context, @NonNull File log, @NonNull EventScene scene) {
        Set<SceneRecord> set = null;
        for (SceneHandler f : handlers) {
            if (f != null) {
                try {
                    Set<SceneRecord> s = f.loadItemsFromFile(context, log, scene);
                    if (s != null && s.size() > 0) {
                        if (set == null) {
                            // Initial capacity comes from the first non-empty answer, e.g. 2
                            // records give capacity 2, and addAll enlarges it for later handlers.
                            set = new HashSet<>(s.size());
                        }
                        set.addAll(s);
                    }
                } catch (Exception e) {
                    if (LogConfig.isDebug) {
                        Log.getStackTraceString(e);
                    }
                }
            }
        }

        return set;
    }

    @Override
    public boolean canHandle(@NonNull Context context, @NonNull EventScene scene, @NonNull File log) {
        // All handlers are queried even once one returns true, and a throwing handler simply adds
        // nothing, so the result is true exactly when some handler returned true.
        boolean handle = false;
        for (ProcessSnapshotHandler f : handlers) {
            if (f != null) {
                try {
                    boolean canHandle = f.canHandle(context, scene, log);
                    if (handle || canHandle) {
                        handle = true;
                    }
                } catch (Exception e) {
                    if (LogConfig.isDebug) {
                        Log.getStackTraceString(e);
                    }
                }
            }
        }

        return handle;
    }
}
