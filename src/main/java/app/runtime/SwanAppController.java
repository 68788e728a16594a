package app.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.account3.AccountManager;
import app.bundle.codec.AbstractBundleBuilder;
import app.config.model.info.SwanAppInfo;
import app.context.AppContextProvider;
import app.frame.ActivityListener;
import app.game.factory.SwanServiceLocator;
import app.home.launch.callback.ResultCallback;
import app.launch.model.frame.PageFrame;
import app.launch.model.info.LaunchInfo;
import app.page.fragment.PageContext;
import app.sdk.miniapp.core.frame.PageLifecycleDispatcher;
import app.settings.AppSettings;
import base.storage.Storage;

import com.baidu.swan.apps.adaptation.SwanAppAdaptation;
import com.baidu.swan.apps.extcore.cores.SwanAppCores;
import com.baidu.swan.apps.process.SwanAppProcessInfo;

/**
 * The runtime the host runs its mini-apps in: it holds the running {@link SwanApp}, the Activity
 * and frame that show it, and hands the runtime's events to its listeners.
 */
public class SwanAppController implements SwanAppRuntime {

    /**
     * No app in the runtime.
     */
    public static final int STATE_NONE = 0;
    /**
     * An app occupies the runtime.
     */
    public static final int STATE_OCCUPIED = 1;

    private static volatile SwanAppController instance;
    private static volatile Handler mainHandler;

    private final List<ResultCallback<SwanAppEvent.Basic>> eventListeners = new CopyOnWriteArrayList<>();
    private final SwanAppInfo swanAppInfo = new SwanAppInfo();
    private final AbstractBundleBuilder.DefaultBundleBuilder prefetchInfo =
            new AbstractBundleBuilder.DefaultBundleBuilder();
    private final PageFrame pageFrame = new PageFrame();
    private final PageLifecycleDispatcher lifecycleDispatcher = new PageLifecycleDispatcher();
    private volatile SwanApp app = new SwanApp(this, EMPTY_ID);
    private Activity activity;
    private ActivityListener frame;
    private boolean launched;
    private PageContext shownPage;
    /**
     * The device's orientation in degrees as the frame last read it (0-359), -1 while unknown.
     */
    public volatile int orientation = -1;

    public static SwanAppController getInstance() {
        if (instance == null) {
            synchronized (SwanAppController.class) {
                if (instance == null) {
                    instance = new SwanAppController();
                }
            }
        }
        return instance;
    }

    public static SwanAppController get() {
        return getInstance();
    }

