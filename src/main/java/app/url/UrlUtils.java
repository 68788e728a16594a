package app.url;

import android.net.Uri;
import android.text.TextUtils;

import app.config.ApiConfig;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;

/**
 * Addresses of the web mode of the running app.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * @param page a page of the app, or a whole web address
     * @return the web address that shows it: a whole address as it is, a page on the host's web
     *         mode address with the app's key
     */
    public static String buildUrl(String page) {
        if (page != null && (page.startsWith("http://") || page.startsWith("https://"))) {
            return page;
        }
        String hostUrl = SwanServiceLocator.getHostConfig().getWebModeHostUrl();
        if (TextUtils.isEmpty(hostUrl)) {
            return page;
        }
        Uri.Builder builder = Uri.parse(hostUrl).buildUpon()
                .appendQueryParameter("appkey", SwanAppController.getInstance().getAppId());
        if (!TextUtils.isEmpty(page)) {
            builder.appendQueryParameter("page", page);
        }
        return builder.build().toString();
    }

    /**
     * @return whether the url goes to the host's own server (the host of ApiConfig.baseUrl), where
     *         the host's account may be sent
     */
    public static boolean isHostEnabled(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ApiConfig.baseUrl).getHost());
    }
}
