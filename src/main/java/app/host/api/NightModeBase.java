package app.host.api;

import android.content.res.Resources;

import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.storage.prefs.PrefStore2;
import g.c.f0.c.q2.VisibilityListener;

/**
 * Nightmode base class
 */
public abstract class NightModeBase {
    /**
     * Preference key shared by saveNightMode and isNightMode; changing it loses any stored state.
     */
    public static final String NIGHT_MODE_PREF_KEY = "PREFS_NIGHT_MODE";

    public void setNightMode(boolean nightMode) {
        saveNightMode(nightMode);
        // notify subscribers after the new state has been stored
        EventDispatcher.getInstance().dispatch(new EventMessage(102).build());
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

    public void onEvent(Object obj) {
    }

    public void dispatchEvent(Object obj, VisibilityListener visibilityListener) {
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
