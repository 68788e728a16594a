package app.engine.frame;

import app.swan.apps.core.framework.engine.AppFrame;

/**
 * A app runtime frame of the mini-app host.
 */
public interface AppRuntimeFrame {
    /**
     * @return the frame the runtime runs in (for the master, its JS engine), null for none of its own
     */
    default AppFrame getFrame() {
        return null;
    }
}
