package app.runtime.retry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.baidu.swan.apps.core.container.NgWebView;

import app.delegate.container.RouteEvent;
import app.engine.frame.AppRuntimeFrame;
import app.swan.apps.core.framework.engine.AppFrame;
import app.game.factory.SwanServiceLocator;
import app.lightframe.LightFrameWebWidget;
import app.navigation.PageRouteHelper;
import app.page.stat.SwanArrivalMonitor;
import app.runtime.SwanAppRuntime;
import app.swan.apps.core.perf.UbcFlowHelper;
import host.sdk.miniapp.core.statistic.StartupStats;
import app.page.fragment.PageContext;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.swan.preload.PreloadManager;
import app.swan.process.messaging.client.SwanClientRegistry;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import swan.sdk.apps.core.jsengine.ResourceLoader;
import app.core.base.V8MasterManager;
import app.core.platform.runtime.process.messaging.EventDispatcher;
import app.swan.webcache.WebCacheManager;
import swan.aot.cache.SwanMasterAOTManager;
import app.host.api.AppInfo;
import app.home.launch.ThreadUtils;
import app.home.launch.ThreadUtils2;
import app.log.SwanLog;
import app.runtime.SwanAppController;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.swan.core.main.url.PageUrlUtils;

/**
 * The swan runtime of the mini-app host, prepared ahead of a launch: the master (the app's JS core,
 * the swan core script of the installed framework) and the slave (the web view that shows the
 * pages). Once both are ready the runtime is ready: each stage handed to {@link #startRuntime} is
 * told through {@link PreloadStage#onReady}, and each listener through {@link PreloadStage#onStage}.
 * A retry (see {@link RuntimeRetryManager}) drops the runtime and prepares a new one.
 */
public final class LiteRuntime {
    public static final String TAG = "SwanAppCoreRuntime";
    /** The swan core script in the framework folder, run by the master and served to light frames. */
    public static final String SWAN_JS = "swan.js";
    /** The light-frame pages in the framework folder. */
    public static final String LITE_DIR = "lite";
    /** Stages run on the main thread, at once when called there. */
    public static final boolean USE_MAIN_THREAD = true;

    /** The runtime of the next launch; a retry replaces it. */
    public static volatile LiteRuntime shared = new LiteRuntime();
    /** Whether the runtime was started for a launch that skipped the preload. */
    public static volatile boolean sPreloadSkipped;
    private static volatile boolean launchLightFrame;
    /** The process slots that take the host's cache messages. */
    private static final java.util.Set<SwanAppProcessInfo> CACHE_LISTENERS = new java.util.HashSet<>();

    /**
     * A step that waits for the runtime: onReady for the stage a start hands in, onStage for a
     * listener; each is told once the runtime is ready.
     */
    public static class PreloadStage {
        public void onReady(LiteRuntime liteRuntime) {
        }

        public void onStage(LiteRuntime liteRuntime) {
        }
    }

    private final Object preloadLock = new Object();
    private final List<PreloadStage> pendingStages = new ArrayList<>();
    private final List<PreloadStage> listeners = new ArrayList<>();
    private boolean preparing;
    private boolean masterReady;
    private boolean webViewReady;
    private boolean naSlaveReady = true;
    private boolean destroyed;
    private volatile ResourceLoader masterLoader;
    /** When the runtime became ready, 0 before. */
    public long coreReadyTime;

    private LiteRuntime() {
    }

    public static LiteRuntime getInstance() {
        return shared;
    }

    /**
     * @return the user agent the runtime's web views load with
     */
    public String getUserAgent() {
        return android.webkit.WebSettings.getDefaultUserAgent(getAppContext());
    }

    public static Context getAppContext() {
        return SwanServiceLocator.getAppContext();
    }

    /** The context a launch runs in: the frame's activity, else the application. */
    public static Context getLaunchContext() {
        Context activity = SwanAppController.get().getActivity();
        return activity != null ? activity : getAppContext();
    }

    /** Whether the launch that started the runtime shows its first page in a light frame. */
    public static boolean isLaunchLightFrame() {
        return launchLightFrame;
    }

    /**
     * Starts the runtime for a launch, or again for a retry: a retry counts against the retry budget
     * and drops the runtime for a new one. The stage of the start is told once the runtime is ready.
     *
     * @param preloadSkipped whether the launch skipped the preload, so no readiness check follows
     * @param retry          whether this start retries a runtime that did not get ready
     */
    public static void startRuntime(boolean preloadSkipped, boolean retry) {
        sPreloadSkipped = preloadSkipped;
        if (retry) {
            RuntimeRetryManager.addRetryCount();
            LiteRuntime old = shared;
            shared = new LiteRuntime();
            old.destroy();
            PreloadManager.getInstance().reset();
        } else {
            RuntimeRetryManager.resetRetryCount();
        }
        LiteRuntime runtime = shared;
        runtime.prepare(retry ? new RetryPreloadStage(runtime) : new PreparePreloadStage(runtime));
        if (!retry && !preloadSkipped) {
            // A runtime that is not ready when the check comes is retried once.
            RuntimeRetryManager.checkRuntimeRetry(false);
        }
    }

