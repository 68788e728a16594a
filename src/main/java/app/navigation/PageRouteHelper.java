package app.navigation;

import android.text.TextUtils;

import com.baidu.swan.apps.runtime.config.SwanAppConfigData;

import app.launch.model.info.LaunchInfo;
import app.runtime.SwanAppRuntime;

/**
 * The route of a mini-app page: the page the launch names, else the app's first page.
 */
public final class PageRouteHelper {

    /** Statistic event of a route the runtime takes to show a page. */
    public static final String EVENT_ROUTE = "swan_route";

    private PageRouteHelper() {
    }

    /**
     * @return the page the running launch opens, with its query
     */
    public static String buildPageUrl(SwanAppRuntime runtime, app.host.api.AppInfo appInfo, SwanAppConfigData configData) {
        return buildRoute(runtime, runtime.getLaunchInfo(), configData);
    }

    /**
     * @return the app's first page, the one its launch opened
     */
    public static String getDefaultUrl() {
        return SwanAppRuntime.getInstance().getRootPath();
    }

    /**
     * Reports the route to a page: the running app, the kind of frame that shows it and its url.
     */
    public static void reportNavigation(app.host.api.AppInfo appInfo,
            app.swan.apps.core.file.SwanAppFileUtils.SwanFrameConfig frameConfig, String frameType, String url) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("appid", SwanAppRuntime.getInstance().getAppId());
            json.put("frame", frameType);
            json.put("url", url);
        } catch (org.json.JSONException e) {
            return;
        }
        host.sdk.miniapp.core.statistic.ErrorReporter.report(EVENT_ROUTE, json);
    }

    /**
     * @return the page the launch opens, with its query; the config's first page when the launch
     * names none
     */
    public static String buildRoute(SwanAppRuntime runtime, LaunchInfo info, SwanAppConfigData configData) {
        String page = info == null ? null : info.getPage();
        if (TextUtils.isEmpty(page) && configData != null && configData.items != null
                && !configData.items.isEmpty()) {
            page = configData.items.get(0);
        }
        return page == null ? "" : page;
    }

    /**
     * Drops every page kept ready: the light frame's prepared widgets.
     */
    public static void clearAllCache() {
        app.lightframe.LightFrameManager.getInstance().clearWidgets();
    }

    /**
     * Drops the pages kept ready for one route: the light frame's widgets whose key names it.
     */
    public static void clearPageCache(String route) {
        if (TextUtils.isEmpty(route)) {
            return;
        }
        app.lightframe.LightFrameManager manager = app.lightframe.LightFrameManager.getInstance();
        synchronized (manager.mapLock) {
            manager.widgetsByName.keySet().removeIf(key -> key.contains(route));
        }
    }
}
