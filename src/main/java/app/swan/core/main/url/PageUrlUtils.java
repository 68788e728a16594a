package app.swan.core.main.url;

import android.text.TextUtils;

/**
 * Builds a mini-app page's route key from a host and a page path.
 */
public final class PageUrlUtils {
    private PageUrlUtils() {
    }

    public static String buildUrl(String host, String page) {
        if (TextUtils.isEmpty(host)) {
            return page == null ? "" : page;
        }
        if (TextUtils.isEmpty(page)) {
            return host;
        }
        return host.endsWith("/") || page.startsWith("/") ? host + page : host + "/" + page;
    }
}
