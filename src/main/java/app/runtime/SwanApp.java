package app.runtime;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.AppConfig;
import app.core.swan.framework.env.context.SwanAppContext;
import app.context.AppContextProvider;
import app.launch.model.info.LaunchInfo;
import app.settings.AppSettings;
import swan.platform.core.apps.setting.oauth.request.AuthorizeHelper;
import base.storage.Storage;

/**
 * One mini-app as the runtime runs it: its id, what it was launched with, and its storage.
 */
public class SwanApp implements SwanAppContext {
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Id of the app; empty while the runtime runs no app.
     */
    public final String appId;
    public final String id;
    /**
     * The app's folder in the runtime's file storage.
     */
    public final String appRoot;

    private final SwanAppController controller;
    private final LaunchInfo launchInfo = new LaunchInfo();
    private final AppSettings settings;
    private Storage storage;
    private boolean webModeRunning;
    private final java.util.Queue<SwanAppEvent.Basic> eventQueue = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public SwanApp(SwanAppController controller, String appId) {
        this.controller = controller;
        this.appId = appId == null ? "" : appId;
        this.id = this.appId;
        this.appRoot = this.appId.isEmpty() ? SwanAppRuntime.UNKNOWN_APP_ID : this.appId;
        this.settings = new AppSettings(this);
    }

    /**
     * @return the app the runtime runs now, an empty one when it runs none
     */
    public static SwanApp get() {
        return SwanAppController.getInstance().getApp();
    }

    public static SwanApp getInstance() {
        return get();
    }

    public static SwanApp getCurrent() {
        return get();
    }

    public static SwanApp current() {
        return get();
    }

    public static SwanApp getActive() {
        return get();
    }

    public static SwanApp getForeground() {
        return get();
    }

    public static String getCurrentAppId() {
        return get().getAppId();
    }

    public static Context getContext() {
        return AppContextProvider.getAppContext();
    }

    public Context getApplicationContext() {
        return getContext();
    }

    public SwanAppController getController() {
        return controller;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    /**
     * @return the app as its API calls see it (whose files they work on)
     */
    public SwanAppContext getSwanAppContext() {
        return this;
    }

    /**
     * An app is available once it has an id the runtime knows.
     */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(appId) && !SwanAppRuntime.UNKNOWN_APP_ID.equals(appId);
    }

    /**
     * @return whether the runtime no longer runs this app (it was purged or another app took its place)
     */
    public boolean isReleased() {
        return !isAvailable() || controller.getApp() != this;
    }

    /**
     * @return whether the app runs: the runtime's app, its frame not finishing
     */
    public boolean isRunning() {
        return !isReleased() && !isFinishing();
    }

    /**
     * @return whether the frame that shows the app is finishing
     */
    public boolean isFinishing() {
        app.frame.ActivityListener frame = controller.getActivityListener();
        return frame != null && frame.isFinishing();
    }

    /**
     * @return the app's kind: 0 for a mini-app, 1 for a mini-game
     */
    public int getType() {
        return getFrameType();
    }

    /**
     * @return the installed package's info, as the package manager saved it; null when not installed
     */
    public com.baidu.swan.pms.model.PMSAppInfo getPmsAppInfo() {
        return app.pms.storage.AppInfoRegistry.getInstance().queryAppInfo(appId);
    }

    public LaunchInfo getLaunchInfo() {
        return launchInfo;
    }

