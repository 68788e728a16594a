/*
 * Represents an HTTP CONNECT request that may carry a body. ConnectBuilder.build() constructs the
 * request from its builder. newBuilder passes this request to a new ConnectBuilder, with or
 * without an HttpManager, so it can be changed. buildRequest finishes the inherited requestBuilder
 * with CONNECT and the given body.
 */
package net.jalvovia.methods;

import app.http.HttpManager;
import app.net.request.BodyBuilder;
import app.net.request.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class ConnectRequest extends BodyRequest<ConnectRequest.ConnectBuilder> {

    public ConnectRequest(ConnectBuilder builder) {
        super(builder);
    }

    @Override
    public ConnectBuilder newBuilder(HttpManager httpManager) {
        return new ConnectBuilder(this, httpManager);
    }

    @Override
    public ConnectBuilder newBuilder() {
        return new ConnectBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // The method name is fixed here, so every Request built by this class goes out as CONNECT,
        // whatever body is passed.
        return requestBuilder.method("CONNECT", requestBody).build();
    }

    public static class ConnectBuilder extends BodyBuilder<ConnectBuilder> {

        public ConnectBuilder(ConnectRequest request) {
            // A null HttpManager routes this constructor through the same two-argument path as
            // newBuilder(httpManager).
            this(request, null);
        }

        public ConnectBuilder(ConnectRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        public ConnectBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        @Override
        public ConnectRequest build() {
            return new ConnectRequest(this);
        }
    }
}
