/*
 * Uploads a file as the body of a POST request. FileRequestBuilder holds the file and media type,
 * and build hands itself to the request constructor. applyBuilder copies both values into the
 * request, using application/octet-stream when the type is missing. getBody wraps the file in an
 * OkHttp body and buildRequest posts it through the inherited requestBuilder; newBuilder seeds a
 * builder from an existing request for edits.
 */
package app.net.request;

import app.http.HttpManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FileRequest extends AbstractBodyRequest {

    private static MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    //content
    private File file;
    private MediaType mediaType;

    public FileRequest(FileRequestBuilder builder) {
        super(builder);
    }

    @Override
    public FileRequestBuilder newBuilder(HttpManager httpManager) {
        return new FileRequestBuilder(this, httpManager);
    }

    @Override
    public FileRequestBuilder newBuilder() {
        return new FileRequestBuilder(this);
    }

    @Override
    public void apply(RequestBuilder builder) {
        // Only a FileRequestBuilder is accepted; the cast throws ClassCastException for other
        // builder types.
        applyBuilder((FileRequestBuilder) builder);
    }

    public void applyBuilder(FileRequestBuilder builder) {
        //内容
        this.file = builder.file;
        this.mediaType = builder.mediaType;
        if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    public RequestBody getBody() {
        // Only null is checked: the file is not tested for existence here, and OkHttp reads its
        // contents only when the body is written.
        if (file != null) {
            return RequestBody.create(mediaType, file);
        } else {
            // With no file the body is empty and carries no content type, even if a media type was
            // set.
            return RequestBody.create(null, new byte[0]);
        }
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return requestBuilder.post(requestBody).build();
    }

    public static class FileRequestBuilder extends RequestBuilder<FileRequestBuilder> {

        private File file;
        private MediaType mediaType;

        public FileRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public FileRequestBuilder(FileRequest fileRequest){
            this(fileRequest,null);
        }

        public FileRequestBuilder(FileRequest fileRequest,HttpManager httpManager) {
            super(fileRequest,httpManager);
            this.file = fileRequest.file;
            this.mediaType = fileRequest.mediaType;
        }

        public FileRequestBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public FileRequestBuilder setFile(String file) {
            // The path string is wrapped as is; no check is made that it names an existing file.
            this.file = new File(file);
            return this;
        }

        public FileRequestBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public FileRequestBuilder setMediaType(String mediaType) {
            this.mediaType = MediaType.parse(mediaType);
            return this;
        }

        @Override
        public FileRequest build() {
            return new FileRequest(this);
        }
    }
}
