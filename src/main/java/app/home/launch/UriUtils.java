package app.home.launch;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Query string helpers of the mini-app host: queries are "k=v&k2=v2", keys and values kept as
 * written.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * @return the query (or the url's query part) less the named params; the url's path stays
     */
    public static String removeParams(String url, Set<String> names) {
        if (TextUtils.isEmpty(url) || names == null || names.isEmpty()) {
            return url;
        }
        int q = url.indexOf('?');
        String head = q < 0 ? "" : url.substring(0, q + 1);
        int hash = q < 0 ? -1 : url.indexOf('#', q);
        String tail = hash < 0 ? "" : url.substring(hash);
        String query = q < 0 ? url : url.substring(q + 1, hash < 0 ? url.length() : hash);
        if (q < 0 && !query.contains("=")) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (names.contains(key)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(pair);
        }
        if (sb.length() == 0 && head.endsWith("?")) {
            return head.substring(0, head.length() - 1) + tail;
        }
        return head + sb + tail;
    }

    /**
     * @return the params of a query, in their order
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return params;
    }

    /**
     * @return "k=v&..." of the params, in the map's order
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * @return the raw value of the param in the url's query, or null
     */
    public static String getParam(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        return parseQuery(extractParam(url)).get(name);
    }

    /**
     * @return the url with the params appended, each value URI-encoded
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(sep).append(entry.getKey()).append('=').append(Uri.encode(entry.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    /**
     * @return the url with one param appended, its value URI-encoded
     */
    public static String appendParam(String url, String key, String value) {
        return appendParams(url, java.util.Collections.singletonMap(key, value == null ? "" : value));
    }

    /**
     * @return the query of a url ("a=1&b=2" of "p?a=1&b=2#f"), empty for none
     */
    public static String extractParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return "";
        }
        int end = url.indexOf('#', start);
        return end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
    }

    /**
     * @return the params of a query, null for an empty query
     */
    public static Map<String, String> parseParams(String query) {
        return TextUtils.isEmpty(query) ? null : parseQuery(query);
    }

    public static String encodeValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String decodeValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            return java.net.URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * @return the file: url of a local file
     */
    public static String toFileUrl(String filePath) {
        return android.net.Uri.fromFile(new java.io.File(filePath)).toString();
    }

    /**
     * A page path without its query and leading slashes, so "/pages/a?x=1" and "pages/a" compare
     * equal. Null stays null.
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return null;
        }
        int q = path.indexOf('?');
        String p = q < 0 ? path : path.substring(0, q);
        int i = 0;
        while (i < p.length() && p.charAt(i) == '/') {
            i++;
        }
        return p.substring(i);
    }

    /** The value of the named cookie of the helper's domain; null when it has none. */
    public static String getCookie(app.cookie.CookieHelper cookies, String name) {
        String all = cookies.getCookies();
        if (all == null) {
            return null;
        }
        for (String pair : all.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    /** The Uri of a local path (a file Uri) or of a URL that already has a scheme. */
    public static android.net.Uri getUri(String path) {
        if (path.contains("://")) {
            return android.net.Uri.parse(path);
        }
        return android.net.Uri.fromFile(new java.io.File(path));
    }

    /**
     * The app id of a mini-app's launch Uri (scheme://swan/APP_ID/page/path?query): its first path
     * segment, null when it has none.
     */
    public static String getAppId(android.net.Uri uri) {
        if (uri == null) {
            return null;
        }
        java.util.List<String> segments = uri.getPathSegments();
        return segments == null || segments.isEmpty() ? null : segments.get(0);
    }

    /**
     * The page url of a mini-app's launch Uri: the path after the app id, with the Uri's query when
     * withQuery is set; null when the Uri names no page.
     */
    public static String getPageUrl(String appId, android.net.Uri uri, boolean withQuery) {
        if (uri == null || android.text.TextUtils.isEmpty(appId)) {
            return null;
        }
        java.util.List<String> segments = uri.getPathSegments();
        if (segments == null || segments.size() < 2 || !appId.equals(segments.get(0))) {
            return null;
        }
        String page = android.text.TextUtils.join("/", segments.subList(1, segments.size()));
        String query = uri.getEncodedQuery();
        return withQuery && !android.text.TextUtils.isEmpty(query) ? page + "?" + query : page;
    }

    /**
     * The path of a page url, without its query.
     */
    public static String getPath(String pageUrl) {
        if (android.text.TextUtils.isEmpty(pageUrl)) {
            return pageUrl;
        }
        int query = pageUrl.indexOf('?');
        return query < 0 ? pageUrl : pageUrl.substring(0, query);
    }

    public static String getPagePath(String pageUrl) {
        return getPath(pageUrl);
    }
}
