package app.navigation;

import android.text.TextUtils;

import app.home.launch.UriUtils;

/**
 * The page path of an encoded route: decoded, without its query.
 */
public final class LitePageResolver {

    private LitePageResolver() {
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
