/*
 * Passes app page cache requests between processes. On the sending side, cacheAppPage and
 * preloadUris pack an app id, version and page URL into a Bundle and send it as event 137 to the
 * idle blank client. If that client is not yet online, the Bundle is queued. When the client
 * reports "event_puppet_online", the queue is flushed and up to ten registry apps, sorted by c()
 * descending, follow. Inside a swan app process, cacheFromBundle unpacks the Bundle and prefetches
 * the page, either at once or through a PreloadManager task. A single lazily created instance
 * registers itself as a client listener.
 */
package app.swan.webcache;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.SwanMsgTarget;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.process.util.SwanFeatureGate;
import app.pms.storage.AppInfoRegistry;
import app.AppConfig;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.swan.process.messaging.client.EventCallback;
import app.swan.process.messaging.client.SwanClientListener;
import app.swan.process.messaging.client.SwanClientRegistry;
import app.swan.preload.PreloadManager;
import app.swan.preload.PreloadTask;
import app.home.launch.SwanTaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Web缓存管理: 把小程序页面信息发送给空闲客户端进程
 */
public class WebCacheManager implements SwanClientListener {

    public static final String TAG = "SwanWebCacheManager";
    public static final String APP_ID_KEY = "web_cc_app_id";
    public static final String APP_VERSION_KEY = "web_cc_app_version";
    public static final String PAGE_URL_KEY = "web_cc_page_url";
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile WebCacheManager sInstance;
    /**
     * Caps how many registry apps sendHistoryApps sends to a newly online client.
     */
    public static final int MAX_TOP_APPS = 10;
    /**
     * Bundles waiting for the blank client to come online; every add and flush holds the instance
     * lock.
     */
    public List<Bundle> mPendingBundles;
    public static boolean DEBUG = AppConfig.DEBUG;

    public AppInfoComparator mComparator;

    /**
     * Listener registration happens in the constructor, so events reach the single instance only
     * if the feature gate was open when it was created.
     */
    public WebCacheManager() {
        mPendingBundles = new ArrayList<>();
        registerClientListener();
    }

