/*
 * Hosts a mini-app frame inside a host container and keeps it in step with both the Activity
 * lifecycle and runtime events. attachToRuntime registers callbacks on an event dispatcher and
 * hands it to the runtime, so package maintenance, launch, install progress and web-mode events
 * drive the loading view, frame building and web-view launch. Lifecycle calls store a
 * FrameLifeState and push it to the current frame delegate under this object's lock. Frame updates
 * are deferred to the main handler while the lock screen shows, with pendingFrameCount keeping
 * them in order. onDestroy, guarded by the destroyed flag, unregisters the dispatcher and releases
 * the frame, the loading view and runtime state.
 */
package app.frame;

import app.inlineinput.InlineInputController;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.baidu.swan.apps.embed.SwanFrameContainerType;
import com.baidu.swan.apps.framework.FrameLifeState;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.route.AppContextHolder;
import app.process.util.SwanFeatureGate;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcherHolder;
import app.zenvenia.TaskExecutor;
import core.web.kernel.WebKernel;
import core.web.schema.WebModeSchema;

import app.AppConfig;
import app.game.factory.RuntimeServices;
import app.game.factory.SwanServiceLocator;
import app.api.lock.LockScreenHelper;
import app.log.SwanLog;
import app.base.view.PlaceholderHelper;
import app.lightframe.prefetch.LightFramePrefetchManager;
import app.controller.LaunchTracker;
import app.runtime.SwanAppRuntime;
import app.embed.view.EmbedPlaceholderView;
import app.engine.config.ErrorObserver;
import app.page.fragment.GuideConfigModel;
import swan.app.memory.monitor.MemoryMonitor;
import app.runtime.retry.LiteRuntime;
import app.limit.AppLimitInfo;
import app.error.AppLimitReporter;
import app.miniapp.params.LifecycleParams;
import app.extension.host.ExtensionManager;
import app.launch.error.ForbiddenReporter;
import app.launch.log.FlowLogger;
import app.launch.model.info.LaunchInfo;
import app.bundle.codec.AbstractBundleBuilder;
import app.model.frame.FrameInfo;
import app.model.frame.FrameInfoProvider;
import app.page.stat.SwanArrivalMonitor;
import app.embed.page.manager.ComponentHolder;
import app.performance.PluginManager;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.core.util.thread.task.TaskScheduler;
import app.permission.cache.PermissionCache;
import app.permission.util.PermissionUtils;
import app.core.page.InterceptRequest;
import app.runtime.EventDispatcher;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.SwanAppEvent;
import app.stability.StabilityDataUtils;
import host.sdk.miniapp.core.statistic.EventReporter;
import app.stats.ExitReporter;
import host.sdk.miniapp.core.statistic.StartupStats;
import app.stats.StatsEnabler;
import host.sdk.miniapp.core.statistic.SwanArrivalRecorder;
import app.stats.error.ErrorInfo;
import app.stats.event.EventPayload;
import app.trace.TraceRecorder;
import app.tracer.Tracer;
import app.url.UrlUtils;
import app.url.WebModeState;
import app.util.ForegroundMonitor;
import app.home.launch.ThreadUtils;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.EventFilter;
import app.home.launch.callback.ResultCallback;
import app.view.LoadingView;
import app.webmode.config.WebModeUrlProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Frame provider for swan application. Manages the life cycle of the swan frame, the loading view
 * and the exit of the swan application.
 */
public class SwanFrameProvider implements LaunchParams, ActivityResultDispatcherHolder, FrameInfoProvider {

    public static final String TAG = "SwanFrameProvider";
    /**
     * Delay that checkLaunchState waits, when the runtime is unavailable, before exiting an
     * Activity container or restarting an embed holder. The field is public and not final, so
     * other code can change it.
     */
    public static long delayMillis = TimeUnit.SECONDS.toMillis(1L);

    public static final String SWITCH_OFF = "1";
    public static final String SWITCH_ON = "0";
    public static final String SWITCH_UNKNOWN = "2";

    /**
     * Read once from AppConfig when the class is initialised. It gates the debug-only logging in
     * updateFrame and onDestroy.
     */
    public static boolean DEBUG = AppConfig.DEBUG;

    public static final int REQUEST_ONE = 1;

    /**
     * Values for launchSource. SOURCE_SYS is the initial value; updateLaunchSource replaces it
     * with SOURCE_SCHEMA or SOURCE_USER on each resume.
     */
    public static final String SOURCE_SCHEMA = "schema";
    public static final String SOURCE_SYS = "sys";
    public static final String SOURCE_USER = "user";

    public static final String LC_TYPE_ONE = "1";
    public static final String LC_TYPE_ZERO = "0";

    public static final String FRAME_CUSTOM = "custom";
    public static final String FRAME_FULL_SCREEN = "fullScreen";
    public static final String FRAME_HALF_SCREEN = "halfScreen";
    public static final String FRAME_NORMAL = "normal";

    /**
     * Switch key read by isBackgroundKillEnabled. When it is on, onPause and onResume pause and
     * resume pluginManager.
     */
    public static final String SWITCH_BACKGROUND_KILL = "swan_background_kill";

    /**
     * Switch key read by isOptimizeFmpEnable. When it is on, onAppLaunched does not show the
     * loading view.
     */
    public static final String SWITCH_FIRST_PAGE_FMP = "swan_correct_first_page_fmp";

    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_FIVE = 5;

    public static final int REQUEST_A = 1;
    public static final int REQUEST_B = 2;

    public Activity activity;
    /**
     * Last state requested by a lifecycle callback. It is kept even while no delegate exists, so
     * updateFrame can hand it to a freshly built delegate.
     */
    public FrameLifeState lifeState = FrameLifeState.INACTIVATED;

