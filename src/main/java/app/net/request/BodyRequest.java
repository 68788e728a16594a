/*
 * Request base that takes its entity body from a BodyBuilder in apply and hands it out through
 * getBody.
 */
package app.net.request;

import okhttp3.RequestBody;

/**
 * 有实体内容的请求
 */
public abstract class BodyRequest<T extends BodyBuilder> extends AbstractBodyRequest {
    public RequestBody body;

    public BodyRequest(T builder) {
        super(builder);
    }

    @Override
    public void apply(RequestBuilder builder) {
        applyBuilder((T) builder);
    }

    public void applyBuilder(T builder) {
        this.body = builder.body;
    }

    @Override
    public RequestBody getBody() {
        if (body != null) {
            return body;
        }
        // With no body set, this returns a zero-length body with no media type instead of null.
        return RequestBody.create(null, new byte[0]);
    }
}
