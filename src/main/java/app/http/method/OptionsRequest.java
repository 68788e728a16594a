/*
 * Describes an HTTP request that uses the OPTIONS method. OptionsBuilder gathers settings through
 * the shared BodyBuilder base, and build() wraps the builder in an OptionsRequest. buildRequest
 * applies the inherited request builder and a body to produce an okhttp Request. newBuilder turns
 * an existing request back into a builder, with or without an HttpManager.
 */
package app.http.method;

import app.http.HttpManager;
import app.net.request.BodyBuilder;
import app.net.request.BodyRequest;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OptionsRequest extends BodyRequest<OptionsRequest.OptionsBuilder> {

    public OptionsRequest(OptionsBuilder builder) {
        super(builder);
    }

    @Override
    public OptionsBuilder newBuilder(HttpManager manager) {
        return new OptionsBuilder(this, manager);
    }

    @Override
    public OptionsBuilder newBuilder() {
        return new OptionsBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        // okhttp's method() lets OPTIONS carry either a null or a non-null body.
        return requestBuilder.method("OPTIONS", body).build();
    }

    public static class OptionsBuilder extends BodyBuilder<OptionsBuilder> {

        public OptionsBuilder(HttpManager manager) {
            super(manager);
        }

        public OptionsBuilder(OptionsRequest request) {
            // Passes a null manager, which is the path newBuilder() with no arguments uses.
            this(request, null);
        }

        public OptionsBuilder(OptionsRequest request, HttpManager manager) {
            super(request, manager);
        }

        @Override
        public OptionsRequest build() {
            return new OptionsRequest(this);
        }
    }
}
