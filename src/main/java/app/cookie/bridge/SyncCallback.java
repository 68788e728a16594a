/*
 * The registry listener that OpenCookieSyncImpl registers; each onSync call runs syncCookieToSwan
 * on the shared web-view sync manager.
 */
package app.cookie.bridge;

import app.swan.apps.base.process.sync.SyncRegistry.SyncListener;
import cookie.sync.OpenSwanWebViewCookieSyncManager;

public class SyncCallback implements SyncListener {
    public final OpenCookieSyncImpl owner;

    public SyncCallback(OpenCookieSyncImpl openCookieSyncImpl) {
        this.owner = openCookieSyncImpl;
    }

    @Override // app.swan.apps.base.process.sync.SyncRegistry.SyncListener
    public void onSync() {
        OpenSwanWebViewCookieSyncManager.getInstance().syncCookieToSwan();
    }
}
