/*
 * Combines several DeviceSnapshotHandler instances so callers can use them as a single handler.
 * Handlers are collected through the constructors or the add methods, which skip null entries.
 * Each query then walks the whole list. loadItems and loadItemsFromFile merge every non-empty
 * result into one set, and canHandle answers true if any handler does. An exception from one
 * handler is caught, so the remaining handlers are still asked.
 */
package logsys.eventscene.handler;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.DeviceSnapshotType;

import app.common.logging.logsys.config.LogConfig;
import app.common.logging.logsys.event.SceneRecord;
import logsys.eventscene.EventScene;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Manage and compose multi {@link DeviceSnapshotHandler}.
 * 合并多个 {@link DeviceSnapshotHandler}
 *
 */
public class DeviceSnapshotForwarder extends DeviceSnapshotHandler {

    public static final String TAG2 = "ForwardingCrash";

    /**
     * Public and shared by all three queries, so a handler added at any time takes part in every
     * later call; it is walked in insertion order, but the merged HashSet results do not keep that
     * order.
     */
    public List<DeviceSnapshotHandler> handlers = new LinkedList<>();

    /**
     * A null array or null elements are skipped rather than rejected, so an empty or all-null
     * argument gives a forwarder with no handlers.
     */
    public DeviceSnapshotForwarder(@NonNull DeviceSnapshotHandler... handlers) {
        if (handlers != null && handlers.length > 0) {
            for (DeviceSnapshotHandler f : handlers) {
                if (f != null) {
                    this.handlers.add(f);
                }
            }
        }
    }

    public DeviceSnapshotForwarder(@NonNull List<DeviceSnapshotHandler> handlers) {
        if (handlers != null && handlers.size() > 0) {
            for (DeviceSnapshotHandler f : handlers) {
                if (f != null) {
                    this.handlers.add(f);
                }
            }
        }
    }

    public DeviceSnapshotForwarder() {
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * DeviceSnapshotForwarder().addHandler(a).addHandler(b).
     */
    public DeviceSnapshotForwarder addHandler(@NonNull DeviceSnapshotHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
        return this;
    }

    public DeviceSnapshotForwarder addHandlers(@NonNull List<DeviceSnapshotHandler> handlers) {
        if (handlers != null && handlers.size() > 0) {
            for (DeviceSnapshotHandler f : handlers) {
                if (f != null) {
                    this.handlers.add(f);
                }
            }
        }
        return this;
    }

    @Nullable
    @Override
    public Set<DeviceSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        // Stays null until some handler returns a non-empty set, so the caller gets null rather
        // than an empty set when nothing is found; equal items from different handlers collapse
        // into one.
        Set<DeviceSnapshotType> set = null;
        for (DeviceSnapshotHandler f : handlers) {
            if (f != null) {
                // Each call is wrapped on its own, so an exception from one handler keeps what was
                // already merged and lets the later handlers run.
                try {
                    Set<DeviceSnapshotType> s = f.loadItems(context, scene);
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
        for (DeviceSnapshotHandler f : handlers) {
            if (f != null) {
                try {
                    Set<SceneRecord> s = f.loadItemsFromFile(context, log, scene);
                    if (s != null && s.size() > 0) {
                        if (set == null) {
                            // The merged set is sized from the first non-empty result, e.g. 3
                            // records give an initial capacity of 3, and later addAll calls grow
                            // it as needed.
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
        // There is no early exit: every handler is asked even after one has said true, and a
        // handler that throws counts as false.
        boolean handle = false;
        for (DeviceSnapshotHandler f : handlers) {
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
