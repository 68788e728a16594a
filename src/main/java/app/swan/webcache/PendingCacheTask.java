/*
 * Deferred page prefetch queued with the preload manager: when run, it prefetches the stored app
 * page only if the cache-disabled check on the given manager is false. That check is made at run
 * time, not when the task is queued.
 */
package app.swan.webcache;

import app.swan.preload.PreloadTask;

public class PendingCacheTask implements PreloadTask {

    private final WebCacheManager webCacheManager;
    private final String appId;
    private final long appVersion;
    private final String pageUrl;

    public PendingCacheTask(WebCacheManager webCacheManager, String appId, long appVersion, String pageUrl) {
        this.webCacheManager = webCacheManager;
        this.appId = appId;
        this.appVersion = appVersion;
        this.pageUrl = pageUrl;
    }

    @Override
    public void execute() {
        if (!WebCacheManager.checkCacheDisabled(webCacheManager)) {
            SwanFileResPrefetchUtil.prefetchAppPage(appId, appVersion, pageUrl);
        }
    }
}
