/*
 * Holds the arguments of a deferred page prefetch. When the V8 engine calls onReady, it builds the
 * AOT cache for that app unless the manager's check already reports an active swan app.
 */
package swan.aot.cache;

import swan.sdk.apps.core.jsengine.ResourceLoader;

public class AotReadyCallback extends SwanMasterAOTManager.StatusHandlerAdapter {
    public final SwanMasterAOTManager manager;
    public final ResourceLoader loader;
    public final String appId;
    public final long appVersion;
    public final String pageUrl;

    public AotReadyCallback(SwanMasterAOTManager manager, ResourceLoader loader, String appId,
                            long appVersion, String pageUrl) {
        this.manager = manager;
        this.loader = loader;
        this.appId = appId;
        this.appVersion = appVersion;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onReady() {
        // The check runs again at ready time because an app may have become active after this
        // callback was registered.
        if (!SwanMasterAOTManager.isCacheReady(manager)) {
            SwanMasterJsAotUtils.createAotCacheForApp(loader, appId, appVersion, pageUrl);
        }
    }
}
