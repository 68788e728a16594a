package app.platform.swan.apps.request;

import okhttp3.RequestBody;

/**
 * The body of a mini-app host request and how it is sent.
 */
public final class RequestData {
    public final RequestBody body;
    public final RequestBodyType.Kind kind;

    private RequestData(RequestBody body, RequestBodyType.Kind kind) {
        this.body = body;
        this.kind = kind;
    }

    public static RequestData of(RequestBody body, RequestBodyType.Kind kind) {
        return new RequestData(body, kind);
    }
}
