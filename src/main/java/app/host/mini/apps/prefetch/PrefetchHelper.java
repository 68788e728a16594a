package app.host.mini.apps.prefetch;

import app.lightframe.prefetch.LightFramePrefetchManager;
import app.runtime.SwanApp;

/**
 * Prefetches the data of the running app's current light-frame page.
 */
public final class PrefetchHelper {

    private PrefetchHelper() {
    }

    public static void execute() {
        SwanApp app = SwanApp.current();
        if (app != null) {
            LightFramePrefetchManager.getInstance().prefetch(app.getLaunchInfo(), app.getConfigData());
        }
    }
}
