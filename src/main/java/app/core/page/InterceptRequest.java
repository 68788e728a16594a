package app.core.page;

import android.text.TextUtils;

/**
 * The page a mini-app route asks for: its path and query, and how the frame shows it.
 */
public class InterceptRequest {
    public String page;
    public String path;
    public String params;
    public String routeUrl;
    public String displayTop;
    public String animId;
    public String frameType;
    public String orientation;
    public String extra;
    public String pageRoute;
    /**
     * The key a prepared page is kept under is made of these three: the folder of the route's
     * pages (create's routeUrl argument), its page and its path.
     */
    public String baseDir;
    public String pagePath;
    public String suffix;
    /**
     * What a page of an embedded view is opened with: the app, its page url ("path?query"), the
     * plugin it belongs to, and how the frame shows it.
     */
    public String appId;
    public String pageUrl;
    public String pluginId;
    public String navigationStyle;
    public String frameConfig;
    public String launchParams;
    /**
     * What the page is opened with besides its url (an ad's click data, as JSON text), null for none.
     */
    public String body;

    /**
     * @param url      the page url, "path?query"
     * @param routeUrl the url the route was asked with
     */
    public static InterceptRequest create(String url, String routeUrl) {
        InterceptRequest request = new InterceptRequest();
        request.routeUrl = routeUrl;
        request.pageUrl = url;
        if (url != null) {
            int q = url.indexOf('?');
            request.path = q < 0 ? url : url.substring(0, q);
            request.params = q < 0 ? "" : url.substring(q + 1);
            request.page = request.path;
        }
        request.baseDir = routeUrl;
        request.pagePath = request.page;
        request.suffix = request.path;
        return request;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public static InterceptRequest of(String url, String routeUrl) {
        return create(url, routeUrl);
    }

    /**
     * @return "path?query" of the request, or "" for none
     */
    public static String toPagePath(InterceptRequest request) {
        if (request == null || request.path == null) {
            return "";
        }
        return TextUtils.isEmpty(request.params) ? request.path : request.path + "?" + request.params;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return params;
    }

    public String getParams() {
        return params;
    }
}
