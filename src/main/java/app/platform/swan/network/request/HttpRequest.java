package app.platform.swan.network.request;

import app.platform.swan.apps.request.RequestData;
import net.sydalor.ResponseCallback;

/**
 * A POST of the mini-app host to one of its servers: the URL, the body and the callback that reads
 * the answer.
 */
public class HttpRequest {
    public final String url;
    public final RequestData data;
    public final ResponseCallback<?> callback;
    /** Try again when the connection fails (the device is online). */
    public boolean retryOnFailure;
    /** Hand the answer to the callback on the request's own thread, not the main thread. */
    public boolean asyncApply;

    public HttpRequest(String url, RequestData data, ResponseCallback<?> callback) {
        this.url = url;
        this.data = data;
        this.callback = callback;
    }
}
