/*
 * Sends a POST whose body comes from the BodyRequest base class. This class only fixes the HTTP
 * method and supplies the matching builder, with newBuilder seeding one from an existing request.
 */
package app.net.request;

import app.http.HttpManager;

import okhttp3.Request;
import okhttp3.RequestBody;

public class RawBodyRequest extends BodyRequest<RawBodyRequest.RawBodyRequestBuilder> {

    public RawBodyRequest(RawBodyRequestBuilder builder) {
        super(builder);
    }

    @Override
    public RawBodyRequestBuilder newBuilder(HttpManager httpManager) {
        return new RawBodyRequestBuilder(this, httpManager);
    }

    @Override
    public RawBodyRequestBuilder newBuilder() {
        return new RawBodyRequestBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // Whatever RequestBody the caller passes is posted unchanged through the inherited
        // requestBuilder.
        return requestBuilder.post(requestBody).build();
    }

    public static class RawBodyRequestBuilder extends BodyBuilder<RawBodyRequestBuilder> {

        public RawBodyRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public RawBodyRequestBuilder(RawBodyRequest rawBodyRequest) {
            // Delegates with a null HttpManager; the same pattern appears in each builder's copy
            // constructor.
            this(rawBodyRequest, null);
        }

        public RawBodyRequestBuilder(RawBodyRequest rawBodyRequest, HttpManager httpManager) {
            super(rawBodyRequest, httpManager);
        }

        @Override
        public RawBodyRequest build() {
            return new RawBodyRequest(this);
        }
    }
}
