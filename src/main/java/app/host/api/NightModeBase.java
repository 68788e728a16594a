package app.host.api;

import android.content.res.Resources;

import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.storage.prefs.PrefStore2;
import g.c.f0.c.q2.VisibilityListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Nightmode base class
 */
public abstract class NightModeBase {
    /**
     * Preference key shared by saveNightMode and isNightMode; changing it loses any stored state.
     */
    public static final String NIGHT_MODE_PREF_KEY = "PREFS_NIGHT_MODE";

    private final Map<Object, VisibilityListener> subscribers = new ConcurrentHashMap<>();

    public void setNightMode(boolean nightMode) {
        saveNightMode(nightMode);
        // notify subscribers after the new state has been stored
        EventDispatcher.getInstance().dispatch(new EventMessage(102).build());
        for (VisibilityListener listener : subscribers.values()) {
            listener.onChanged(nightMode);
        }
    }

    /**
     * Night mode state save method
     */
    public void saveNightMode(boolean canNightMode) {
        PrefStore2.getInstance().putBoolean(NIGHT_MODE_PREF_KEY, canNightMode);
    }

    /**
     * Check night mode
     */
    public boolean isNightMode() {
        // Reads false when nothing has been stored yet.
        return PrefStore2.getInstance().getBoolean(NIGHT_MODE_PREF_KEY, false);
    }

    /**
     * The subscriber no longer follows the night mode.
     */
    public void onEvent(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * The subscriber's listener is told of each change of the night mode.
     */
    public void dispatchEvent(Object subscriber, VisibilityListener visibilityListener) {
        subscribers.put(subscriber, visibilityListener);
    }

    public Resources getResources() {
        // The base returns null, so callers must handle a null Resources unless a subclass
        // overrides this.
        return null;
    }

    public abstract void applyNightMode(boolean isNightMode);

    public void onNightModeChanged(boolean isNightMode) {
    }
}
