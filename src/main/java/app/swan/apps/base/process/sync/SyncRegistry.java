package app.swan.apps.base.process.sync;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that run when the host syncs its state (cookies among it) to the mini-app side.
 */
public final class SyncRegistry {
    private static final SyncRegistry REGISTRY = new SyncRegistry();

    private final List<SyncListener> listeners = new CopyOnWriteArrayList<>();

    public interface SyncListener {
        void onSync();
    }

    private SyncRegistry() {
    }

    public static SyncRegistry getRegistry(Context context) {
        return REGISTRY;
    }

    public void register(SyncListener listener) {
        listeners.add(listener);
    }

    /** Runs every registered listener. */
    public void sync() {
        for (SyncListener listener : listeners) {
            listener.onSync();
        }
    }
}
