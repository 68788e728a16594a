package app.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;

import app.bundle.codec.AbstractBundleBuilder;
import app.context.AppContextProvider;
import app.config.model.info.SwanAppInfo;
import app.frame.ActivityListener;
import app.home.launch.callback.ResultCallback;
import app.launch.model.frame.PageFrame;
import app.launch.model.info.LaunchInfo;
import app.mini.swan.core.message.model.BaseMessage;
import app.page.fragment.GuideConfigModel;
import app.page.fragment.PageContext;
import app.settings.AppSettings;
import base.storage.Storage;

import com.baidu.swan.apps.extcore.cores.SwanAppCores;
import com.baidu.swan.apps.process.SwanAppProcessInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Interface of swan app's runtime status
 */
public interface SwanAppRuntime extends
        LaunchParams,
        EventNames {

    String EMPTY_ID = "";
    /**
     * Kept distinct from EMPTY_ID, so a check against one of them never matches the other.
     */
    String UNKNOWN_APP_ID = "swan_id_unknown";

    /* Tags of activity runtime */

    String UPDATE_TAG_ON_CREATE = "update_tag_by_activity_on_create";
    String UPDATE_TAG_ON_NEW_INTENT = "update_tag_by_activity_on_new_intent";
    String UPDATE_TAG_ON_RELAUNCH = "update_tag_by_activity_on_relaunch";
    String UPDATE_TAG_REMOTE_DEBUG = "update_tag_by_remote_debug";
    String UPDATE_TAG_PREFETCH = "update_tag_by_prefetch";
    /**
     * Declared as a tag but not a member of updateTags below.
     */
    String UPDATE_TAG_APP_LAUNCH = "update_tag_by_app_launch";
    String UPDATE_TAG_WEB_MODE = "update_tag_by_web_mode";

    /**
     * Holds five of the seven tags. UPDATE_TAG_PREFETCH and UPDATE_TAG_APP_LAUNCH are left out, so
     * a contains check is false for those two. A new tag must be added here as well as declared
     * above, or the set will not recognise it.
     */
    static final Set<String> updateTags = new HashSet<>(Arrays.asList(
                            UPDATE_TAG_ON_CREATE,
                            UPDATE_TAG_ON_NEW_INTENT,
                            UPDATE_TAG_ON_RELAUNCH,
                            UPDATE_TAG_REMOTE_DEBUG,
                            UPDATE_TAG_WEB_MODE
    ));

    /**
     * Build one path that is used by current runtime.
     *
     * @param paths parts of the path
     * @return path
     */
    String buildPath(String... paths);

    /* Runtime callbacks */

    /**
     * Attach an activity to the runtime
     *
     * @param activity activity to attach
     */
    void attachActivity(Activity activity);

    /**
     * Restore from last running state
     *
     * @param outState    caller's out-state bundle
     * @param updateExtra extra info of running state updating
     */
    void restoreState(Bundle outState, String updateExtra);

    void onDetach();

    void onStop();

    /**
     * Add a listener for events of current swan runtime
     *
     * @param listener event listener
     */
    void addEventListener(ResultCallback<SwanAppEvent.Basic> listener);

    /**
     * @param event event to dispatch
     */
    void dispatchEvent(SwanAppEvent.Basic event);

    /**
     * @param eventName name of the event to dispatch
     */
    void dispatchEvent(String eventName);

    /**
     * @param eventName name of the event to dispatch
     * @param extra     extras of the event
     */
    void dispatchEvent(String eventName, Bundle extra);

    /**
     * Add a listener for activity events
     *
     * @param listener activity listener
     */
    void addEventListener(ActivityListener listener);

    /**
     * Get the attached activity
     *
     * @return current activity
     */
    Activity getActivity();

    /**
     * Detach an activity from the runtime
     *
     * @param activity activity to detach
     */
    void detachActivity(Activity activity);

    /**
     * Remove previous registered listener
     *
     * @param listener event listener
     */
    void removeCallback(ResultCallback<SwanAppEvent.Basic> listener);

    /**
     * Remove previous registered listener
     *
     * @param listener activity listener
     */
    void removeCallback(ActivityListener listener);

    boolean isActive();

    /**
     * Check runtime is ready
     *
     * @return ready or not
     */
    boolean isReady();

    String getAppId();

    /**
     * Get launch information
     *
     * @return launch info
     */
    LaunchInfo getLaunchInfo();

    boolean isDebug();

    /**
     * Prefetch info
     *
     * @return prefetch info
     */
    AbstractBundleBuilder getPrefetchInfo();

    /**
     * Get the storage of application
     *
     * @return storage
     */
    Storage getStorage();

    /**
     * Get the cores of application
     *
     * @return cores
     */
    SwanAppCores getCores();

    /**
     * Get the info of running application
     *
     * @return running info
     */
    LaunchInfo getRunningInfo();

    /**
     * Get swan settings
     *
     * @return settings
     */
    AppSettings getSettings();

    /**
     * Get the process info of Running
     *
     * @return info
     */
    SwanAppProcessInfo getProcessInfo();

    /**
     * Returns a SwanApp, not a SwanAppRuntime, despite the method name.
     */
    SwanApp getSwanAppRuntime();

    int getState();

    ActivityListener getCallback();

    /**
     * Get the page frame of application
     *
     * @return page frame
     */
    PageFrame getPageFrame();

    /**
     * Get swan app info
     *
     * @return swan app info
     */
    SwanAppInfo getSwanAppInfo();

    /**
     * @return the runtime the host runs its mini-apps in
     */
    static SwanAppRuntime getInstance() {
        return SwanAppController.getInstance();
    }

    static SwanAppRuntime get() {
        return getInstance();
    }

    /**
     * The frame that showed the app is gone: the runtime shows no page of it any more.
     */
    static void release() {
        SwanAppController.getInstance().setShownPage(null);
    }

    /**
     * @return the frame (activity) that shows the app, or null
     */
    default ActivityListener getFrame() {
        return getCallback();
    }

    /**
     * @return the folder the running app's pages are kept in (its installed package), ending with a
     * separator; light-frame pages are looked up there
     */
    /**
     * Shows the frame's loading view over the app (while another app is being opened).
     */
    default void showLoading() {
        ActivityListener frame = getFrame();
        app.view.LoadingView view = frame == null ? null : frame.getLoadingView();
        if (view != null) {
            view.show(false, true, null);
        }
    }

    default void hideLoading() {
        ActivityListener frame = getFrame();
        app.view.LoadingView view = frame == null ? null : frame.getLoadingView();
        if (view != null) {
            view.hide();
        }
    }

    default String getRuntimeConfig() {
        return app.swan.apps.core.file.SwanAppFileUtils.BundleDir.getBundleDir(getAppId(),
                getLaunchInfo().getVersion()).getPath() + File.separator;
    }

    /**
     * @return the pages the runtime shows
     */
    default app.embed.page.manager.ComponentHolder getComponents() {
        return new app.embed.page.manager.ComponentHolder() {
            @Override
            public GuideConfigModel getTopModel() {
                return getCurrentModel();
            }

            @Override
            public GuideConfigModel getCurrentModel() {
                return SwanAppRuntime.this.getCurrentModel();
            }
        };
    }

    /**
     * @return the page the runtime shows, or null
     */
    default PageContext getCurrentPage() {
        return SwanAppController.getInstance().getShownPage();
    }

    /**
     * @return the page stack the runtime's pages are opened in
     */
    default app.embed.page.manager.ComponentHolder getPageManager() {
        return getComponentHolder();
    }

    /**
     * @return the id of the web view of the page shown, "" for none
     */
    default String getSlaveId() {
        PageContext page = getCurrentPage();
        return page == null ? EMPTY_ID : page.getCurrentWebViewId();
    }

    default String getCurrentSlaveId() {
        return getSlaveId();
    }

    /**
     * @return the page shown, when it is a page with its own model (orientation, page id, view), or null
     */
    default GuideConfigModel getCurrentModel() {
        PageContext page = getCurrentPage();
        return page instanceof GuideConfigModel ? (GuideConfigModel) page : null;
    }

    /**
     * @return the page stack of the frame that shows the app, else the pages the runtime shows
     */
    default app.embed.page.manager.ComponentHolder getComponentHolder() {
        ActivityListener frame = getFrame();
        app.embed.page.manager.ComponentHolder holder = frame == null ? null : frame.getComponentHolder();
        return holder != null ? holder : getComponents();
    }

    /**
     * @return the page id of the page shown, "" for none
     */
    default String getCurrentPageId() {
        GuideConfigModel model = getCurrentModel();
        return model == null ? EMPTY_ID : model.getPageId();
    }

    /**
     * @return the web view of the page shown, or null
     */
    default app.web.adapter.SwanWebView getWebView() {
        GuideConfigModel model = getCurrentModel();
        return model == null ? null : model.getWebViewManager();
    }

    /**
     * @return the view of the shown page of that id, or null
     */
    default View getPageView(String pageId) {
        GuideConfigModel model = getCurrentModel();
        return model != null && TextUtils.equals(pageId, model.getPageId()) ? model.getContentView() : null;
    }

    /**
     * @return the screen's width and height in pixels
     */
    default Pair<Integer, Integer> getScreenSize() {
        DisplayMetrics metrics = AppContextProvider.getAppContext().getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * @return the width and height in pixels of the window that shows the app, the screen's without one
     */
    default Pair<Integer, Integer> getWindowSize() {
        Activity activity = getActivity();
        View decor = activity == null || activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        if (decor == null || decor.getWidth() == 0) {
            return getScreenSize();
        }
        return new Pair<>(decor.getWidth(), decor.getHeight());
    }

    /**
     * Hands a message to the mini-app's scripts, to every web view.
     */
    default void sendEvent(BaseMessage message) {
        sendMessageTo(null, message);
    }

    default void sendMessage(BaseMessage message) {
        sendMessageTo(null, message);
    }

    /**
     * Hands a message to the scripts of one web view (null: every web view), as the runtime
     * event named by the message type; its extra holds the web view id and the message script.
     */
    default void sendMessageTo(String webViewId, BaseMessage message) {
        Bundle extra = new Bundle();
        extra.putString(MESSAGE_WEBVIEW_ID, webViewId);
        extra.putString(MESSAGE_SCRIPT, message.toQueryString(MESSAGE_OBJECT));
        dispatchEvent(message.type, extra);
    }

    String MESSAGE_WEBVIEW_ID = "webViewId";
    String MESSAGE_SCRIPT = "message";
    String MESSAGE_OBJECT = "message";

    /**
     * Drop the running app, so the runtime holds none
     */
    void clear();

    /**
     * @return whether an app has been launched in this runtime since it was last cleared
     */
    boolean hasLaunched();

    /**
     * @return the folder that holds the files of the mini-apps, one folder each
     */
    default File getFileStorage() {
        return new File(AppContextProvider.getAppContext().getFilesDir(), "swan_fs");
    }

    /**
     * @return the running app, which knows its installed package's info
     */
    default SwanApp getAppManager() {
        return getSwanAppRuntime();
    }

    /**
     * @return the url (path and query) of the page the launch opens
     */
    default String getCurrentPageUrl() {
        return getLaunchInfo().getPage();
    }

    /**
     * @return the app's root page: the page the running app was launched on (this runtime keeps no
     * page list of its own)
     */
    default String getRootPath() {
        return getLaunchInfo().getPage();
    }

    /**
     * Reads a page's own settings, from its json file in the app's package.
     *
     * @param route    the page's path
     * @param config   the app's configuration
     * @param basePath the app's package folder, ending with a separator
     * @return the page's state; default settings when the page has no readable json
     */
    default app.core.base.common.runtime.serial.SwanAppPageState createPageState(String route,
            com.baidu.swan.apps.runtime.config.SwanAppConfigData config, String basePath) {
        app.core.base.common.runtime.serial.SwanAppPageState state =
                new app.core.base.common.runtime.serial.SwanAppPageState();
        File file = new File(basePath + route + ".json");
        if (TextUtils.isEmpty(route) || !file.isFile()) {
            return state;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(new String(
                    java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
            state.navigationStyle = json.optString("navigationStyle", state.navigationStyle);
            state.enableLiteViewPrefetch = json.optBoolean("enableLiteViewPrefetch", false);
        } catch (java.io.IOException | org.json.JSONException e) {
            return state;
        }
        return state;
    }

    /**
     * @return the page a launch over the lock screen asks for (launch param lockScreenLaunchPath),
     * or null
     */
    default String getTargetPath() {
        return getLaunchInfo().getString(LOCK_SCREEN_LAUNCH_PATH);
    }

    /**
     * Closes the running mini-app: its activity finishes.
     */
    default void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
