/*
 * GET request with no entity: the builder carries only what RequestBuilder holds, getBody returns
 * null and contentLength is zero. newBuilder copies a request back into a GetBuilder so it can be
 * changed and rebuilt.
 */
package app.net.request;

import app.http.HttpManager;
import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends AbstractBodyRequest {

    public GetRequest(GetBuilder builder) {
        super(builder);
    }

    @Override
    public void apply(RequestBuilder builder) {
        // The cast throws ClassCastException if a builder of another type is passed.
        applyBuilder((GetBuilder) builder);
    }

    /**
     * Nothing extra to copy, as GetBuilder adds no fields.
     */
    public void applyBuilder(GetBuilder builder) {
    }

    @Override
    public GetBuilder newBuilder(HttpManager httpManager) {
        return new GetBuilder(this, httpManager);
    }

    @Override
    public GetBuilder newBuilder() {
        return new GetBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        // The body argument is ignored, as a GET sends none.
        return requestBuilder.get().build();
    }

    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public RequestBody getBody() {
        return null;
    }

    public static class GetBuilder extends RequestBuilder<GetBuilder> {
        public GetBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public GetBuilder(GetRequest request) {
            this(request, null);
        }

        public GetBuilder(GetRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        @Override
        public GetRequest build() {
            return new GetRequest(this);
        }
    }

}
