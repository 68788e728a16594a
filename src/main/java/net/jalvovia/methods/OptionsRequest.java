/*
 * Represents an HTTP OPTIONS request that may carry a body. OptionsBuilder.build() constructs the
 * request from its builder. newBuilder passes this request to a new OptionsBuilder, with or
 * without an HttpManager, so it can be changed. buildRequest finishes the inherited requestBuilder
 * with OPTIONS and the given body.
 */
package net.jalvovia.methods;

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
    public OptionsBuilder newBuilder(HttpManager httpManager) {
        return new OptionsBuilder(this, httpManager);
    }

    @Override
    public OptionsBuilder newBuilder() {
        return new OptionsBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // The method name is fixed here, so every Request built by this class goes out as OPTIONS,
        // whatever body is passed.
        return requestBuilder.method("OPTIONS", requestBody).build();
    }

    public static class OptionsBuilder extends BodyBuilder<OptionsBuilder> {

        public OptionsBuilder(OptionsRequest request) {
            // A null HttpManager routes this constructor through the same two-argument path as
            // newBuilder(httpManager).
            this(request, null);
        }

        public OptionsBuilder(OptionsRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        public OptionsBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        @Override
        public OptionsRequest build() {
            return new OptionsRequest(this);
        }
    }
}
