package app.net.request;

import app.http.HttpManager;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PUT 请求，请求体来自 BodyRequest
 */
public class PutRequest extends BodyRequest<PutRequest.PutBuilder> {
    public PutRequest(PutBuilder builder) {
        super(builder);
    }

    @Override
    public PutBuilder newBuilder(HttpManager httpManager) {
        return new PutBuilder(this, httpManager);
    }

    @Override
    public PutBuilder newBuilder() {
        return new PutBuilder(this, null);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return requestBuilder.put(requestBody).build();
    }

    public static class PutBuilder extends BodyBuilder<PutBuilder> {
        public PutBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public PutBuilder(PutRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        @Override
        public PutRequest build() {
            return new PutRequest(this);
        }
    }
}
