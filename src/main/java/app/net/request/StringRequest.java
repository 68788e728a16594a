/*
 * Sends a single text body by POST. StringRequestBuilder collects the content and media type, and
 * the request constructor reads them, falling back to text/plain when no type is set. newBuilder
 * copies them back for editing, getBody turns the content into a body and buildRequest posts it.
 */
package app.net.request;

import android.text.TextUtils;

import app.http.HttpManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * body 为 String 的请求参数封装
 */
public class StringRequest extends AbstractBodyRequest {

    public String content;
    public MediaType mediaType;
    public static MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("text/plain");

    /**
     * Example: setMediaType("not a type") parses to null, so the request ends up with text/plain.
     */
    public StringRequest(StringRequestBuilder builder) {
        super(builder);
        this.content = StringRequestBuilder.getContent(builder);
        this.mediaType = StringRequestBuilder.getMediaType(builder);
        if (this.mediaType == null) this.mediaType = DEFAULT_MEDIA_TYPE;
    }

    @Override
    public StringRequestBuilder newBuilder() {
        return new StringRequestBuilder(this);
    }

    @Override
    public StringRequestBuilder newBuilder(HttpManager manager) {
        return new StringRequestBuilder(this, manager);
    }

    /**
     * The builder must be a StringRequestBuilder, or the cast throws ClassCastException.
     */
    @Override
    public void apply(RequestBuilder builder) {
        copyFrom((StringRequestBuilder) builder);
    }

    /**
     * Sets only the content and media type, with the same text/plain default as the constructor.
     */
    public void copyFrom(StringRequestBuilder builder) {
        this.content = StringRequestBuilder.getContent(builder);
        this.mediaType = StringRequestBuilder.getMediaType(builder);
        if (this.mediaType == null) this.mediaType = DEFAULT_MEDIA_TYPE;
    }

    public static class StringRequestBuilder extends RequestBuilder<StringRequestBuilder> {
        public String content;
        public MediaType mediaType;

        public StringRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public StringRequestBuilder(StringRequest original) {
            this(original, null);
        }

        public StringRequestBuilder(StringRequest original, HttpManager httpManager) {
            super(original, httpManager);
            this.content = original.content;
            this.mediaType = original.mediaType;
        }

        public StringRequestBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public StringRequestBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        /**
         * A string that MediaType.parse cannot read leaves null, which the request later replaces
         * with the default.
         */
        public StringRequestBuilder setMediaType(String mediaTypeStr) {
            this.mediaType = MediaType.parse(mediaTypeStr);
            return this;
        }

        @Override
        public AbstractBodyRequest build() {
            return new StringRequest(this);
        }

        public static String getContent(StringRequestBuilder builder) {
            return builder.content;
        }

        public static MediaType getMediaType(StringRequestBuilder builder) {
            return builder.mediaType;
        }
    }

    @Override
    public RequestBody getBody() {
        // Null or "" content gives a zero-length body with no media type; otherwise the content is
        // encoded using mediaType.
        return TextUtils.isEmpty(this.content) ? RequestBody.create(null, new byte[]{}) : RequestBody.create(this.mediaType, this.content);
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        // Always a POST, even when the body is empty.
        return requestBuilder.post(requestBody).build();
    }

    public static String getContent(StringRequest request) {
        return request.content;
    }

    public static MediaType getMediaType(StringRequest request) {
        return request.mediaType;
    }
}
