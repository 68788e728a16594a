package swan.framework.apps.core.runtime.preload.intercept;

import app.log.SwanLog;
import app.runtime.SwanApp;

/**
 * Stops API calls of a page that was loaded ahead of any launch: until an app has been launched
 * into the runtime, its pages may not act.
 */
public final class PreloadInterceptHelper {
    public static final String TAG = "PreloadIntercept";

    private PreloadInterceptHelper() {
    }

    /**
     * @param app     the app the calling page belongs to
     * @param apiName "Module.action" of the call
     * @return true when the call must be refused
     */
    public static boolean shouldIntercept(SwanApp app, String apiName) {
        boolean intercept = app == null || !app.isAvailable();
        if (intercept) {
            SwanLog.w(TAG, "intercept " + apiName + ": no launched app");
        }
        return intercept;
    }
}