    /**
     * Current frame. It is null before buildFrame succeeds and after releaseFrameResources, so
     * most accessors return a default (null, -1 or "") in that case.
     */
    public AdResult frameDelegate;
    /**
     * Created lazily by showLoadingView. Event handlers touch it only through hasLoadingView,
     * which also requires the container to be alive.
     */
    public LoadingView loadingView;
    /**
     * Created on a background executor by OrientationTask and enabled only if still resumed at
     * that time. onPause disables it and onDestroy drops it.
     */
    public OrientationEventListener orientationListener;
    public PluginManager pluginManager = new PluginManager();

    /**
     * Set once by onDestroy. After that, onPause, onStop and a second onDestroy return at once,
     * which makes ReleaseTask harmless after a real teardown.
     */
    public boolean destroyed;
    /**
     * True from onStop until the next onStart.
     */
    public boolean inBackground;
    /**
     * True from onResume until onPause. OrientationTask reads it to decide whether to enable the
     * listener.
     */
    public boolean resumed;

    /**
     * While this is non-null, onKeyDown reports every key as consumed.
     */
    public View placeholderView;
    public EmbedPlaceholderView embedView;
    public String launchSource = SOURCE_SYS;
    /**
     * Created lazily by getResultDispatcher. That method does no locking, so it is expected to run
     * on one thread.
     */
    public ActivityResultDispatcher resultDispatcher;

    /**
     * Set by updateSwanApp and cleared by onPause. The next onResume therefore records
     * SOURCE_SCHEMA only if the app was updated since the last pause, and SOURCE_USER otherwise.
     */
    public boolean updatingApp = false;
    /**
     * Holds the callbacks added in registerEvents. The runtime receives it in attachToRuntime and
     * releases it in onDestroy.
     */
    public EventDispatcher eventDispatcher = new EventDispatcher();
    public ActivityListener activityListener;

    /**
     * Number of frame updates queued on the main handler and not yet retried. See updateFrame.
     */
    public AtomicInteger pendingFrameCount = new AtomicInteger(0);

