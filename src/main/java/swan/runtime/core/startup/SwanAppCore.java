package swan.runtime.core.startup;

import app.runtime.EventDispatcher;
import app.runtime.EventNames;
import app.runtime.SwanAppController;

/**
 * Start of the mini-app core: makes the runtime the host runs its mini-apps in, once, and has it
 * open the apps it launches.
 */
public final class SwanAppCore {
    private static volatile boolean initialized;

    private SwanAppCore() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        SwanAppController.getInstance().register(new EventDispatcher()
                .register(new SwanLaunchListener(), EventNames.LAUNCH_SWAN));
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
