package app.runtime.retry;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.game.factory.SwanServiceLocator;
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
        prepare(new PreparePreloadStage(this));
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

    /** @return the swan core script of the installed framework, empty when none is installed */
    public String getSwanJsPath() {
        File file = new File(PageUrlUtils.getRootDir(0), SWAN_JS);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** @return the folder of the framework's light-frame pages, empty when it has none */
    public String getLiteDir() {
        File dir = new File(PageUrlUtils.getRootDir(0), LITE_DIR);
        return dir.isDirectory() ? dir.getAbsolutePath() : "";
    }

    /** Light frames need the runtime: they are blocked once it failed to get ready, retry included. */
    public boolean isLiteBlocked() {
        return RuntimeRetryManager.isRetryExhausted() && !isRuntimeReady();
    }

    /**
     * A frame opened with a launch intent: the runtime is prepared for it, unless it is ready or on
     * its way.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        synchronized (preloadLock) {
            if (preparing || isRuntimeReady()) {
                return;
            }
        }
        startRuntime(false, false);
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
        boolean loaded = !TextUtils.isEmpty(getSwanJsPath());
        SwanLog.d(TAG, "prepareMaster loaded=" + loaded);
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
        for (PreloadStage stage : stages) {
            runStage(stage);
        }
        for (PreloadStage listener : stageListeners) {
            listener.onStage(this);
        }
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
            pendingStages.clear();
            listeners.clear();
        }
    }
}