    /**
     * Only stores the references. No events are received until attachToRuntime is called.
     */
    public SwanFrameProvider(ActivityListener activityListener, Activity activity) {
        this.activityListener = activityListener;
        this.activity = activity;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    /**
     * Reports an ErrorInfo whose launch mode is "close" through EventReporter. dispatchOnClose
     * calls it after sending the onClose lifecycle event.
     */
    public static void closeFrame() {
        ErrorInfo info = new ErrorInfo();
        info.launchMode = "close";
        reportError(info);
    }

    /**
     * Reads the switch on every call, defaulting to false, so a change takes effect at the next
     * pause or resume.
     */
    public static boolean isBackgroundKillEnabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_BACKGROUND_KILL, false);
    }

    private boolean hasSchemaUrl() {
        return !TextUtils.isEmpty(WebModeSchema.getInstance().getUrl());
    }

    /**
     * Guards loading-view updates from events that arrive after the container has been destroyed.
     */
    private boolean hasLoadingView() {
        return loadingView != null && !activityListener.isDestroyed();
    }

    /**
     * MaintainCheckCallback is added as a filter and returns false once the container is
     * destroyed. Each registration maps an event name to a handler by what the callback calls, not
     * by its class name: still-maintaining shows the loading view, app-occupied runs
     * onAppLaunched, app-updated runs handleNewIntentEvent, icon-update runs updateAppIcon,
     * maintain-finish runs checkLaunchState, installer progress updates the bar, first-action
     * reapplies the life state, and web-mode-launched runs handleAppLaunch.
     */
    private void registerEvents() {
        eventDispatcher
                .addFilter(new MaintainCheckCallback(this))
                .register(new FrameUpdateCallback(this), "event_on_still_maintaining")
                .register(new AppOccupiedCallback(this), "event_on_app_occupied")
                .register(new AppReadyCallback(this), "event_on_app_updated")
                .register(new AppLaunchedCallback(this), "event_on_app_icon_update")
                .register(
                        new PkgMaintainFinishCallback(this), "event_on_pkg_maintain_finish")
                .register(
                        new InstallerProgressCallback(this), "installer_on_progress")
                .register(new FirstActionCallback(this), "event_first_action_launched")
                .register(new LaunchUrlCallback(this), "event_on_web_mode_launched");

        // Paired with the unregister call at the end of onDestroy.
        LaunchTracker.getInstance().register();
    }

    /**
     * Returns false when the runtime has no PMS info. Otherwise it compares the package type with
     * one fixed type value. handleAppLaunch uses the result to skip the schema URL and to decide
     * whether to send the extra failure report.
     */
    private boolean isWebModeApp() {
        PMSAppInfo info = SwanAppController.getRuntime().getSwanAppRuntime().getPmsAppInfo();
        if (info == null) return false;
        return info.pkgType == 6;
    }

    /**
     * Read on every call, defaulting to false. The debug branch builds a message string that
     * nothing reads.
     */
    public static boolean isOptimizeFmpEnable() {
        boolean enable = SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_FIRST_PAGE_FMP, false);
        if (DEBUG) {
            String message = "SwanFrameProvider isOptimizeFMPEnable = " + enable;
        }
        return enable;
    }

    /**
     * Replays pause, stop and destroy in Activity order. releaseOnMainThread posts it so the
     * teardown runs on the UI thread.
     */
    static class ReleaseTask implements Runnable {
        final SwanFrameProvider outer;

        ReleaseTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            outer.onPause();
            outer.onStop();
            outer.onDestroy();
        }
    }

    /**
     * Runs when package maintenance finishes. An enabled error observer sends the app to web mode
     * using the configured URL. Otherwise, for a live container, an available runtime gets a
     * visible frame update. An unavailable runtime is given delayMillis: an Activity container
     * then exits, while an embed view restarts its holder and clears the runtime. Any other
     * container type gets nothing.
     */
    private void checkLaunchState() {
        if (ErrorObserver.ItemHandler.isEnabled()) {
            openWebMode(UrlUtils.buildUrl(WebModeUrlProvider.getUrl()));
        } else if (!activityListener.isDestroyed()) {
            if (SwanAppController.getRuntime().getSwanAppRuntime().isAvailable()) {
                updateFrame(true);
            } else if (activityListener.getFrameContainerType() == SwanFrameContainerType.ACTIVITY) {
                SwanAppController.getMainHandler().postDelayed(new DelayedActivityStartTask(this), delayMillis);
            } else if (activityListener.getFrameContainerType()
                    == SwanFrameContainerType.EMBED_VIEW) {
                SwanAppController.getMainHandler().postDelayed(new DelayedEmbedStartTask(this), delayMillis);
            }
        }
    }

    /**
     * startPerformanceCollection runs this on TaskExecutor. It flushes stability data when that is
     * enabled and then asks the host config to collect performance.
     */
    static class PerformanceCollectionTask implements Runnable {

        final SwanFrameProvider outer;

        PerformanceCollectionTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            if (StabilityDataUtils.isEnabled()) {
                StabilityDataUtils.flush();
            }

            SwanServiceLocator.getHostConfig().collectPerformance();
        }
    }

    /**
     * Called only in debug builds from updateFrame. It writes one app id and launch id line
     * through a FlowLogger.
     */
    private void logSwanAppInfo() {
        SwanApp app = SwanAppController.getRuntime().getSwanAppRuntime();
        if (app != null) {
            String launchId = app.getAppInfo().getLaunchId();
            FlowLogger logger = FlowLogger.create(app.getAppInfo().getLaunchId());
            logger.append("appId: " + app.appId + "  launchId: " + launchId).send();
            logger.endSection();
        }
    }

    /**
     * Tells the runtime about the close, with lcType "onClose" and the current app id, before the
     * close is reported through closeFrame.
     */
    private void dispatchOnClose() {
        HashMap<String, String> closeEventMap = new HashMap<>();
        closeEventMap.put("lcType", "onClose");
        closeEventMap.put("appId", SwanApp.getCurrentAppId());
        LifecycleParams eventMessage = new LifecycleParams(closeEventMap);
        SwanAppRuntime.getInstance().sendEvent(eventMessage);
        SwanLog.info(TAG, "onClose");
        closeFrame();
    }

    /**
     * Posted on a named thread by onStop. Any exception from the flush is caught, so it does not
     * leave the posted task.
     */
    static class TracerTask implements Runnable {

        final SwanFrameProvider outer;

        TracerTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            try {
                Tracer.getInstance().flush();
            } catch (Exception e) {
                SwanFrameProvider.isDebugMode();
            }
        }
    }

    /**
     * Pushes the stored lifeState to the delegate again without changing it. FirstActionCallback
     * uses it when the first-action event arrives.
     */
    private void refreshLifeState() {
        synchronized (this) {
            applyLifeState(lifeState);
        }
    }

    public AdResult getFrameDelegate() {
        return frameDelegate;
    }

    /**
     * Remove the placeholder view if placeholder view is not null.
     */
    public void removePlaceholderView() {
        if (placeholderView != null) {
            PlaceholderHelper.removePlaceholder(activity, placeholderView);
            placeholderView = null;
        }
    }

    /**
     * Needs all three at once: a live container, a delegate, and a delegate status reporting
     * active. Java monitors are reentrant, so callers that already hold this lock can call it.
     */
    public boolean isFrameActive() {
        synchronized (this) {
            return !activityListener.isDestroyed() && frameDelegate != null && frameDelegate.getStatus().isActive();
        }
    }

    public LaunchInfo getSwanAppInfo() {
        return frameDelegate == null ? null : frameDelegate.getAppInfo();
    }

    /**
     * Exits the swan application.
     */
    public void exitSwanApp() {
        // Launch tracking is disabled before the container finishes. The onClose event is sent
        // next, and the exit handler runs last with exit type 1.
        LaunchTracker.getInstance().setEnabled(false);
        activityListener.finish(true, 2);

        dispatchOnClose();
        handleSwanAppExit(1);
    }

    public void updateLaunchSource() {
        if (updatingApp) {
            launchSource = SOURCE_SCHEMA;
        } else {
            launchSource = SOURCE_USER;
        }
    }

    /**
     * Posts ReleaseTask to the UI thread instead of tearing down on the caller's thread.
     */
    public void releaseOnMainThread() {
        ThreadUtils2.postToUi(new ReleaseTask(this));
    }

    public String getLaunchSource() {
        return launchSource;
    }

    /**
     * Creates the placeholder only when none exists, so repeated calls keep one view until
     * removePlaceholderView clears it.
     */
    public void ensurePlaceholderView() {
        if (placeholderView == null) placeholderView = PlaceholderHelper.createPlaceholder(activity);
    }

    public boolean isResumedFlag() {
        return resumed;
    }

    @Nullable
    public ComponentHolder getFragmentManager() {
        return frameDelegate == null ? null : frameDelegate.getComponentHolder();
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @NonNull
    @Override
    public ActivityResultDispatcher getResultDispatcher() {
        if (resultDispatcher == null) {
            resultDispatcher = new ActivityResultDispatcher(activity, REQUEST_A);
        }
        return resultDispatcher;
    }

    public void refreshFrame() {
        if (frameDelegate != null) {
            frameDelegate.refresh();
        }
    }

    public boolean isBackground() {
        return inBackground;
    }

    /**
     * Returns "" without a delegate. isCurrentAppId treats an empty id as no match, which forces
     * buildFrame on the first update.
     */
    public String getAppId2() {
        return frameDelegate == null ? "" : frameDelegate.appId;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (frameDelegate != null) {
            frameDelegate.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The dispatcher is unregistered first, so the event callbacks no longer run while state is
     * torn down. releaseFrameResources nulls the delegate, so the INACTIVATED update that follows
     * only stores the state. The runtime is then released, detached from this Activity and
     * cleared; the debug flow log runs between these steps.
     */
    public void onDestroy() {
        if (destroyed) return;

        destroyed = true;

        SwanLog.info(TAG, "onDestroy");
        SwanAppController.getRuntime().unregister(eventDispatcher);
        orientationListener = null;

        releaseFrameResources();

        SwanServiceLocator.getExitHandler().reset();
        // Reset frame state.
        updateLifeState(FrameLifeState.INACTIVATED);
        SwanAppRuntime.release();
        SwanAppController.getRuntime().detachActivity(activity);
        SwanAppController.getRuntime().removeCallback(activityListener);
        String appId = SwanAppController.getRuntime().getAppId();
        if (DEBUG) {
            FlowLogger logger = FlowLogger.create(appId);
            logger.startSection().print();
            logger.endSection();
        }
        StabilityDataUtils.setFinished(true);
        SwanAppController.getRuntime().clear();

        LaunchTracker.getInstance().unregister();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys count as consumed while the placeholder view exists, even when the delegate does
        // not handle them. The callbacks registered with the frame (a keyboard shown over the
        // page) are offered the key first.
        return SwanAppController.getInstance().getLifecycleDispatcher().onKeyDown(keyCode, event)
                || (frameDelegate != null && frameDelegate.onKeyDown(keyCode, event))
                || placeholderView != null;
    }

    /**
     * Lifecycle to state mapping used throughout: onResume sets JUST_RESUMED, onPause and onStart
     * set JUST_STARTED, onStop sets JUST_CREATED, and onDestroy sets INACTIVATED. The startup
     * flow's pause marker set here is cleared again in onResume.
     */
    public void onPause() {
        if (destroyed) return;

        HybridUbcFlow startupUbc = UbcFlowHelper.getFlow("startup");
        if (startupUbc != null && startupUbc.pause != null) {
            startupUbc.pause.setPaused(true);
        }

        if (isBackgroundKillEnabled()) {
            pluginManager.pause();
        }
        SwanLog.info(TAG, "onPause");
        SwanAppController.getInstance().getLifecycleDispatcher().onDismiss();
        resumed = false;
        updateLifeState(FrameLifeState.JUST_STARTED);
        updatingApp = false;
        StatsEnabler.setEnabled(false);
        if (orientationListener != null) {
            orientationListener.disable();
        }

        SwanArrivalMonitor.reportUserCancel();
    }

    /**
     * Unlike the other callbacks it does not check destroyed. The orientation listener is set up
     * on a background executor instead of on this thread.
     */
    public void onResume() {
        SwanLog.info(TAG, "onResume");
        resumed = true;
        updateLaunchSource();
        TaskExecutor.execute(new OrientationTask(this), "OrientationEventListener", 2);
        updateLifeState(FrameLifeState.JUST_RESUMED);
        ForegroundMonitor.getInstance().onResume();
        LockScreenHelper.showLockScreenIfNeeded(activity);

        HybridUbcFlow startupUbc = UbcFlowHelper.getFlow("startup");
        if (startupUbc != null && startupUbc.pause != null) {
            startupUbc.pause.setPaused(false);
        }

        if (isBackgroundKillEnabled()) {
            pluginManager.resume();
        }
    }

    public void onStart() {
        SwanLog.info(TAG, "onStart");
        inBackground = false;
        updateLifeState(FrameLifeState.JUST_STARTED);
    }

    /**
     * If the frame never became active, the startup flow is removed here, so an unfinished launch
     * does not keep a stale flow. The tracer flush is posted to its own named thread.
     */
    public void onStop() {
        if (destroyed) return;

        SwanLog.info(TAG, "onStop");
        inBackground = true;
        updateLifeState(FrameLifeState.JUST_CREATED);

        if (!isFrameActive()) UbcFlowHelper.removeStartupFlow();

        ThreadUtils.postNamed(new TracerTask(this), "tracer");

        SwanServiceLocator.getLaunchMonitor().setEnabled(false);
    }

    /**
     * Forwarded only while isFrameActive holds, so a released or inactive delegate gets no trim
     * calls.
     */
    public void onTrimMemory(int level) {
        if (isFrameActive()) {
            frameDelegate.onTrimMemory(level);
        }
    }

    /**
     * Returns -1 when no delegate exists.
     */
    public int getFrameType() {
        return frameDelegate == null ? -1 : frameDelegate.getFrameType();
    }

    @Override
    public FrameInfo getFrameInfo() {
        return frameDelegate == null ? null : frameDelegate.getFrameInfo();
    }

    public static void reportError(ErrorInfo error) {
        EventReporter.report(error);
    }

    /**
     * Check whether frame is ready for use or not.
     *
     * @return true if frame is ready, otherwise not.
     */
    public boolean isFrameReady() {
        return frameDelegate != null && frameDelegate.isReady();
    }

    public void setFrameListener(FrameEventListener frameListener) {
        if (frameDelegate != null) {
            frameDelegate.setFrameListener(frameListener);
        }
    }

    public void removeFrameListener(FrameEventListener frameListener) {
        if (frameDelegate != null) {
            frameDelegate.removeFrameListener(frameListener);
        }
    }

    /**
     * Posts the work, so the caller does not have to be on the UI thread. An empty URL is only
     * logged by WebViewStartTask.
     */
    private void openWebView(String url) {
        ThreadUtils2.postToUi(new WebViewStartTask(this, url));
    }

    /**
     * The active check runs before the delegate is nulled. It chooses between resetting startup
     * stats (frame never active) and reporting a page change (frame was active). The loading view
     * cache is cleared and prepared again unless the feature gate is enabled. Pages are popped
     * without animation before the delegate is set INACTIVATED, released and nulled. buildFrame
     * also calls this, so replacing a frame clears the runtime's pages, event queue and permission
     * cache too.
     */
    public void releaseFrameResources() {
        synchronized (this) {
            if (loadingView != null) {
                loadingView.hide();
            }

            if (!isFrameActive()) {
                StartupStats.reset();
            } else {
                SwanArrivalMonitor.onSwanPageChange(false);
            }

            // Recycle loading view.
            LoadingView.clearCache();
            if (!SwanFeatureGate.isEnabled()) {
                LoadingView.prepare(SwanServiceLocator.getAppContext());
            }
            ComponentHolder holder = getFragmentManager();
            if (holder != null) {
                holder.beginTransaction().setCustomAnimations(0, 0).popAll().commit();
            }
            LightFramePrefetchManager.getInstance().clear();
            // Release frame.
            if (frameDelegate != null) {
                frameDelegate.setLifeState(FrameLifeState.INACTIVATED);
                frameDelegate.release();
                frameDelegate = null;
            }


            SwanApp app = SwanAppController.getRuntime().getSwanAppRuntime();

            app.getPageManager().clearAll();
            app.getEventQueue().clear();
            PermissionCache.clear();
            RuntimeServices.createPaymentService().run();
        }
    }

    public void attachView() {
        if (frameDelegate != null) {
            frameDelegate.attachView();
        }
    }

    /**
     * Passes the current app info, which is null when no delegate exists, along with the exit type
     * to the exit handler.
     */
    @UiThread
    public void handleSwanAppExit(int exitType) {
        if (DEBUG) {
            String message = "handleSwanAppExit:" + exitType + ", pid:" + android.os.Process.myPid();
        }
        SwanServiceLocator.getExitHandler().handleExit(activity, exitType, getSwanAppInfo());
    }

    /**
     * An active frame decides on its own. Otherwise the pending startup flow ends as a cancel with
     * exit type 4, and false lets the host handle the back key.
     */
    public boolean onBackPressed(int type) {
        if (isFrameActive()) {
            return frameDelegate.onBackPressed(type);
        }
        HybridUbcFlow flow = UbcFlowHelper.removeStartupFlow();
        if (flow != null) {
            flow.putValue("value", "cancel");
            flow.putExtra("isT7Available", UbcFlowHelper.isT7Available());
            flow.putExtra("exitType", String.valueOf(4));
            flow.end();
        }
        return false;
    }

    public void recordTraceBundle(Bundle bundle) {
        TraceRecorder.record(AppContextHolder.getAppContext(), bundle);
    }

    /**
     * registerEvents runs first, so the dispatcher already holds every callback when the runtime
     * receives it at the end.
     */
    public void attachToRuntime() {
        registerEvents();
        SwanAppController runtime = SwanAppController.getRuntime();
        runtime.attachActivity(activity);
        InlineInputController.getInstance().registerDecorView();
        runtime.addEventListener(activityListener);
        SwanAppController.getRuntime().register(eventDispatcher);
    }

    /**
     * Used by onNewIntent while web mode runs and the bundle names a different app id. The runtime
     * is cleared before it restores from the bundle with the new-intent tag.
     */
    public static class NewIntentTask implements Runnable {
        final SwanFrameProvider outer;
        final Bundle bundle;

        public NewIntentTask(SwanFrameProvider frameProvider, Bundle bundle) {
            outer = frameProvider;
            this.bundle = bundle;
        }

        @Override
        public void run() {
            SwanAppController.getRuntime().clear();
            SwanAppController.getRuntime().restoreState(bundle, "update_tag_by_activity_on_new_intent");
        }
    }

    /**
     * A first-time, non-retry update. The deferral check therefore honours pendingFrameCount.
     */
    private void updateFrame(boolean visible) {
        updateFrame(visible, false);
    }

    private void updateFrame(boolean visible, boolean retry) {
        synchronized (this) {
            // Once any update has been deferred, every later new update is deferred too while the
            // count is above zero, so a newer update cannot overtake one that is still queued on
            // the main handler. A retry from DeferredFrameUpdateTask skips the count check. Each
            // deferral raises the count by one; DeferredFrameUpdateTask lowers it again before
            // retrying.
            if (LockScreenHelper.isShowing() || (!retry && pendingFrameCount.get() > 0)) {
                pendingFrameCount.incrementAndGet();
                SwanAppController.getMainHandler().post(new DeferredFrameUpdateTask(this, visible));
                return;
            }
            // An unavailable runtime is only logged. For an available one, a new delegate is built
            // only when its app id differs from the current delegate's. Example: with no delegate,
            // getAppId2 gives "", the ids do not match, and buildFrame runs. A second call for the
            // same id skips building and only updates state. A failed build returns before
            // updateState, so a null delegate is never used.
            SwanApp app = SwanAppController.getRuntime().getSwanAppRuntime();
            if (app.isAvailable()) {
                if (!isCurrentAppId(app.getAppId()) && !buildFrame(app)) {
                    SwanLog.info(TAG, "updateFrame: swan app id is null.");
                    return;
                }
                frameDelegate.updateState(lifeState, visible);
                SwanLog.info(TAG, "updateFrame: ");
                if (DEBUG) {
                    logSwanAppInfo();
                }
                activityListener.notifyFrameUpdated();
                return;
            }
            SwanLog.info(TAG, "updateFrame: unavailable");
        }
    }

    /**
     * Any existing delegate is released first, which also clears runtime pages and queues. On
     * success the delegate is stored, a mob-stat update is scheduled, and the container takes the
     * app's orientation and frame type. When FrameFactory returns null, a limit report is sent and
     * the container exits.
     */
    private boolean buildFrame(SwanApp app) {
        synchronized (this) {
            if (frameDelegate != null) {
                releaseFrameResources();
            }

            AdResult delegate = FrameFactory.create(activityListener, app);
            if (delegate != null) {
                frameDelegate = delegate;
                MobStatTask updateMobStatTask = new MobStatTask(this);
                TaskScheduler.getInstance().execute(updateMobStatTask, "updateMobStat", false);
                activityListener.applyAppInfo(app.getAppInfo().getOrientation(), app.getFrameType());
                return true;
            }
            AppLimitInfo limitInfo = new AppLimitInfo()
                    .setType(5L)
                    .setCode(11L)
                    .setDetail("can not buildFramework");
            ForbiddenReporter.report(activity, limitInfo, app.getFrameType(), app.appId, 0);
            activityListener.exit();
        }
        return false;
    }

    /**
     * The launch URL from the event wins if it is non-empty. Otherwise the first matching choice
     * is used: a destroyed container only logs; an error observer with a ready kernel starts the
     * lite runtime; a schema URL is opened unless the package is a web-mode type; web degradation
     * with a ready kernel starts the lite runtime; a configured host URL is opened with the app id
     * appended as the appkey query parameter. If none apply, the failure is reported and the
     * container exits.
     */
    private void handleAppLaunch(String mode) {
        if (!TextUtils.isEmpty(mode)) {
            // Handle web mode.
            openWebMode(mode);
        } else if (activityListener.isDestroyed()) {
            SwanLog.info(TAG, "onAppWebModeStart: swan activity isDestroyed.");
        } else if (ErrorObserver.ItemHandler.isEnabled() && WebKernel.isReady()) {
            updateFrame(true);
            LiteRuntime.startRuntime(false, true);
        } else if (hasSchemaUrl() && !isWebModeApp()) {
            // Check schema web mode.
            updateFrame(true);
            openWebView(WebModeSchema.getInstance().getUrl());
        } else if (SwanAppController.getRuntime().getSwanAppRuntime().isWebDegrade() && WebKernel.isReady()) {
            updateFrame(true);
            LiteRuntime.startRuntime(false, true);
        } else {
            String hostUrl = SwanServiceLocator.getHostConfig().getWebModeHostUrl();
            if (SwanServiceLocator.getSwitchConfig().isEnabled() && !ThreadUtils2.isRestricted() && !TextUtils.isEmpty(hostUrl)) {
                updateFrame(true);
                openWebView(Uri.parse(hostUrl).buildUpon().appendQueryParameter("appkey", SwanAppController.getRuntime().getAppId()).build().toString());
            } else {
                AppLimitInfo limitInfo = new AppLimitInfo().setType(1L)
                        .setCode(2109L).setMessage("web mode start failed.");
                // The detailed event report is sent only for web-mode packages. The forbidden
                // report and exit below run either way.
                if (isWebModeApp()) {
                    AppLimitReporter.getInstance().report(limitInfo);
                    EventReporter.report(new EventPayload()
                            .withErrorInfo(limitInfo)
                            .withLaunchInfo(SwanAppController.getRuntime().getSwanAppRuntime().getAppInfo())
                            .withState(EventReporter.stateToString(SwanAppController.getRuntime().getState()))
                            .withAppId(SwanAppController.getRuntime().getAppId()));
                }
                ForbiddenReporter.report(SwanServiceLocator.getAppContext(), limitInfo, 0, "", 0);
                activityListener.exit();
            }
        }
    }

    /**
     * Name and icon come from the event bundle. Pay protection is set only when the app's frame
     * type is 0.
     */
    private void updateAppIcon(AbstractBundleBuilder builder) {
        if (hasLoadingView()) {
            loadingView.setIconUrl(builder.getString("app_icon_url"));
            loadingView.setAppName(builder.getString("app_name"));
            if (SwanAppController.getRuntime().getSwanAppRuntime().getAppInfo().getAppFrameType() == 0) {
                loadingView.setPayProtected(builder.getBoolean("app_pay_protected"));
            }
        }
    }

    /**
     * Ignored until a delegate exists and reports itself created. The frame is updated visibly
     * only for the new-intent or web-mode update tags; any other tag updates it with visible
     * false.
     */
    private void handleNewIntentEvent(AbstractBundleBuilder builder) {
        if (frameDelegate != null && frameDelegate.isCreated()) {
            updateFrame("update_tag_by_activity_on_new_intent".equals(
                    builder.getString("app_update_tag"))
                    || "update_tag_by_web_mode".equals(
                    builder.getString("app_update_tag"))
            );
        }
    }

    /**
     * Orientation and frame type are applied before the loading view is shown, so the view opens
     * in the right layout. The view is skipped when the FMP switch is on.
     */
    private void onAppLaunched(SwanAppEvent.Basic params) {
        LaunchInfo appInfo = SwanAppController.getRuntime().getSwanAppRuntime().getAppInfo();
        activityListener.applyAppInfo(appInfo.getOrientation(), appInfo.getAppFrameType());
        if (!isOptimizeFmpEnable()) {
            showLoadingView(false, params);
        }
        SwanLog.info(TAG, "appName: " + appInfo.getAppName() + " appId: " + appInfo.getAppId());
    }

    /**
     * The key is checked first, so an event without a progress value leaves the bar as it is.
     */
    private void updateInstallProgress(AbstractBundleBuilder builder) {
        if (hasLoadingView()
                && builder.containsKey(" event_params_installer_progress")) {
            float progress = builder.getFloat(" event_params_installer_progress");
            loadingView.setProgress(progress);
        }
    }

    /**
     * When the runtime is bound to a different container's callback, the runtime is asked to
     * finish that Activity, remove its task and release its frame provider. Session clearing, app
     * info reset and the exit report run either way.
     */
    public void releaseFrameProvider(int exitType) {
        // Check activity binding.
        if (SwanAppController.getRuntime().getCallback() != null
                && activityListener != SwanAppController.getRuntime().getCallback()) {
            SwanAppController.getRuntime()
                    .buildPath(
                            "flag_finish_activity",
                            "flag_remove_task",
                            "flag_release_frame_provider");
        }
        SwanServiceLocator.getSessionManager().clearSession();
        SwanAppController.getRuntime().getSwanAppInfo().reset();
        ExitReporter.reportExit(exitType);
    }

    /**
     * While web mode runs, a null bundle is ignored. A bundle for a different app id is cleared
     * and restored on the UI thread. The same app id restarts the web page with the new bundle and
     * marks web mode as restarted. Without web mode the bundle goes through updateSwanApp.
     */
    public void onNewIntent(Bundle bundle, boolean isNewIntent) {
        if (SwanAppController.getRuntime().getSwanAppRuntime().isWebModeRunning()) {
            if (bundle == null) {
                return;
            }
            if (!TextUtils.equals(bundle.getString("mAppId"), SwanAppController.getRuntime().getAppId())) {
                ThreadUtils2.postToUi(new NewIntentTask(this, bundle));
                return;
            }
            SwanAppController.getRuntime().getSwanAppRuntime().setLaunchBundle(bundle);
            SwanLog.info(TAG, "onNewIntent: start swan web");
            SwanAppController.getRuntime().getSwanAppRuntime().startWeb();
            WebModeState.getInstance().setRestarted(true);
            return;
        }
        updateSwanApp(bundle, isNewIntent, "update_tag_by_activity_on_new_intent");
    }

    /**
     * updatingApp makes the next onResume record the schema source. A new intent writes a fresh
     * session id into the bundle, so the bundle must be non-null in that case. A still-running
     * startup measurement from the previous launch is either flushed, if the arrival was recorded,
     * or stopped before state is restored.
     */
    public void updateSwanApp(Bundle bundle, boolean isNewIntent, String tag) {
        SwanLog.debug(TAG, "updateSwanApp by:" + tag);
        updatingApp = true;
        StatsEnabler.setEnabled(true);
        // Generate new sessionId
        if (isNewIntent) {
            bundle.putString("sessionId", SwanServiceLocator.getSessionManager().newSessionId());
        }
        MemoryMonitor.getInstance().resume();
        MemoryMonitor.getInstance().postEmptyEvent(1);
        if (StartupStats.isRunning()) {
            if (SwanArrivalRecorder.isRecorded()) {
                SwanArrivalRecorder.flush();
            } else {
                StartupStats.stop();
            }
        }
        SwanAppController.getRuntime().restoreState(bundle, tag);
        if (SwanAppController.getRuntime().hasLaunched() && isNewIntent) {
            SwanAppController.getRuntime().getSwanAppRuntime().getAppInfo().markEvent("1250000000000000");
        }

    }

    /**
     * Empty ids never match, so an empty runtime id triggers a build rather than reusing the
     * delegate.
     */
    public boolean isCurrentAppId(String appId) {
        return !TextUtils.isEmpty(appId) && TextUtils.equals(appId, getAppId2());
    }

    /**
     * The frame update runs synchronously, before the web view push is posted to the UI thread.
     */
    public void openWebMode(String url) {
        updateFrame(true);
        openWebView(url);
    }

    public void startPerformanceCollection(Context context) {
        TaskExecutor.execute(new PerformanceCollectionTask(this), "performance_collection");
    }

    /**
     * Created on first call. Later calls return the same view, and their group argument is not
     * used.
     */
    @NonNull
    public EmbedPlaceholderView getEmbedView(ViewGroup group) {
        if (embedView == null) {
            embedView = new EmbedPlaceholderView(group, 0);
        }
        return embedView;
    }

    /**
     * The dispatcher gets the result first. Only unhandled results reach the extension host's
     * listener, and in that case the method returns false.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (getResultDispatcher().dispatch(requestCode, resultCode, data)) {
            return true;
        }
        ExtensionManager.getInstance().getHost().getActivityResultListener()
                .onActivityResult(activity, requestCode, resultCode, data);
        return false;
    }

    /**
     * Stores the state and applies it under the same lock, so a concurrent buildFrame cannot swap
     * the delegate between the two steps.
     */
    public void updateLifeState(@NonNull FrameLifeState state) {
        synchronized (this) {
            lifeState = state;
            refreshLifeState();
        }
    }

    /**
     * A detached delegate is skipped. It gets the stored state later through updateFrame or
     * refreshLifeState.
     */
    private void applyLifeState(@NonNull FrameLifeState state) {
        synchronized (this) {
            if (frameDelegate != null && !frameDelegate.isDetached()) {
                frameDelegate.setLifeState(state);
            }
        }
    }

    /**
     * The first argument to show is true when the app's frame type is 1. The view is created on
     * the first call and reused after that.
     */
    public void showLoadingView(boolean visible, @Nullable SwanAppEvent.Basic params) {
        if (loadingView == null) {
            loadingView = new LoadingView(activityListener);
        }
        loadingView.show(1 == SwanAppController.getRuntime().getSwanAppRuntime().getAppInfo().getAppFrameType(),
                visible, params);
    }

    /**
     * Gives up if the runtime's Activity is gone or finishing, or if it has no component holder.
     * Otherwise it pushes the default web view page for the URL without custom animation, moves
     * the container's loading view to stage 1, and reports the host URL through the limit and
     * event reporters.
     */
    private static class WebViewStartTask implements Runnable {
        final SwanFrameProvider outer;
        final String url;

        WebViewStartTask(SwanFrameProvider frameProvider, String url) {
            outer = frameProvider;
            this.url = url;
        }

        @Override
        public void run() {
            SwanAppRuntime runtime = SwanAppRuntime.getInstance();
            Activity activity = SwanAppController.getRuntime().getActivity();
            if (activity == null || activity.isFinishing()) {
                SwanLog.info(TAG, "activity is invalid.");
                return;
            }
            ComponentHolder holder = runtime.getComponentHolder();
            if (holder != null) {
                if (TextUtils.isEmpty(url)) {
                    SwanLog.info(TAG, "doWebViewStart:  url is null.");
                } else {
                    if (holder == null) {
                        SwanLog.info(TAG, "pushWebViewFragment: fragment manager is null.");
                        return;
                    }
                    GuideConfigModel.setRequest((InterceptRequest) null);
                    holder.beginTransaction()
                            .setCustomAnimations(0, 0).pushPageAnimated("default_webview",
                            InterceptRequest.of(url, url), true).commit();
                    LoadingView loadingView = outer.activityListener.getLoadingView();
                    if (loadingView != null) {
                        loadingView.setStage(1);
                    }

                    AppLimitInfo limitInfo = new AppLimitInfo().setType(1L)
                            .setCode(2110L)
                            .setMessage("host url" + url);
                    AppLimitReporter.getInstance().report(limitInfo);
                    EventReporter.report(new EventPayload()
                            .withErrorInfo(limitInfo)
                            .withLaunchInfo(SwanAppController.getRuntime().getSwanAppRuntime().getAppInfo())
                            .withState(EventReporter.stateToString(SwanAppController.getRuntime().getState()))
                            .withAppId(SwanAppController.getRuntime().getAppId()));
                }
            } else {
                SwanLog.info(TAG, "doWebViewStart: fragment manager is null.");
            }
        }
    }

    /**
     * Runs on TaskExecutor from onResume. It reads resumed when it runs, so a pause in the
     * meantime leaves the listener disabled.
     */
    static class OrientationTask implements Runnable {
        final SwanFrameProvider outer;

        OrientationTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            if (outer.orientationListener == null) {
                outer.orientationListener = new FrameOrientationListener(this, outer.activityListener.getContext(),
                        2);
            }
            if (outer.resumed) {
                outer.orientationListener.enable();
            }
        }

        /**
         * Stores each reported orientation in the runtime. OrientationEventListener reports
         * degrees from 0 to 359, or ORIENTATION_UNKNOWN when the device is close to flat.
         */
        static class FrameOrientationListener extends OrientationEventListener {
            final OrientationTask outer;

            FrameOrientationListener(OrientationTask task, Context context, int rate) {
                super(context, rate);
                outer = task;
            }

            @Override
            public void onOrientationChanged(int orientation) {
                SwanAppController.getRuntime().orientation = orientation;
            }
        }
    }

    /**
     * Passes the event's launch URL, which may be empty, into handleAppLaunch's chain of choices.
     */
    static class LaunchUrlCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        LaunchUrlCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic params) {
            outer.handleAppLaunch(params.getString("property_launch_url"));

        }
    }

    /**
     * Registered for the still-maintaining event. It shows the loading view with visible set to
     * true.
     */
    static class FrameUpdateCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        FrameUpdateCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.showLoadingView(true, result);
        }
    }

    static class FirstActionCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        FirstActionCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.refreshLifeState();
        }
    }

    static class AppOccupiedCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        AppOccupiedCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.onAppLaunched(result);
        }
    }

    /**
     * The count is lowered only when it is positive, so it cannot go negative. The lock screen is
     * marked handled before the retry. If it is still showing, updateFrame defers again and raises
     * the count back. Example: count 0 with the lock shown gives count 1 and one post. This run
     * brings it to 0 and retries with retry set to true.
     */
    static class DeferredFrameUpdateTask implements Runnable {
        final SwanFrameProvider outer;
        final boolean visible;

        DeferredFrameUpdateTask(SwanFrameProvider frameProvider, boolean visible) {
            outer = frameProvider;
            this.visible = visible;
        }

        @Override
        public void run() {
            if (outer.pendingFrameCount.get() > 0) {
                outer.pendingFrameCount.decrementAndGet();
            }

            LockScreenHelper.markHandled();

            outer.updateFrame(visible, true);
        }
    }

    static class AppReadyCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        AppReadyCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.handleNewIntentEvent(result);
        }
    }

    /**
     * Casts the event to AbstractBundleBuilder before reading the progress key.
     */
    static class InstallerProgressCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        InstallerProgressCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.updateInstallProgress((AbstractBundleBuilder) result);

        }
    }

    /**
     * Posted by checkLaunchState for embed containers. It restarts the embed holder and then
     * clears the runtime.
     */
    static class DelayedEmbedStartTask implements Runnable {

        final SwanFrameProvider outer;

        DelayedEmbedStartTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            outer.activityListener.getEmbedHolder().onStart();
            SwanAppController.getRuntime().clear();
        }
    }

    /**
     * Posted by checkLaunchState for Activity containers whose runtime was unavailable. After the
     * delay it exits the container.
     */
    static class DelayedActivityStartTask implements Runnable {
        final SwanFrameProvider outer;

        DelayedActivityStartTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            outer.activityListener.exit();
        }
    }

    static class AppLaunchedCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        AppLaunchedCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.updateAppIcon(result);
        }
    }

    static class PkgMaintainFinishCallback implements ResultCallback<SwanAppEvent.Basic> {
        final SwanFrameProvider outer;

        PkgMaintainFinishCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void onResult(SwanAppEvent.Basic result) {
            outer.checkLaunchState();
        }
    }

    /**
     * Returns false once the host container is destroyed.
     */
    static class MaintainCheckCallback implements EventFilter<SwanAppEvent.Basic, Boolean> {
        final SwanFrameProvider outer;

        MaintainCheckCallback(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public Boolean apply(SwanAppEvent.Basic result) {
            return !outer.activityListener.isDestroyed();
        }
    }

    /**
     * Scheduled by buildFrame after a new delegate is stored. It asks the host config to update
     * its mob stats.
     */
    static class MobStatTask implements Runnable {
        final SwanFrameProvider outer;

        MobStatTask(SwanFrameProvider frameProvider) {
            outer = frameProvider;
        }

        @Override
        public void run() {
            SwanServiceLocator.getHostConfig().updateMobStat();
        }
    }

    /**
     * Source-retention annotation with no elements. The compiler does not keep it in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LifecycleType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LaunchSourceType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FrameKind {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchState {
    }
}