    public static SwanAppController getRuntime() {
        return getInstance();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (SwanAppController.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    public static Context getAppContext() {
        return AppContextProvider.getAppContext();
    }

    /* The running app */

    public SwanApp getApp() {
        return app;
    }

    public SwanApp getSwanApp() {
        return app;
    }

    public SwanApp getCurrentApp() {
        return app;
    }

    public SwanApp getAppInfo() {
        return app;
    }

    @Override
    public SwanApp getSwanAppRuntime() {
        return app;
    }

    @Override
    public String getAppId() {
        return app.getAppId();
    }

    @Override
    public LaunchInfo getLaunchInfo() {
        return app.getLaunchInfo();
    }

    @Override
    public LaunchInfo getRunningInfo() {
        return app.getLaunchInfo();
    }

    public int getFrameType() {
        return app.getFrameType();
    }

    @Override
    public boolean isDebug() {
        return app.getLaunchInfo().isDebug();
    }

    @Override
    public int getState() {
        return app.isAvailable() ? STATE_OCCUPIED : STATE_NONE;
    }

    @Override
    public boolean isActive() {
        return app.isAvailable() && activity != null;
    }

    @Override
    public boolean isReady() {
        return app.isAvailable();
    }

    /**
     * Whether a mini-app runs here, so that its side may take cookies.
     */
    public boolean isEnabled() {
        return app.isAvailable();
    }

    @Override
    public boolean hasLaunched() {
        return launched;
    }

    /**
     * Takes in a launch: when the bundle names another app than the running one, that app
     * occupies the runtime first; then the app takes the bundle. Tags of {@link #updateTags} mark a
     * launch, the others only an update.
     *
     * @param outState    launch bundle, keys of {@link LaunchParams}
     * @param updateExtra the update tag
     */
    @Override
    public void restoreState(Bundle outState, String updateExtra) {
        String appId = outState == null ? null : outState.getString(M_APP_ID);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (!TextUtils.equals(appId, app.getAppId())) {
            app = new SwanApp(this, appId);
            swanAppInfo.reset();
            dispatchEvent(APP_OCCUPIED);
        }
        if (updateTags.contains(updateExtra)) {
            launched = true;
        }
        app.update(outState, updateExtra);
    }

    @Override
    public void clear() {
        if (!app.isAvailable()) {
            return;
        }
        app = new SwanApp(this, EMPTY_ID);
        swanAppInfo.reset();
        launched = false;
        dispatchEvent(APP_PURGED);
    }

    @Override
    public void onDetach() {
        activity = null;
        frame = null;
    }

    /**
     * The runtime keeps its app when the frame showing it stops.
     */
    @Override
    public void onStop() {
    }

    @Override
    public String buildPath(String... paths) {
        StringBuilder path = new StringBuilder(getAppId());
        if (paths != null) {
            for (String part : paths) {
                if (!TextUtils.isEmpty(part)) {
                    path.append(File.separator).append(part);
                }
            }
        }
        return path.toString();
    }

    /* The Activity and frame that show the app */

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void detachActivity(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * @return the host's pages the mini-app opens for its account (bind phone)
     */
    public SwanAppAdaptation getAdaptation() {
        return SwanAppAdaptation.getInstance();
    }

    public Activity getCurrentActivity() {
        return activity;
    }

    public Activity getTopActivity() {
        return activity;
    }

    public Context getContext() {
        return activity != null ? activity : getAppContext();
    }

    public Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addEventListener(ActivityListener listener) {
        frame = listener;
    }

    @Override
    public void removeCallback(ActivityListener listener) {
        if (frame == listener) {
            frame = null;
        }
    }

    @Override
    public ActivityListener getCallback() {
        return frame;
    }

    public ActivityListener getActivityListener() {
        return frame;
    }

    public ActivityListener getFrame() {
        return frame;
    }

    /**
     * @return the session of the running app
     */
    public SessionManager getSessionHolder() {
        return SwanServiceLocator.getSessionManager();
    }

    /**
     * @return the callbacks the frame hands its page's keys to
     */
    public PageLifecycleDispatcher getLifecycleDispatcher() {
        return lifecycleDispatcher;
    }

    /* The page shown */

    public PageContext getShownPage() {
        return shownPage;
    }

    /**
     * @param page the page now shown, or null when none is
     */
    public void setShownPage(PageContext page) {
        shownPage = page;
    }

    /* Events */

    @Override
    public void addEventListener(ResultCallback<SwanAppEvent.Basic> listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    @Override
    public void removeCallback(ResultCallback<SwanAppEvent.Basic> listener) {
        eventListeners.remove(listener);
    }

    public void register(ResultCallback<SwanAppEvent.Basic> listener) {
        addEventListener(listener);
    }

    public void unregister(ResultCallback<SwanAppEvent.Basic> listener) {
        removeCallback(listener);
    }

    @Override
    public void dispatchEvent(SwanAppEvent.Basic event) {
        for (ResultCallback<SwanAppEvent.Basic> listener : eventListeners) {
            listener.onResult(event);
        }
    }

    @Override
    public void dispatchEvent(String eventName) {
        dispatchEvent(new SwanAppEvent.Basic(eventName));
    }

    @Override
    public void dispatchEvent(String eventName, Bundle extra) {
        dispatchEvent(new SwanAppEvent.Basic(eventName, extra));
    }

    /* What the app runs with */

    @Override
    public AbstractBundleBuilder getPrefetchInfo() {
        return prefetchInfo;
    }

    @Override
    public Storage getStorage() {
        return app.getStorage();
    }

    @Override
    public SwanAppCores getCores() {
        return null;
    }

    @Override
    public AppSettings getSettings() {
        return app.getSetting();
    }

    @Override
    public SwanAppProcessInfo getProcessInfo() {
        return SwanAppProcessInfo.current();
    }

    public PageFrame getFrameManager() {
        return pageFrame;
    }

    /**
     * @return whether the runtime is between two apps: the one it ran left, the next not yet in
     */
    public boolean isSwitching() {
        return !app.isAvailable();
    }

    @Override
    public PageFrame getPageFrame() {
        return frame == null ? null : pageFrame;
    }

    @Override
    public SwanAppInfo getSwanAppInfo() {
        return swanAppInfo;
    }

    /**
     * @return the host's account, which the running app signs in with
     */
    public AccountManager getAccount() {
        return AccountManager.getInstance();
    }
}
