/*
 * Represents an HTTP TRACE request that may carry a body. TraceBuilder.build() constructs the
 * request from its builder. newBuilder passes this request to a new TraceBuilder, with or without
 * an HttpManager, so it can be changed. buildRequest finishes the inherited requestBuilder with
 * TRACE and the given body.
 */
package net.jalvovia.methods;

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
    public TraceBuilder newBuilder(HttpManager httpManager) {
        return new TraceBuilder(this, httpManager);
    }

    @Override
    public TraceBuilder newBuilder() {
        return new TraceBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // The method name is fixed here, so every Request built by this class goes out as TRACE,
        // whatever body is passed.
        return requestBuilder.method("TRACE", requestBody).build();
    }

    public static class TraceBuilder extends BodyBuilder<TraceBuilder> {

        public TraceBuilder(TraceRequest request) {
            // A null HttpManager routes this constructor through the same two-argument path as
            // newBuilder(httpManager).
            this(request, null);
        }

        public TraceBuilder(TraceRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        public TraceBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        @Override
        public TraceRequest build() {
            return new TraceRequest(this);
        }
    }
}
