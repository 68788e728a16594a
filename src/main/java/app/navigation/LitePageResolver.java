package app.navigation;

import android.text.TextUtils;

import app.home.launch.UriUtils;

/**
 * The page path of an encoded route: decoded, without its query.
 */
public final class LitePageResolver {

    private LitePageResolver() {
    }

    /**
     * @return the light-frame html of a page the app's config lists ("pages/a" gives
     * "pages/a.html"), "" for a page it does not list
     */
    public static String resolvePage(String page, com.baidu.swan.apps.runtime.config.SwanAppConfigData configData) {
        String path = resolve(page);
        if (TextUtils.isEmpty(path) || configData == null || configData.items == null
                || !configData.items.contains(path)) {
            return "";
        }
        return path + ".html";
    }

    public static String resolve(String encodedRoute) {
        String route = UriUtils.decodeValue(encodedRoute);
        if (TextUtils.isEmpty(route)) {
            return "";
        }
        int query = route.indexOf('?');
        return query < 0 ? route : route.substring(0, query);
    }
}
