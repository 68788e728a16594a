package swan.runtime.core.startup;

import app.runtime.SwanAppController;

/**
 * Start of the mini-app core: makes the runtime the host runs its mini-apps in, once.
 */
public final class SwanAppCore {
    private static volatile boolean initialized;

    private SwanAppCore() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        SwanAppController.getInstance();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
