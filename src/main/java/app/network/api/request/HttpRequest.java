package app.network.api.request;

import java.util.HashMap;
import java.util.Map;

import app.platform.swan.apps.request.RequestData;
import net.sydalor.ResponseCallback;

import okhttp3.RequestBody;

/**
 * One request of the mini-app host, handed to {@link app.network.api.client.HttpClient}: a request
 * with a body goes as POST, one without as GET, and the answer comes back through the callback.
 */
public class HttpRequest {
    public String url;
    /** "GET", "POST", "PUT" or "DELETE"; when not set, a request with a body is a POST. */
    public String method;
    public RequestBody body;
    public ResponseCallback callback;
    public Map<String, String> headers = new HashMap<>();

    /** Asks the server for a fresh answer: no cached one. */
    public boolean forceRefresh;
    /** False asks for a fresh answer as forceRefresh does. */
    public boolean useCache = true;
    /** Sends the signed-in account's cookies. */
    public boolean authRequired;
    public boolean addUserAgent;
    public boolean addCookie;
    /** Sent as the Cookie header when set. */
    public String cookie;
    /** Adds the host's common parameters (host, sdk version, os) to the url. */
    public boolean addCommonParams;
    public boolean retryOnFailure;
    /** Hand the answer to the callback on the request's own (worker) thread, as the client does. */
    public boolean asyncApply = true;

    /** Query parameters added to the url. */
    public Map<String, String> queryParams;
    /** Seconds. */
    public int connectTimeout;
    /** Seconds; 0 keeps the client's. */
    public int readTimeout;
    public Object tag;
    /** Also the content type of the body, when it names none. */
    public String contentType;
    /** Adds the host's common parameters as for a signed-in session. */
    public boolean withSession;
    /** Follows redirects as the host's client does. */
    public boolean withSignature;

    /**
     * How a request may use the HTTP cache.
     */
    public enum CachePolicy {
        /** A cached answer may serve. */
        DEFAULT,
        /** Only a fresh answer. */
        NO_CACHE
    }

    /**
     * @return the request's cache policy: no cache when a fresh answer is asked for
     */
    public CachePolicy getCachePolicy() {
        return forceRefresh || !useCache ? CachePolicy.NO_CACHE : CachePolicy.DEFAULT;
    }

    public HttpRequest() {
    }

    public HttpRequest(String url, ResponseCallback callback) {
        this(url, (RequestBody) null, callback);
    }

    public HttpRequest(String url, RequestBody body, ResponseCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public HttpRequest(String url, RequestData data, ResponseCallback callback) {
        this(url, data.body, callback);
    }
}
