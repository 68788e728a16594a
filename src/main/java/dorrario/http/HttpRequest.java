/*
 * Describes one HTTP call for HttpManager in mutable fields: URL, headers, an OkHttp RequestBody,
 * callback, cookie store, optional timeouts and two codes. Both codes default to -1, which
 * HttpManager treats as unset. Every constructor creates an empty header map, so callers can add
 * headers without a null check. createBody builds the RequestBody from a content-type string and
 * bytes.
 */
package dorrario.http;

import android.text.TextUtils;

import net.garvevia.CookieStore;
import app.dorrario.callback.CommonResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpRequest {
    public String method = "GET";

    public String userAgent;
    public int requestFrom;
    public int requestSubFrom;

    public Object tag;

    public RequestTimeouts timeouts;

    public RequestBody body;
    /**
     * Cookie manager for request cookies.
     */
    public CookieStore cookieManager;

    public CommonResponseCallback callback;


    public String url;
    public Map<String, String> headers;


    public HttpRequest() {
        this.headers = new HashMap<>();
        this.requestFrom = -1;
        this.requestSubFrom = -1;
    }

    public HttpRequest(String url, RequestBody body, CommonResponseCallback callback) {
        this.headers = new HashMap<>();
        this.requestFrom = -1;
        this.requestSubFrom = -1;
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public HttpRequest(String url, CommonResponseCallback callback) {
        this.headers = new HashMap<>();
        this.requestFrom = -1;
        this.requestSubFrom = -1;
        this.url = url;
        this.callback = callback;
    }


    /**
     * Replaces any earlier timeouts object and stores the values without checking them.
     * HttpManager.applyTimeouts later skips any value that is not positive, so setTimeouts(5000,
     * 0, -1) applies only the connect timeout.
     */
    public HttpRequest setTimeouts(int connectTimeout, int readTimeout, int writeTimeout) {
        this.timeouts = new RequestTimeouts();
        this.timeouts.connectTimeout = connectTimeout;
        this.timeouts.readTimeout = readTimeout;
        this.timeouts.writeTimeout = writeTimeout;
        return this;
    }

    public RequestTimeouts getTimeouts() {
        return timeouts;
    }


    /**
     * An empty or unreadable type falls back to JSON, since MediaType.parse returns null for text
     * it cannot parse. Null or empty bytes give an empty body with no media type at all, so the
     * type argument is ignored in that case; createBody("text/plain", new byte[0]) has no content
     * type.
     */
    public static RequestBody createBody(String type, byte[] bytes) {
        MediaType mediaType = null;
        if (!TextUtils.isEmpty(type)) {
            mediaType = MediaType.parse(type);
        }
        if (mediaType == null) {
            mediaType = HttpConstants.MediaTypes.MEDIA_JSON;
        }
        if (bytes != null && bytes.length > 0) {
            return RequestBody.create(mediaType, bytes);
        }
        return RequestBody.create(null, new byte[0]);
    }

    /**
     * Each field starts at -1, meaning unset; this object is created only by setTimeouts.
     */
    public static class RequestTimeouts {
        public static final int DEFAULT_TIMEOUT = -1;
        public int connectTimeout = DEFAULT_TIMEOUT;
        public int readTimeout = DEFAULT_TIMEOUT;
        public int writeTimeout = DEFAULT_TIMEOUT;
    }

}
