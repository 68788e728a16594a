/*
 * DELETE request built from a DeleteBuilder; newBuilder turns an existing request back into a
 * builder seeded with its body, so a copy can be edited and rebuilt through build.
 */
package app.net.request;

import app.http.HttpManager;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DeleteRequest extends BodyRequest<DeleteRequest.DeleteBuilder> {

    public DeleteRequest(DeleteBuilder builder) {
        super(builder);
    }

    @Override
    public DeleteBuilder newBuilder(HttpManager httpManager) {
        return new DeleteBuilder(this, httpManager);
    }

    @Override
    public DeleteBuilder newBuilder() {
        return new DeleteBuilder(this);
    }

    @Override
    public Request buildRequest(RequestBody body) {
        // Uses the body passed by the caller, not the body field, on the inherited requestBuilder.
        return requestBuilder.delete(body).build();
    }

    public static class DeleteBuilder extends BodyBuilder<DeleteBuilder> {
        public DeleteBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public DeleteBuilder(DeleteRequest request) {
            // Delegates with a null HttpManager.
            this(request, null);
        }

        public DeleteBuilder(DeleteRequest request, HttpManager httpManager) {
            super(request, httpManager);
        }

        @Override
        public DeleteRequest build() {
            return new DeleteRequest(this);
        }
    }
}
