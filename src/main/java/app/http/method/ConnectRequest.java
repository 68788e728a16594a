/*
 * Describes an HTTP request that uses the CONNECT method. ConnectBuilder gathers settings through
 * the shared BodyBuilder base, and build() wraps the builder in a ConnectRequest. buildRequest
 * applies the inherited request builder and a body to produce an okhttp Request. newBuilder turns
 * an existing request back into a builder, with or without an HttpManager.
 */
package app.http.method;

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
    public ConnectBuilder newBuilder(HttpManager manager) {
        return new ConnectBuilder(this, manager);
    }

    @Override
    public ConnectBuilder newBuilder() {
        return new ConnectBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        // okhttp's method() lets CONNECT carry either a null or a non-null body.
        return requestBuilder.method("CONNECT", body).build();
    }

    public static class ConnectBuilder extends BodyBuilder<ConnectBuilder> {

        public ConnectBuilder(HttpManager manager) {
            super(manager);
        }

        public ConnectBuilder(ConnectRequest request) {
            // Passes a null manager, which is the path newBuilder() with no arguments uses.
            this(request, null);
        }

        public ConnectBuilder(ConnectRequest request, HttpManager manager) {
            super(request, manager);
        }

        @Override
        public ConnectRequest build() {
            return new ConnectRequest(this);
        }
    }
}
