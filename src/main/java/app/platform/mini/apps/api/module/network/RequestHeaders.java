package app.platform.mini.apps.api.module.network;

import android.text.TextUtils;
import android.webkit.CookieManager;

import app.runtime.SwanAppController;

/**
 * The headers a mini-app's requests carry: the cookies of its host and the referer of the app.
 */
public final class RequestHeaders {
    /** The referer host of mini-app requests; the app's id and version follow as its path. */
    public static final String REFERER_HOST = "https://smartapps.cn/";

    private RequestHeaders() {
    }

    /**
     * @return the cookies the web kernel keeps for the app's pages (under the referer host), empty
     * for none
     */
    public static String getCookie(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return "";
        }
        try {
            String cookie = CookieManager.getInstance().getCookie(REFERER_HOST + appId);
            return cookie == null ? "" : cookie;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * @return the referer of the running app: the referer host, its id and version
     */
    public static String getReferer() {
        SwanAppController controller = SwanAppController.getInstance();
        String version = controller.getLaunchInfo().getVersion();
        return REFERER_HOST + controller.getAppId() + "/" + (TextUtils.isEmpty(version) ? "0" : version)
                + "/page-frame.html";
    }

    /**
     * @return whether a request to that url carries the app's referer: only network urls do
     */
    public static boolean needsReferer(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
