/*
 * HEAD request with no entity, built the same way as the GET variant: getBody returns null,
 * contentLength is zero and the builder adds no state of its own. newBuilder seeds a HeadBuilder
 * from this request for editing and rebuilding.
 */
package app.net.request;

import app.http.HttpManager;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HeadRequest extends AbstractBodyRequest {
    public HeadRequest(HeadBuilder builder) {
        super(builder);
    }

    @Override
    public void apply(RequestBuilder builder) {
        // Any builder that is not a HeadBuilder makes this cast throw ClassCastException.
        applyBuilder((HeadBuilder) builder);
    }

    public void applyBuilder(HeadBuilder requestBuilder) {
    }

    @Override
    public HeadBuilder newBuilder(HttpManager httpManager) {
        return new HeadBuilder(this, httpManager);
    }

    @Override
    public HeadBuilder newBuilder() {
        return new HeadBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        // The body argument is ignored because a HEAD request carries none.
        return requestBuilder.head().build();
    }

    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public RequestBody getBody() {
        return null;
    }

    public static class HeadBuilder extends RequestBuilder<HeadBuilder> {
        public HeadBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public HeadBuilder(HeadRequest request) {
            // Delegates with a null HttpManager.
            this(request, null);
        }

        public HeadBuilder(HeadRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        @Override
        public HeadRequest build() {
            return new HeadRequest(this);
        }
    }
}