    public static WebCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (WebCacheManager.class) {
                if (sInstance == null) {
                    sInstance = new WebCacheManager();
                }
            }
        }
        return sInstance;
    }

    private void registerClientListener() {
        if (!SwanFeatureGate.isEnabled()) {
            return;
        }
        SwanClientRegistry.getInstance().addListener(this);
    }

    private AppInfoComparator getComparator() {
        if (mComparator == null) {
            mComparator = new AppInfoComparator();
        }
        return mComparator;
    }

    /**
     * 客户端已上线时直接发送页面信息, 否则暂存
     */
    public void cacheAppPage(String appId, long appVersion, String pageUrl) {
        // Checks run cheapest first; any failure returns silently without queuing anything.
        if (!isWebCacheEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (!SwanFeatureGate.isEnabled()) {
            return;
        }
        // Apps that already have a client process are skipped, since any registered client for the
        // id counts as running.
        if (isAppRunning(appId)) {
            if (DEBUG) {
                String message = "app id - " + appId + " in running";
            }
            return;
        }
        // With no free blank client, the request is dropped rather than queued.
        EventCallback callback = getActiveClient();
        if (callback == null) {
            return;
        }
        if (DEBUG) {
            String idMessage = "app id - " + appId;
            String versionMessage = "app version code - " + appVersion;
            String urlMessage = "app page url - " + pageUrl;
            String clientMessage = "blank client - " + callback.process.name();
        }
        // An online client gets the Bundle at once; otherwise it waits in mPendingBundles until
        // onEvent flushes it.
        Bundle bundle = buildBundle(appId, appVersion, pageUrl);
        if (callback.isOnline()) {
            sendToClient(callback, bundle);
        } else {
            addPendingBundle(bundle);
        }
    }

    /**
     * Returns the registry's blank client only when it is not occupied; otherwise returns null.
     */
    private EventCallback getActiveClient() {
        EventCallback callback = null;
        SwanClientRegistry blankManager = SwanClientRegistry.getInstance();
        EventCallback client = blankManager.getBlankClient();
        if (client != null && !client.isOccupied()) {
            callback = client;
        }
        return callback;
    }

    /**
     * 处理发送到小程序进程的bundle
     */
    public void cacheFromBundle(Bundle bundle) {
        // Receiving side, meant to run inside the swan app process that got event 137.
        if (!isWebCacheEnabled()) {
            return;
        }
        if (bundle == null || bundle.size() <= 0) {
            return;
        }
        // Outside a swan app process the Bundle is ignored.
        if (!SwanAppProcessInfo.current().isSwanAppProcess()) {
            return;
        }
        if (isCacheDisabled()) {
            return;
        }
        // Sets the class loader before any reads, so values are read with this class's loader.
        bundle.setClassLoader(WebCacheManager.class.getClassLoader());
        String appId = bundle.getString(APP_ID_KEY);
        // A missing key reads as 0 for the version and null for the strings; those values are
        // passed on unchanged.
        long version = bundle.getLong(APP_VERSION_KEY);
        String pageUrl = bundle.getString(PAGE_URL_KEY);

        if (DEBUG) {
            String idMessage = "app id - " + appId;
            String versionMessage = "app version code - " + version;
            String urlMessage = "app page url - " + pageUrl;
        }

        cacheOrPostpone(appId, version, pageUrl);
    }

    private boolean isCacheDisabled() {
        return SwanFileResPrefetchUtil.isSlaveWebViewActive();
    }

    /**
     * When the preload manager reports busy, the prefetch runs right away on this thread;
     * otherwise it is queued as a PendingCacheTask, which repeats the cache-disabled check when it
     * runs.
     */
    private void cacheOrPostpone(String appId, long version, String pageUrl) {
        if (isTaskBusy()) {
            SwanFileResPrefetchUtil.prefetchAppPage(appId, version, pageUrl);
        } else {
            registerPreloadTask(new PendingCacheTask(this, appId, version, pageUrl));
        }
    }

    private boolean isTaskBusy() {
        return PreloadManager.getInstance().isTaskBusy();
    }

    private void registerPreloadTask(PreloadTask task) {
        // Passed to addTask as its second argument.
        final boolean replaceIfExists = false;
        PreloadManager.getInstance().addTask(task, replaceIfExists);
    }

    private boolean isAppRunning(String appId) {
        return SwanClientRegistry.getInstance().getClients(appId).size() > 0;
    }

    /**
     * 客户端上线后发送暂存数据和最近使用的小程序
     */
    @Override
    public void onEvent(String eventType, EventCallback callback) {
        if (isWebCacheEnabled()) {
            // Only the online event of a client that is still free triggers sending; other event
            // types are ignored.
            if (TextUtils.equals(eventType, "event_puppet_online")) {
                if (!callback.isOccupied()) {
                    // Queued Bundles go first, then the history apps, so explicitly requested
                    // pages reach the client before the top apps.
                    flushPendingBundles(callback);
                    sendHistoryApps(callback);
                }
            }
        }
    }

    private void flushPendingBundles(EventCallback blankClientModel) {
        synchronized (this) {
            // The lock keeps addPendingBundle from changing the list while it is iterated and
            // cleared.
            if (mPendingBundles.size() > 0 && blankClientModel != null) {
                for (Bundle bundle : mPendingBundles) {
                    if (!blankClientModel.isOccupied()) {
                        sendToClient(blankClientModel, bundle);
                    }
                }
                // Cleared after the loop whether or not each Bundle was sent, because the occupied
                // check may skip some of them.
                mPendingBundles.clear();
            }
        }
    }

    private void addPendingBundle(Bundle bundle) {
        synchronized (this) {
            if (bundle != null) {
                mPendingBundles.add(bundle);
            }
        }
    }

    private Bundle buildBundle(String appId, long versionCode, @Nullable String pageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(APP_ID_KEY, appId);
        bundle.putLong(APP_VERSION_KEY, versionCode);
        bundle.putString(PAGE_URL_KEY, pageUrl);
        return bundle;
    }

    /**
     * The history Bundles carry a null page URL, so only the app id and version are sent.
     */
    private void sendHistoryApps(EventCallback blankClientModel) {
        List<PMSAppInfo> historyApps = getTopApps(MAX_TOP_APPS);
        if (historyApps != null) {
            if (historyApps.size() > 0 && blankClientModel != null) {
                if (DEBUG) {
                    String sizeMessage = "send top apps in user history, size - " + historyApps.size();
                    for (PMSAppInfo appInfo : historyApps) {
                        String appMessage = "appId - " + appInfo.a + " , version - " + appInfo.d;
                    }
                }
                for (PMSAppInfo appInfo : historyApps) {
                    if (appInfo != null) {
                        if (isAppRunning(appInfo.a)) {
                            if (DEBUG) {
                                String message = "ready in running - " + appInfo.a + " , version - " + appInfo.d;
                            }
                        } else {
                            Bundle bundle = buildBundle(appInfo.a, appInfo.d, null);
                            // Occupancy is checked again before each send. Once the client becomes
                            // occupied, the remaining apps are skipped but the loop still runs to
                            // the end.
                            if (!blankClientModel.isOccupied()) {
                                sendToClient(blankClientModel, bundle);
                            }
                        }
                    }
                }
            }
        }
    }

    private void sendToClient(EventCallback callback, Bundle extra) {
        // The message targets only the chosen client's process, not every client.
        EventDispatcher.getInstance().send(
                new EventMessage(137, extra).setTargets(new SwanMsgTarget[]{callback.process.getMsgTarget()}));
        if (DEBUG) {
            String message = "current process - " + callback.process.index;
        }
    }

    /**
     * Returns null for a null or empty registry. For example, with 15 apps and size 10, the sorted
     * list is cut to its first 10; with 3 apps, all 3 are returned.
     */
    private List<PMSAppInfo> getTopApps(int size) {
        Map<String, PMSAppInfo> registry = AppInfoRegistry.getInstance().getAppInfos();
        if (registry == null || registry.isEmpty()) {
            return null;
        }
        List<PMSAppInfo> apps = new ArrayList<>(registry.values());
        Collections.sort(apps, getComparator());
        if (apps.size() <= size) {
            return apps;
        } else {
            // subList returns a view backed by the sorted copy, not by the registry map.
            return apps.subList(0, size);
        }
    }

    /**
     * 按 c() 的值从大到小排序
     */
    public static class AppInfoComparator implements Comparator {

        /**
         * Arguments are swapped to get descending order: c() values 5 and 9 sort as 9 then 5.
         */
        public int compareByLastUsed(PMSAppInfo l, PMSAppInfo r) {
            return Long.compare(r.c(), l.c());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByLastUsed((PMSAppInfo) o1, (PMSAppInfo) o2);
        }
    }

    @Override
    public void timeout() {

    }

    /**
     * On the main thread, the URI work is posted to SwanTaskExecutor so registry lookups run off
     * the main thread. On any other thread it runs synchronously on the caller's thread.
     */
    public void preloadUris(List<Uri> list) {
        if (!isWebCacheEnabled()) {
            return;
        }
        if (list != null && !list.isEmpty()) {
            Runnable task = createPreloadTask(list);
            if (isMainThread()) {
                SwanTaskExecutor.post(task, "SwanWebCacheManager", 3);
            } else {
                task.run();
            }
        }
    }

    private boolean isWebCacheEnabled() {
        // Gates cacheAppPage, cacheFromBundle, onEvent and preloadUris.
        return SwanFileResPrefetchUtil.ADD_TO_CACHE_ENABLED;
    }

    private Runnable createPreloadTask(@NonNull List<Uri> uris) {
        return new UriPreloadTask(this, uris);
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isFeatureEnabled() {
        return SwanFileResPrefetchUtil.AOT_CACHE_ENABLED;
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    /**
     * Static bridge that lets PendingCacheTask reach the private isCacheDisabled check.
     */
    public static boolean checkCacheDisabled(WebCacheManager webCacheManager) {
        return webCacheManager.isCacheDisabled();
    }



}
