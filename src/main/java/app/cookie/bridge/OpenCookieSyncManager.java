/*
 * Lazily creates one shared OpenCookieSyncImpl under the class lock, so concurrent first calls get
 * the same instance.
 */
package app.cookie.bridge;

public class OpenCookieSyncManager {
    public static volatile OpenCookieSyncImpl instance = null;

    public OpenCookieSyncManager() {
    }

    public static OpenCookieSyncImpl getInstance() {
        OpenCookieSyncImpl openCookieSyncImpl;
        synchronized (OpenCookieSyncManager.class) {
            if (instance == null) {
                instance = new OpenCookieSyncImpl();
            }
            openCookieSyncImpl = instance;
        }
        return openCookieSyncImpl;
    }
}