    /**
     * Starts the runtime for a frame that is prepared for the app (a light frame's widget waits for
     * it as a listener).
     */
    public void startRuntime(AppInfo appInfo, SwanAppFileUtils.SwanFrameConfig frameConfig, boolean lightFrame) {
        launchLightFrame = lightFrame;
        UbcFlowHelper.beginFlow(appInfo, false);
        prepare(new PreparePreloadStage(this));
        prepare(new FirstPageStage(this, !isRuntimeReady(), lightFrame, appInfo, frameConfig));
    }

    /**
     * The runtime is ready for the launch's first page: its startup begins, with the page the
     * launch opens (for a light frame, the widget prepared for it, which hears the runtime itself).
     *
     * @param stageRuntime the runtime the launch started
     * @param readyRuntime the runtime that got ready (a retry's, when one replaced it)
     */
    public static void startFirstPage(LiteRuntime stageRuntime, LiteRuntime readyRuntime, AppInfo appInfo,
                                      SwanAppFileUtils.SwanFrameConfig frameConfig, boolean lightFrame) {
        SwanLog.d(TAG, "startFirstPage lightFrame=" + lightFrame + " retried=" + (stageRuntime != readyRuntime));
        String url = "";
        if (frameConfig != null && frameConfig.appConfig != null) {
            url = PageRouteHelper.buildPageUrl(SwanAppRuntime.getInstance(), appInfo, frameConfig.appConfig);
        }
        StartupStats.begin(SwanArrivalMonitor.firstPageId, url);
    }

    public static boolean isDestroyed(LiteRuntime liteRuntime) {
        return liteRuntime.destroyed;
    }

    public static Object getPreloadLock(LiteRuntime liteRuntime) {
        return liteRuntime.preloadLock;
    }

    public static void setWebViewReady(LiteRuntime liteRuntime, boolean ready) {
        liteRuntime.setSlaveState(ready, liteRuntime.naSlaveReady);
    }

    public static void setNaSlaveReady(LiteRuntime liteRuntime, boolean ready) {
        liteRuntime.setSlaveState(liteRuntime.webViewReady, ready);
    }

    public boolean isMasterReady() {
        synchronized (preloadLock) {
            return masterReady;
        }
    }

    public boolean isSlaveReady() {
        synchronized (preloadLock) {
            return webViewReady && naSlaveReady;
        }
    }

    public boolean isRuntimeReady() {
        synchronized (preloadLock) {
            return !destroyed && masterReady && webViewReady && naSlaveReady;
        }
    }

    /** Arms the readiness check of the retry manager, unless one is pending. */
    public void scheduleRetry() {
        RuntimeRetryManager.checkRuntimeRetry(false);
    }

