/*
 * Describes an HTTP request that uses the TRACE method. TraceBuilder gathers settings through the
 * shared BodyBuilder base, and build() wraps the builder in a TraceRequest. buildRequest applies
 * the inherited request builder and a body to produce an okhttp Request. newBuilder turns an
 * existing request back into a builder, with or without an HttpManager.
 */
package app.http.method;

import app.http.HttpManager;
import app.net.request.BodyBuilder;
import app.net.request.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class TraceRequest extends BodyRequest<TraceRequest.TraceBuilder> {

    public TraceRequest(TraceBuilder builder) {
        super(builder);
    }

    @Override
    public TraceBuilder newBuilder(HttpManager manager) {
        return new TraceBuilder(this, manager);
    }

    @Override
    public TraceBuilder newBuilder() {
        return new TraceBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        // okhttp's method() lets TRACE carry either a null or a non-null body.
        return requestBuilder.method("TRACE", body).build();
    }

    public static class TraceBuilder extends BodyBuilder<TraceBuilder> {

        public TraceBuilder(HttpManager manager) {
            super(manager);
        }

        public TraceBuilder(TraceRequest request) {
            // Passes a null manager, which is the path newBuilder() with no arguments uses.
            this(request, null);
        }

        public TraceBuilder(TraceRequest request, HttpManager manager) {
            super(request, manager);
        }

        @Override
        public TraceRequest build() {
            return new TraceRequest(this);
        }
    }
}
