/*
 * Turns a list of launch URIs into page-cache requests. For each URI whose app id is non-empty and
 * present in the app info registry, it builds the page URL and passes it with the entry's d value
 * to cacheAppPage, which sends or queues the request.
 */
package app.swan.webcache;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.swan.pms.model.PMSAppInfo;

import app.pms.storage.AppInfoRegistry;
import app.home.launch.UriUtils;

import java.util.List;
import java.util.Map;

public class UriPreloadTask implements Runnable {

    private final WebCacheManager webCacheManager;
    private final List uris;

    public UriPreloadTask(WebCacheManager webCacheManager, List uris) {
        this.webCacheManager = webCacheManager;
        this.uris = uris;
    }

    @Override
    public void run() {
        // The registry map is fetched once and looked up for every URI in the loop.
        Map<String, PMSAppInfo> appInfoRegistry = AppInfoRegistry.getInstance().getAppInfos();
        // The raw list is cast to Uri elements, so any other element type throws
        // ClassCastException here.
        for (Uri uri : (List<Uri>) uris) {

            if (WebCacheManager.isDebug()) {
                String message = "web cache scheme - " + uri;
            }

            String appId = UriUtils.getAppId(uri);
            if (TextUtils.isEmpty(appId)) {
                continue;
            }
            PMSAppInfo appInfo = appInfoRegistry.get(appId);
            if (appInfo != null) {
                String url = UriUtils.getPageUrl(appId, uri, false);
                long version = appInfo.d;
                webCacheManager.cacheAppPage(appId, version, url);
            }
        }
    }
}
