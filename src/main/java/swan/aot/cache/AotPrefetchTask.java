/*
 * Resolves each queued launch Uri to an app ID and that app's registered info, then asks the
 * manager to prefetch its page. Uris with no app ID, or whose app has no registered info, are
 * skipped. The manager hands this task to an executor when it is called on the main thread.
 */
package swan.aot.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.swan.pms.model.PMSAppInfo;

import app.home.launch.UriUtils;
import app.pms.storage.AppInfoRegistry;

import java.util.List;
import java.util.Map;

/**
 * a prefetch task should not run in main thread, so it wouldn't affect normal page;
 */
public class AotPrefetchTask implements Runnable {

    public final SwanMasterAOTManager manager;
    public final List uris;

    public AotPrefetchTask(SwanMasterAOTManager manager, List uris) {
        this.manager = manager;
        this.uris = uris;
    }

    @Override
    public void run() {
        Map<String, PMSAppInfo> infoMap = AppInfoRegistry.getInstance().getAppInfos();
        Uri uri;
        String appId;
        for (Object object : uris) {
            // Every element must be a Uri, because any other type throws ClassCastException and
            // ends the whole run.
            uri = (Uri) object;
            if (SwanMasterAOTManager.isDebug()) {
                String message = "aot cache scheme - " + uri;
            }
            appId = UriUtils.getAppId(uri);
            if (TextUtils.isEmpty(appId)) {
                continue;
            }
            PMSAppInfo appInfo = infoMap.get(appId);
            if (appInfo == null) {
                continue;
            }
            String pageUrl = UriUtils.getPageUrl(appId, uri, false);
            // The info's d field is what the manager receives as the version.
            long version = appInfo.d;
            manager.prefetchApp(appId, version, pageUrl);
        }
    }
}