    /**
     * @return the app's configuration, read from app.json of its installed package (its pages are
     * the items); null when the package holds none
     */
    public com.baidu.swan.apps.runtime.config.SwanAppConfigData getConfigData() {
        java.io.File file = new java.io.File(app.swan.apps.core.file.SwanAppFileUtils.BundleDir
                .getBundleDir(appId, launchInfo.getVersion()), "app.json");
        String text = file.isFile() ? app.util.device.IoUtils.readFileToString(file) : null;
        if (text == null) {
            return null;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(text);
            com.baidu.swan.apps.runtime.config.SwanAppConfigData config =
                    new com.baidu.swan.apps.runtime.config.SwanAppConfigData(json);
            config.items = new java.util.ArrayList<>();
            org.json.JSONArray pages = json.optJSONArray("pages");
            for (int i = 0; pages != null && i < pages.length(); i++) {
                config.items.add(pages.optString(i));
            }
            return config;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public LaunchInfo getInfo() {
        return launchInfo;
    }

    public String getVersion() {
        return getLaunchInfo().getVersion();
    }

    public LaunchInfo getAppInfo() {
        return launchInfo;
    }

    public String getAppKey() {
        return launchInfo.getAppKey();
    }

    public String getName() {
        return launchInfo.getAppTitle();
    }

    public String getAppName() {
        return getName();
    }

    public int getFrameType() {
        return launchInfo.getAppFrameType();
    }

    /**
     * @return whether the app runs in the lite runtime, one page in a light frame
     */
    public boolean isLiteMode() {
        return "lite".equals(launchInfo.getString(LaunchParams.RUNTIME_MODE));
    }

    /**
     * @return the scopes the user allowed the app
     */
    public AppSettings getSetting() {
        return settings;
    }

    /**
     * @return the scopes as the open platform holds them for the signed-in user
     */
    public AuthorizeHelper getScopeManager() {
        return settings.getAuthorizeHelper();
    }

    public AppSettings getPermissionManager() {
        return settings;
    }

    public AppSettings getPermissionUtils() {
        return settings;
    }

    public AppSettings getAuthorizer() {
        return settings;
    }

    /**
     * @return the app's own key-value storage, opened on first use
     */
    public synchronized Storage getStorage() {
        if (storage == null) {
            storage = new Storage(getContext(), appId);
        }
        return storage;
    }

    /**
     * Takes the launch bundle in and tells the runtime's listeners the app was updated.
     *
     * @param bundle launch bundle, keys of {@link LaunchParams}
     * @param tag    why the app is updated, one of the runtime's update tags
     */
    public void update(Bundle bundle, String tag) {
        if (bundle != null) {
            launchInfo.putAll(bundle);
        }
        Bundle extra = new Bundle();
        extra.putString(LaunchParams.APP_UPDATE_TAG, tag);
        controller.dispatchEvent(EventNames.APP_UPDATED, extra);
    }

    /**
     * @return the page frame of the runtime the app runs in
     */
    public app.launch.model.frame.PageFrame getPageManager() {
        return controller.getFrameManager();
    }

    /**
     * @return the events held for the app until its frame takes them; dropped with the frame
     */
    public java.util.Queue<SwanAppEvent.Basic> getEventQueue() {
        return eventQueue;
    }

    /**
     * @return whether the launch asks the app to run as a web page, its package not being usable
     */
    public boolean isWebDegrade() {
        return launchInfo.getBoolean(LaunchParams.PROPERTY_WEB_MODE_DEGRADE, false);
    }

    /**
     * @return whether the app runs as a web page (web mode) since {@link #startWeb()}
     */
    public boolean isWebModeRunning() {
        return webModeRunning;
    }

    /**
     * Takes in a new launch bundle without telling the listeners (web mode restarts on it).
     */
    public void setLaunchBundle(Bundle bundle) {
        if (bundle != null) {
            launchInfo.putAll(bundle);
        }
    }

    /**
     * Runs the app as a web page: the frame is told to open the launch's url (event
     * {@link EventNames#WEB_MODE_LAUNCHED}).
     */
    public void startWeb() {
        webModeRunning = true;
        Bundle extra = new Bundle();
        extra.putString(LaunchParams.PROPERTY_LAUNCH_URL, launchInfo.getString(LaunchParams.LAUNCH_APP_OPEN_URL));
        controller.dispatchEvent(EventNames.WEB_MODE_LAUNCHED, extra);
    }

    /**
     * @return the activity that shows the app, or null
     */
    public android.app.Activity getActivity() {
        return SwanAppController.getInstance().getActivity();
    }

    private app.swan.process.messenger.AppInfoHolder infoHolder;

    /**
     * @return the app's channel to the host's process
     */
    public synchronized app.swan.process.messenger.AppInfoHolder getInfoHolder() {
        if (infoHolder == null) {
            infoHolder = new app.swan.process.messenger.AppInfoHolder();
        }
        return infoHolder;
    }

    /**
     * @return the id of this launch of the app
     */
    public String getSessionId() {
        return getLaunchInfo().getLaunchId();
    }

    /**
     * @return whether no frame shows the app now (none attached, or it is in the background)
     */
    public boolean isInvisible() {
        app.frame.ActivityListener frame = controller.getActivityListener();
        return frame == null || frame.isBackground();
    }
}
