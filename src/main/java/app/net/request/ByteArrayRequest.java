/*
 * Sends a byte array as the body of a POST request. ByteArrayRequestBuilder collects the bytes and
 * media type, and build passes it to the request constructor. applyBuilder copies both values into
 * the request and falls back to application/octet-stream when no type was set. getBody turns the
 * bytes into an OkHttp body, buildRequest posts it through the inherited requestBuilder, and
 * newBuilder seeds a builder from an existing request so it can be edited and rebuilt.
 */
package app.net.request;

import app.http.HttpManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ByteArrayRequest extends AbstractBodyRequest {

    private static MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    //content
    private byte[] content;
    private MediaType mediaType;

    public ByteArrayRequest(ByteArrayRequestBuilder builder) {
        super(builder);
    }

    @Override
    public ByteArrayRequestBuilder newBuilder(HttpManager httpManager) {
        return new ByteArrayRequestBuilder(this, httpManager);
    }

    @Override
    public ByteArrayRequestBuilder newBuilder() {
        return new ByteArrayRequestBuilder(this);
    }

    @Override
    public void apply(RequestBuilder builder) {
        // The cast means apply only accepts a ByteArrayRequestBuilder; any other builder type
        // throws ClassCastException.
        applyBuilder((ByteArrayRequestBuilder) builder);
    }

    public void applyBuilder(ByteArrayRequestBuilder builder) {
        this.content = builder.content;
        this.mediaType = builder.mediaType;
        // A null here covers both an unset type and setMediaType(String) given a string that
        // MediaType.parse cannot read, since parse returns null then.
        if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    public RequestBody getBody() {
        // Null and zero-length content both take the else branch, which sends an empty body with
        // no content type, so the octet-stream default is dropped in that case.
        if (content != null && content.length > 0) {
            return RequestBody.create(mediaType, content);
        } else {
            return RequestBody.create(null, new byte[0]);
        }
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return requestBuilder.post(requestBody).build();
    }

    public static class ByteArrayRequestBuilder extends RequestBuilder<ByteArrayRequestBuilder> {

        private byte[] content;
        private MediaType mediaType;

        public ByteArrayRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public ByteArrayRequestBuilder(ByteArrayRequest byteArrayRequest){
            this(byteArrayRequest,null);
        }

        public ByteArrayRequestBuilder(ByteArrayRequest byteArrayRequest,HttpManager httpManager) {
            super(byteArrayRequest,httpManager);
            // The array reference is shared with the source request, not copied, so changing its
            // bytes affects both.
            this.content = byteArrayRequest.content;
            this.mediaType = byteArrayRequest.mediaType;
        }

        public ByteArrayRequestBuilder setContent(byte[] content) {
            this.content = content;
            return this;
        }

        public ByteArrayRequestBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public ByteArrayRequestBuilder setMediaType(String mediaType) {
            this.mediaType = MediaType.parse(mediaType);
            return this;
        }

        @Override
        public ByteArrayRequest build() {
            return new ByteArrayRequest(this);
        }
    }
}
