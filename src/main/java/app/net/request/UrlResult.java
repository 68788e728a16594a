package app.net.request;

import app.http.HttpManager;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PUT 请求，请求体来自 BodyRequest
 */
public class UrlResult extends BodyRequest<UrlResult.BaseUrlWrapper> {
    public UrlResult(BaseUrlWrapper builder) {
        super(builder);
    }

    @Override
    public BaseUrlWrapper newBuilder(HttpManager httpManager) {
        return new BaseUrlWrapper(this, httpManager);
    }

    @Override
    public BaseUrlWrapper newBuilder() {
        return new BaseUrlWrapper(this, null);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return requestBuilder.put(requestBody).build();
    }

    public static class BaseUrlWrapper extends BodyBuilder<BaseUrlWrapper> {
        public BaseUrlWrapper(HttpManager httpManager) {
            super(httpManager);
        }

        public BaseUrlWrapper(UrlResult request, HttpManager httpManager) {
            super(request, httpManager);
        }

        @Override
        public UrlResult build() {
            return new UrlResult(this);
        }
    }
}