    public void addListener(PreloadStage listener) {
        boolean ready;
        synchronized (preloadLock) {
            ready = isRuntimeReady();
            if (!ready && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        if (ready) {
            listener.onStage(this);
        }
    }

    public void removeListener(PreloadStage listener) {
        synchronized (preloadLock) {
            listeners.remove(listener);
        }
    }

    /** @return the swan core script of the newest installed framework, empty when none is installed */
    public String getSwanJsPath() {
        File file = new File(PageUrlUtils.getCoreDir(0), SWAN_JS);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** @return the folder of the framework's light-frame pages, empty when it has none */
    public String getLiteDir() {
        File dir = new File(PageUrlUtils.getCoreDir(0), LITE_DIR);
        return dir.isDirectory() ? dir.getAbsolutePath() : "";
    }

    /** Light frames need the runtime: they are blocked once it failed to get ready, retry included. */
    public boolean isLiteBlocked() {
        return RuntimeRetryManager.isRetryExhausted() && !isRuntimeReady();
    }

    /**
     * A frame opened with a launch intent: the runtime is prepared for it, unless it is ready or on
     * its way, and so is the light frame of the app the frame takes in.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ThreadUtils2.post(this::prepareLightFrame);
        synchronized (preloadLock) {
            if (preparing || isRuntimeReady()) {
                return;
            }
        }
        startRuntime(false, false);
    }

    /**
     * The light frame of the app the frame shows: the web view is initialised (android.webkit's is
     * at once), then a widget is prepared for the app's first page and the runtime started for it.
     */
    private void prepareLightFrame() {
        app.runtime.SwanApp app = SwanAppController.get().getApp();
        if (app == null || !app.isAvailable()) {
            return;
        }
        SwanAppFileUtils.SwanFrameConfig frameConfig = new SwanAppFileUtils.SwanFrameConfig();
        frameConfig.appConfig = app.getConfigData();
        new WebViewInitListener(this, SwanServiceLocator.getAppInfo(), frameConfig).onWebViewInitFinished();
    }

    /**
     * Prepares the master and the slave, unless they are on their way; the stage is told once both
     * are ready (at once when they are).
     */
    private void prepare(PreloadStage stage) {
        boolean ready;
        boolean start = false;
        synchronized (preloadLock) {
            ready = isRuntimeReady();
            if (!ready) {
                pendingStages.add(stage);
                if (!preparing) {
                    preparing = true;
                    start = true;
                }
            }
        }
        if (ready) {
            runStage(stage);
            return;
        }
        if (start) {
            SwanLog.d(TAG, "prepare runtime");
            ThreadUtils.postNamed(this::prepareMaster, "SwanAppCoreRuntime#prepareMaster");
            ThreadUtils2.post(this::prepareSlave);
        }
    }

    /** The master loads the swan core script; without an installed framework it stays not ready. */
    private void prepareMaster() {
        String swanJs = getSwanJsPath();
        boolean loaded = !TextUtils.isEmpty(swanJs);
        SwanLog.d(TAG, "prepareMaster loaded=" + loaded);
        if (loaded) {
            ResourceLoader master = new ResourceLoader(new V8MasterManager(getAppContext()).getEngine());
            master.loadUrl("file://" + swanJs);
            synchronized (preloadLock) {
                if (destroyed) {
                    master.destroy();
                    return;
                }
                masterLoader = master;
            }
        }
        synchronized (preloadLock) {
            if (destroyed) {
                return;
            }
            masterReady = loaded;
            if (!loaded) {
                preparing = false;
            }
        }
        checkReady();
    }

    /**
     * @return the master of the runtime (its JS engine), null until it has loaded the swan core
     */
    public AppRuntimeFrame getRuntimeFrame() {
        ResourceLoader master = masterLoader;
        if (master == null) {
            return null;
        }
        return new AppRuntimeFrame() {
            @Override
            public AppFrame getFrame() {
                return master;
            }
        };
    }

    /**
     * @return whether the runtime is there to run an app: ready and not dropped
     */
    public boolean isAvailable() {
        return isRuntimeReady();
    }

    /**
     * @return the container of the page shown (the light frame's web widget), null for none
     */
    public RouteEvent<NgWebView> getCurrentContainer() {
        PageContext page = SwanAppController.getInstance().getShownPage();
        if (!(page instanceof SwanAppLightFrameWebFragment)) {
            return null;
        }
        LightFrameWebWidget widget = ((SwanAppLightFrameWebFragment) page).mCurWebViewManager;
        return widget == null ? null : widget::getWebView;
    }

    /** The host's web view is android.webkit's, ready on the main thread. */
    private void prepareSlave() {
        setWebViewReady(this, true);
    }

    private void setSlaveState(boolean webView, boolean naSlave) {
        synchronized (preloadLock) {
            webViewReady = webView;
            naSlaveReady = naSlave;
        }
        checkReady();
    }

    private void checkReady() {
        List<PreloadStage> stages;
        List<PreloadStage> stageListeners;
        synchronized (preloadLock) {
            if (!isRuntimeReady()) {
                return;
            }
            preparing = false;
            if (coreReadyTime == 0) {
                coreReadyTime = System.currentTimeMillis();
            }
            stages = new ArrayList<>(pendingStages);
            stageListeners = new ArrayList<>(listeners);
            pendingStages.clear();
            listeners.clear();
        }
        SwanLog.d(TAG, "runtime ready, stages " + stages);
        PreloadManager.getInstance().onPreloadFinished();
        // a mini-app process whose runtime is ready is a client the host may hand an app to
        listenForCacheMessages(SwanAppProcessInfo.current());
        app.runtime.SwanApp app = SwanAppController.get().getApp();
        SwanClientRegistry.getInstance().onAppLoaded(SwanAppProcessInfo.current(),
                app != null && app.isAvailable() ? app.getAppId() : null);
        SwanClientRegistry.getInstance().onClientOnline(SwanAppProcessInfo.current());
        for (PreloadStage stage : stages) {
            runStage(stage);
        }
        for (PreloadStage listener : stageListeners) {
            listener.onStage(this);
        }
    }

    /**
     * The process of the slot takes the host's cache messages: the pages to put in the web cache
     * (137) and the scripts to compile ahead (138), each for the app the host names.
     */
    private static void listenForCacheMessages(SwanAppProcessInfo process) {
        synchronized (CACHE_LISTENERS) {
            if (!CACHE_LISTENERS.add(process)) {
                return;
            }
        }
        EventDispatcher.getInstance().addListener(process.name(), message -> {
            if (!(message.data instanceof Bundle)) {
                return;
            }
            if (message.code == 137) {
                WebCacheManager.getInstance().cacheFromBundle((Bundle) message.data);
            } else if (message.code == 138) {
                SwanMasterAOTManager.getInstance().handleBundle((Bundle) message.data);
            }
        });
    }

    private void runStage(PreloadStage stage) {
        if (USE_MAIN_THREAD) {
            ThreadUtils2.runOnUiThread(() -> stage.onReady(this));
        } else {
            ThreadUtils2.post(() -> stage.onReady(this));
        }
    }

    private void destroy() {
        synchronized (preloadLock) {
            destroyed = true;
            if (masterLoader != null) {
                masterLoader.destroy();
            }
            pendingStages.clear();
            listeners.clear();
        }
    }
}
