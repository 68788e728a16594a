package app.platform.mini.apps.api.module.network;

import android.text.TextUtils;

import okhttp3.Response;

/**
 * What the network api reads of an answer: its length, and whether its text is JSON.
 */
public final class NetworkRequestApi {

    private NetworkRequestApi() {
    }

    /**
     * @return the body's length as the answer declares it, -1 when unknown
     */
    public static long getContentLength(Response response) {
        if (response == null || response.body() == null) {
            return -1;
        }
        long length = response.body().contentLength();
        if (length >= 0) {
            return length;
        }
        String header = response.header("Content-Length");
        try {
            return TextUtils.isEmpty(header) ? -1 : Long.parseLong(header.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isJson(String text) {
        return isJsonObject(text) || isJsonArray(text);
    }

    public static boolean isJsonArray(String text) {
        String t = text == null ? "" : text.trim();
        return t.startsWith("[") && t.endsWith("]");
    }

    private static boolean isJsonObject(String text) {
        String t = text == null ? "" : text.trim();
        return t.startsWith("{") && t.endsWith("}");
    }
}
