/*
 * Builder base for requests that carry an entity: it holds a RequestBody that BodyRequest copies
 * in applyBuilder, and it can be seeded from an existing request's body.
 */
package app.net.request;

import app.http.HttpManager;
import okhttp3.RequestBody;

public abstract class BodyBuilder<T extends BodyBuilder> extends RequestBuilder<T> {
    public RequestBody body;

    public BodyBuilder(HttpManager httpManager) {
        super(httpManager);
    }

    public BodyBuilder(BodyRequest request, HttpManager httpManager) {
        super(request, httpManager);
        this.body = request.body;
    }

    /**
     * 用于设置请求体
     */
    public T setBody(RequestBody body) {
        this.body = body;

        return (T) this;
    }
}
