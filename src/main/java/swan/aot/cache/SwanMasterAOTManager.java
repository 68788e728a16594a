/*
 * Coordinates AOT cache creation for master JS between processes. On the sending side, prefetchApp
 * packs app ID, version and page URL into a bundle and sends it to the live blank client, or
 * queues it until that client's online event flushes the queue; memory mode then also sends up to
 * ten ranked apps. On the receiving side, handleBundle unpacks the bundle and onPagePrepare builds
 * the cache for the current page loader, either at once or through an AotReadyCallback once its
 * engine is ready. The public prefetch, bundle and event paths return early when AOT_MODE is off.
 */
package swan.aot.cache;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.v8engine.V8Engine;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.swan.apps.process.SwanMsgTarget;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.AppConfig;
import app.swan.apps.core.framework.engine.AppFrame;
import app.engine.frame.AppRuntimeFrame;
import app.runtime.retry.LiteRuntime;
import swan.sdk.apps.core.jsengine.ResourceLoader;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.core.platform.runtime.process.messaging.EventMessage;
import app.swan.process.messaging.client.EventCallback;
import app.swan.process.messaging.client.SwanClientListener;
import app.swan.process.messaging.client.SwanClientRegistry;
import app.game.factory.SwanServiceLocator;
import app.home.launch.SwanTaskExecutor;
import app.pms.storage.AppInfoRegistry;
import app.process.util.SwanFeatureGate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 在V8子应用中, master线程 AOT Cache 生成管理器
 */
public class SwanMasterAOTManager implements SwanClientListener {

    public static final String TAG = "SwanMasterAOTManager";

    public static final String AOT_SWITCH_KEY = "swan_js_aot_to_memory";
    /**
     * Modes are matched by equality. MODE_BOTH (3) satisfies both isMemoryMode and isPreloadMode,
     * and any value other than 1, 2 or 3 leaves isAotEnabled false.
     */
    public static final int MODE_MEMORY = 1;
    public static final int MODE_PRELOAD = 2;
    public static final int MODE_BOTH = 3;
    public static final int MODE_OFF = 0;

    /**
     * These keys are shared by buildAotBundle on the sending side and handleBundle on the
     * receiving side, so renaming one without the other breaks delivery.
     */
    public static final String KEY_APP_ID = "aot_cc_app_id";
    public static final String KEY_APP_VERSION = "aot_cc_app_version";
    public static final String KEY_PAGE_URL = "aot_cc_page_url";

    /**
     * Caps how many sorted history apps sendTopApps sends on each online event.
     */
    public static final int MAX_TOP_APPS = 10;

    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Fixed once at class load from the switch provider, with MODE_OFF as the default, and never
     * re-read afterward.
     */
    public static final int AOT_MODE;

    static {
        AOT_MODE = getAotSwitch(AOT_SWITCH_KEY, MODE_OFF);
        if (isDebug()) {
            String message = "is v8 master aot value -" + AOT_MODE;
        }
    }

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile SwanMasterAOTManager sInstance;
    // 预热时跨进程通信机制，等到对应进程ready事件的消息先暂存起来;
    public List<Bundle> mPendingBundles;

    // Utilities
    public AppInfoComparator mComparator;

    public static boolean isDebug() {
        return DEBUG;
    }

