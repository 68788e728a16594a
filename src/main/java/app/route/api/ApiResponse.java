package app.route.api;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.route.AppContextHolder;
import app.route.RouteRequest;
import app.route.SchemeCallback;

/**
 * The host's scheme links and their answers. A link is "scheme://first/second?k=v": its paths are
 * the host and the path segments. An answer is JSON {"status": code, "message": text[, "data"]};
 * it is kept on the request and, when the link names a "callback", handed to the scheme callback
 * under that name.
 */
public final class ApiResponse {
    public static final String KEY_STATUS = "status";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA = "data";
    public static final String PARAM_CALLBACK = "callback";

    private ApiResponse() {
    }

    /**
     * @return whether the text is a link of the host's scheme
     */
    public static boolean isSchemeUri(String uriString) {
        return !TextUtils.isEmpty(uriString) && uriString.startsWith(AppContextHolder.getDefaultScheme() + "://");
    }

    /**
     * @return whether the link names its first path in the path part (scheme:///first/...)
     */
    public static boolean isSchemePath(Uri uri) {
        return uri != null && TextUtils.isEmpty(uri.getHost());
    }

    /**
     * @return the host and the path segments of the link
     */
    public static String[] pathsOf(Uri uri) {
        if (uri == null) {
            return new String[0];
        }
        List<String> segments = uri.getPathSegments();
        boolean withHost = !isSchemePath(uri);
        String[] paths = new String[segments.size() + (withHost ? 1 : 0)];
        int i = 0;
        if (withHost) {
            paths[i++] = uri.getHost();
        }
        for (String segment : segments) {
            paths[i++] = segment;
        }
        return paths;
    }

    /**
     * @return the decoded query params of the link
     */
    public static HashMap<String, String> parseParams(String uriString) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(uriString)) {
            return params;
        }
        Uri uri = Uri.parse(uriString);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static JSONObject create(int status, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_STATUS, status);
            json.put(KEY_MESSAGE, message);
        } catch (JSONException e) {
            // string keys: nothing to do
        }
        return json;
    }

    public static JSONObject buildErrorWithMessage(int status, String message) {
        return create(status, message);
    }

    public static JSONObject ofCode(int status) {
        return create(status, messageOf(status));
    }

    public static JSONObject errorResponse(int status) {
        return ofCode(status);
    }

    public static JSONObject buildError(int status) {
        return ofCode(status);
    }

    public static JSONObject wrapResult(JSONObject data, int status) {
        JSONObject json = ofCode(status);
        try {
            json.put(KEY_DATA, data);
        } catch (JSONException e) {
            // string key: nothing to do
        }
        return json;
    }

    /**
     * Keeps the answer on the request and hands it to the callback the link names.
     */
    public static void sendResult(SchemeCallback callback, RouteRequest request, JSONObject result) {
        if (request != null) {
            request.extras = result;
        }
        String name = request == null ? null : request.getParam(PARAM_CALLBACK);
        if (callback != null && !TextUtils.isEmpty(name)) {
            callback.onEvent(name, result.toString());
        }
    }

    public static void sendStatus(SchemeCallback callback, RouteRequest request, int status) {
        sendResult(callback, request, ofCode(status));
    }

    public static void invokeCallback(SchemeCallback callback, RouteRequest request, JSONObject result) {
        sendResult(callback, request, result);
    }

    public static void notifyCallback(SchemeCallback callback, RouteRequest request, JSONObject result) {
        sendResult(callback, request, result);
    }

    private static String messageOf(int status) {
        switch (status) {
            case 0:
                return "ok";
            case 101:
                return "not support";
            case 201:
                return "parse error";
            case 202:
                return "params error";
            case 301:
                return "action not found";
            case 302:
                return "not found";
            case 401:
                return "permission denied";
            case 1001:
                return "execution failed";
            default:
                return "unknown";
        }
    }
}