    public static SwanMasterAOTManager getInstance() {
        if (sInstance == null) {
            synchronized (SwanMasterAOTManager.class) {
                if (sInstance == null) {
                    sInstance = new SwanMasterAOTManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Registers with the client registry only when the feature gate is on. prefetchApp checks the
     * same gate, so no bundle is queued without a listener to flush it.
     */
    public SwanMasterAOTManager() {
        mPendingBundles = new ArrayList<>();
        registerListener();
    }

    private void registerListener() {
        if (!SwanFeatureGate.isEnabled()) {
            return;
        }
        SwanClientRegistry.getInstance().addListener(this);
    }


    public boolean isAotEnabled() {
        return isPreloadMode() || isMemoryMode();
    }

    public boolean isMemoryMode() {
        return AOT_MODE == MODE_MEMORY || AOT_MODE == MODE_BOTH;
    }

    public boolean isPreloadMode() {
        return AOT_MODE == MODE_PRELOAD || AOT_MODE == MODE_BOTH;
    }

    /**
     * Returns when AOT is disabled or the list is null or empty. On the main thread the task goes
     * to SwanTaskExecutor so the info lookups and messaging stay off it; on any other thread it
     * runs inline.
     */
    public void prefetchForUris(List<Uri> uris) {
        if (!isAotEnabled()) {
            return;
        }
        if (uris == null || uris.isEmpty()) {
            return;
        }
        Runnable runnable = createPrefetchTask(uris);
        if (isMainThread()) {
            SwanTaskExecutor.execute(runnable, "SwanMasterAOTManager", 3);
        } else {
            runnable.run();
        }
    }

    private Runnable createPrefetchTask(@NonNull List<Uri> uris) {
        return new AotPrefetchTask(this, uris);
    }

    /**
     * Skips an app that already has registered clients, and drops the request when there is no
     * live blank client. With an online client the bundle is sent now; otherwise it waits in
     * mPendingBundles for that client's online event.
     */
    public void prefetchApp(String appId, long version, String pageUrl) {
        if (isAotEnabled() && !TextUtils.isEmpty(appId)) {
            if (!SwanFeatureGate.isEnabled()) {
                return;
            }
            if (hasRunningApp(appId)) {
                if (isDebug()) {
                    String message = "app id - " + appId + " in running";
                }
                return;
            }

            EventCallback client = getActiveClient();
            if (client == null) {
                return;
            }

            if (isDebug()) {
                String appIdMessage = "app id - " + appId;
                String versionMessage = "app version code - " + version;
                String pageUrlMessage = "app page url - " + pageUrl;
                String clientMessage = "blank client - " + client.process.name();
            }
            Bundle args = buildAotBundle(appId, version, pageUrl);
            if (client.isOnline()) {
                sendBundle(client, args);
            } else {
                addPendingBundle(args);
            }
        }
    }

    /**
     * Yields the registry's blank client only while it is not dead, so callers get either a usable
     * client or null.
     */
    private EventCallback getActiveClient() {
        EventCallback client = SwanClientRegistry.getInstance().getBlankClient();
        if (client != null && !client.isDead()) {
            return client;
        }
        return null;
    }

    /**
     * Passes defValue through to the provider; the static block calls this with MODE_OFF to fix
     * AOT_MODE.
     */
    public static int getAotSwitch(String key, int defValue) {
        int badge = SwanServiceLocator.getSwitchProvider().getSwitch(key, defValue);
        if (isDebug()) {
            String message = "[" + key + " = " + badge + "]";
        }
        return badge;
    }

    /**
     * Static bridge that lets AotReadyCallback reach the private isCacheEnabled check.
     */
    public static boolean isCacheReady(SwanMasterAOTManager manager) {
        return manager.isCacheEnabled();
    }

    /**
     * This is the receiving-process entry. It does nothing without a loader, outside a swan app
     * process, or when SwanMasterJsAotUtils already reports an active swan app.
     */
    public void onPagePrepare(ResourceLoader sls, String appId, long version,
                              @Nullable String pageUrl) {
        if (!isAotEnabled() || sls == null) {
            return;
        }
        if (!SwanAppProcessInfo.current().isSwanAppProcess()) {
            return;
        }

        if (isCacheEnabled()) {
            return;
        }

        prefetchPage(sls, appId, version, pageUrl);
    }

    private boolean isCacheEnabled() {
        return SwanMasterJsAotUtils.hasActiveSwanApp();
    }

    /**
     * prefetch for page level commands.
     *
     * @param sls     not null, because caller have done null operation;
     * @param appId   app id
     * @param version app version
     * @param pageUrl page url
     */
    private void prefetchPage(ResourceLoader sls, String appId, long version, String pageUrl) {
        if (sls == null) {
            return;
        }

        // A finishing, released or destroyed loader gets no cache. A loader whose engine is ready
        // builds it now, and otherwise the build is deferred until the engine reports ready.
        if (isAotSupported(sls)) {
            // ... do nothing
        } else if (canRunInMemory(sls)) {
            SwanMasterJsAotUtils.createAotCacheForApp(sls, appId, version, pageUrl);
        } else {
            addStatusListener(sls, new AotReadyCallback(this, sls, appId, version, pageUrl));
        }
    }

    private boolean canRunInMemory(@NonNull ResourceLoader sls) {
        return sls.isEngineReady();
    }


    /**
     * Supplies empty onPause and onResume, so a subclass such as AotReadyCallback overrides only
     * onReady.
     */
    public abstract static class StatusHandlerAdapter implements V8Engine.s {

        @Override
        public void onPause() {
            // do nothing
        }

        @Override
        public void onResume() {
            // do nothing
        }
    }

    /**
     * Ignores a null or empty bundle, then prepares the page of whatever loader the current
     * runtime frame holds.
     */
    public void handleBundle(Bundle args) {
        if (!isAotEnabled()) {
            return;
        }
        if (args == null || args.size() <= 0) {
            return;
        }
        args.setClassLoader(SwanMasterAOTManager.class.getClassLoader());
        String appId = args.getString(KEY_APP_ID);
        // A missing version key reads as 0, which is getLong's default.
        long version = args.getLong(KEY_APP_VERSION);
        String pageUrl = args.getString(KEY_PAGE_URL);
        if (isDebug()) {
            String appIdMessage = "app id - " + appId;
            String versionMessage = "app version code - " + version;
            String pageUrlMessage = "app page url - " + pageUrl;
        }

        onPagePrepare(getCurrentSwanAppPage(), appId, version, pageUrl);
    }

    /**
     * Returns null unless the lite runtime exists, is available and holds a frame that is a
     * ResourceLoader; onPagePrepare then returns early on that null.
     */
    private ResourceLoader getCurrentSwanAppPage() {
        LiteRuntime liteRuntime = LiteRuntime.getInstance();
        if (liteRuntime == null) {
            return null;
        }
        if (liteRuntime.isAvailable()) {
            AppRuntimeFrame swanFrame = liteRuntime.getRuntimeFrame();
            if (swanFrame != null) {
                AppFrame frame = swanFrame.getFrame();
                if (frame instanceof ResourceLoader) {
                    return (ResourceLoader) frame;
                }
            }
        }
        return null;
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * When the loader has no V8 engine, the listener is not added and that deferred prefetch is
     * lost.
     */
    private void addStatusListener(ResourceLoader sls, @NonNull V8Engine.s listener) {
        V8Engine engine = sls.getV8Engine();
        if (engine != null) {
            engine.addStatusHandler(listener);
        }
    }

    private boolean isAotSupported(@NonNull ResourceLoader sls) {
        return sls.isFinishing() || sls.isReleased() || sls.isDestroyed();
    }

    /**
     * sendTopApps passes null here, so handleBundle later hands a null page URL to onPagePrepare.
     */
    private Bundle buildAotBundle(String appId, long version, @Nullable String pageUrl) {
        Bundle args = new Bundle();
        args.putString(KEY_APP_ID, appId);
        args.putLong(KEY_APP_VERSION, version);
        // put page url with null allowed, when from history;
        args.putString(KEY_PAGE_URL, pageUrl);
        return args;
    }

    /**
     * Locks the manager, which is the same lock flushPendingBundles holds, so a bundle added
     * during a flush waits instead of racing the clear. A null bundle is ignored.
     */
    private void addPendingBundle(Bundle args) {
        synchronized (this) {
            if (args != null) {
                mPendingBundles.add(args);
            }
        }
    }

    private void sendBundle(EventCallback client, Bundle args) {
        // Addresses the message only to this client's process target.
        EventMessage message = new EventMessage(138, args)
                .setTargets(new SwanMsgTarget[]{client.process.getMsgTarget()});
        EventDispatcher.getInstance().send(message);

        if (isDebug()) {
            String processMessage = "current process - " + client.process.index;
        }
    }

    /**
     * Sends each queued bundle, then clears the queue even if the client died partway, so bundles
     * skipped for a dead client are discarded, not retried. An empty queue or a null client leaves
     * the queue as it is.
     */
    private void flushPendingBundles(EventCallback client) {
        synchronized (this) {
            if (mPendingBundles.size() <= 0 || client == null) {
                return;
            }
            for (Bundle args : mPendingBundles) {
                if (client.isDead()) {
                    continue;
                }
                sendBundle(client, args);
            }
            mPendingBundles.clear();
        }
    }

    /**
     * Pending bundles are sent in any AOT mode. The history-based top apps follow only in memory
     * mode.
     */
    @Override
    public void onEvent(String key, EventCallback client) {
        // Reacts only to the online event. A dead client gets nothing, and the pending queue stays
        // intact for a later event.
        if (TextUtils.equals(key, "event_puppet_online") && isAotEnabled()) {
            if (client.isDead()) {
                return;
            }
            flushPendingBundles(client);

            if (isMemoryMode()) {
                sendTopApps(client);
            }
        }
    }

    private void sendTopApps(EventCallback client) {
        // For example, 15 registered apps yield the first 10 after sorting, minus any app with
        // live clients, each sent without a page URL.
        List<PMSAppInfo> topApps = getTopApps(MAX_TOP_APPS);

        if (client == null || topApps == null || topApps.size() <= 0) {
            return;
        }
        if (isDebug()) {
            String sizeMessage = "send top apps in user history, size - " + topApps.size();
            for (PMSAppInfo app : topApps) {
                String appMessage = "appId - " + app.a + " , version - " + app.d;
            }
        }
        for (PMSAppInfo appInfo : topApps) {
            if (appInfo == null) {
                continue;
            }
            if (hasRunningApp(appInfo.a)) {
                if (isDebug()) {
                    String runningMessage = "ready in running - " + appInfo.a + " , version - " + appInfo.d;
                }
                continue;
            }

            Bundle args = buildAotBundle(appInfo.a, appInfo.d, null);
            // Liveness is checked per app, so a client that dies partway stops all further sends.
            if (client.isDead()) {
                continue;
            }
            sendBundle(client, args);
        }
    }

    /**
     * True when the registry lists any client for the app; this relies on getClients returning a
     * list, not null.
     */
    private boolean hasRunningApp(String appId) {
        List<EventCallback> clients = SwanClientRegistry.getInstance().getClients(appId);
        return clients.size() > 0;
    }

    /**
     * Sorts a copy of the registry's values. It returns null when there is no info, the whole list
     * when it holds at most count entries, and otherwise a subList view of the first count.
     */
    private List<PMSAppInfo> getTopApps(int count) {
        Map<String, PMSAppInfo> infoMap = AppInfoRegistry.getInstance().getAppInfos();
        if (infoMap == null || infoMap.isEmpty()) {
            return null;
        }
        List<PMSAppInfo> appList = new ArrayList<>(infoMap.values());
        Collections.sort(appList, getComparator());
        if (appList.size() <= count) {
            return appList;
        }

        return appList.subList(0, count);
    }

    /**
     * Created lazily on first use and then reused for later sorts.
     */
    private AppInfoComparator getComparator() {
        if (mComparator == null) {
            mComparator = new AppInfoComparator();
        }
        return mComparator;
    }

    public static class AppInfoComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareByTime((PMSAppInfo) o1, (PMSAppInfo) o2);
        }

        /**
         * Orders by c() descending, so an app with c() of 200 sorts before one with 100.
         */
        public int compareByTime(PMSAppInfo o1, PMSAppInfo o2) {
            return Long.compare(o2.c(), o1.c());
        }
    }

    @Override
    public void timeout() {
    }
}
