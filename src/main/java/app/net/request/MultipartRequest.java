/*
 * Builds a multipart/form-data POST body from three sources: the string params held by the
 * map-based parent, file parts read from disk and in-memory byte-array parts. Callers fill a
 * MultipartRequestBuilder, and its build() creates the request. apply and copyFrom then freeze the
 * builder's lists into unmodifiable lists on the request. newBuilder goes the other way, wrapping
 * those lists in fresh ArrayLists so a derived builder can add parts without touching the
 * original. getBody assembles every part when the body is needed, and buildRequest attaches the
 * result to a POST.
 */
package app.net.request;

import android.text.TextUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.HttpManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

/**
 * form-data 表单请求请求参数封装
 */
public class MultipartRequest extends ParamRequest<MultipartRequest.MultipartRequestBuilder> {

    /**
     * Stays null until a builder supplies a list; when filled by copyFrom it is unmodifiable, so
     * add parts through a builder.
     */
    public List<FilePart> fileParts;
    public List<ByteArrayPart> byteParts;

    // 文件与字节数组在父类构造时通过 apply(builder) 复制
    public MultipartRequest(MultipartRequestBuilder builder) {
        super(builder);
    }

    @Override
    public RequestBody getBody() {
        // A request with nothing to send still gets a body: a zero-length one with no media type,
        // because OkHttp's multipart builder refuses to build with zero parts.
        if ((this.params == null || params.isEmpty())
                && (fileParts == null || fileParts.size() <= 0)
                && (byteParts == null || byteParts.size() <= 0)
        ) {
            return RequestBody.create(null, new byte[]{});
        }

        // FORM makes the body's Content-Type multipart/form-data, with the boundary chosen by the
        // builder.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Parts are written in this order: params first, then files, then byte arrays; the param
        // order follows the map's iteration order.
        if (this.params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        if (fileParts != null && fileParts.size() > 0) {
            for (FilePart part : fileParts) {
                // The file body reads the file when the request is written, not here, so a missing
                // or unreadable file only fails at send time.
                RequestBody fileBody = RequestBody.create(MediaType.parse(FilePart.getContentType(part)), FilePart.getFile(part));
                builder.addFormDataPart(FilePart.getName(part), FilePart.getFileName(part), fileBody);
            }
        }

        if (byteParts != null && byteParts.size() > 0) {
            for (ByteArrayPart byteArrayPart : byteParts) {
                // The same steps as the file loop, but from memory; giving a file name makes the
                // server see an upload rather than a plain field.
                RequestBody fileBody = RequestBody.create(MediaType.parse(ByteArrayPart.getContentType(byteArrayPart)), ByteArrayPart.getBytes(byteArrayPart));
                builder.addFormDataPart(ByteArrayPart.getName(byteArrayPart), ByteArrayPart.getFileName(byteArrayPart), fileBody);
            }
        }

        return builder.build();
    }

    @Override
    public Request buildRequest(RequestBody requestBody) {
        return requestBuilder.post(requestBody).build();
    }


    /**
     * One file field: the form field name, the file name sent in Content-Disposition, the file on
     * disk and its content type.
     */
    public static class FilePart {
        public String name;
        public String fileName;
        public File file;
        public String contentType;

        /**
         * The type is guessed from fileName, not from the file's own path, so the name passed in
         * decides it even if the File has another extension.
         */
        public FilePart(String name, String fileName, File file) {
            this.file = file;
            this.name = name;
            this.fileName = fileName;

            //获取文件的MediaType
            this.contentType = guessContentType(fileName);
        }

        public FilePart(String name, String fileName, String contentType, File file) {
            this.file = file;
            this.name = name;
            this.fileName = fileName;
            // Null or "" falls back to the guess, so an empty contentType behaves like the
            // three-argument constructor.
            if(TextUtils.isEmpty(contentType)) {
                this.contentType = guessContentType(fileName);
            } else {
                this.contentType = contentType;
            }
        }

        /**
         * These static accessors are what getBody uses to read each part.
         */
        public static String getContentType(FilePart part) {
            return part.contentType;
        }

        public static File getFile(FilePart part) {
            return part.file;
        }

        public static String getName(FilePart part) {
            return part.name;
        }

        public static String getFileName(FilePart part) {
            return part.fileName;
        }

        /**
         * Looks the name up in the platform's file-name map; an unknown or missing entry gives
         * application/octet-stream, so a part made by these constructors never has an empty type.
         */
        public static String guessContentType(String path) {
            String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(path);
            if (TextUtils.isEmpty(contentTypeFor)) {
                contentTypeFor = "application/octet-stream";
            }
            return contentTypeFor;
        }
    }

    /**
     * An in-memory upload with the same shape as FilePart, reusing its type guess.
     */
    public static class ByteArrayPart {

        public String name;
        public String fileName;
        public byte[] bytes;
        public String contentType;

        public ByteArrayPart(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
            //获取文件的MediaType
            this.contentType = FilePart.guessContentType(fileName);
        }

        public ByteArrayPart(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
            if(TextUtils.isEmpty(contentType)) {
                this.contentType = FilePart.guessContentType(fileName);
            } else {
                this.contentType = contentType;
            }
        }

        public static String getContentType(ByteArrayPart part) {
            return part.contentType;
        }

        public static byte[] getBytes(ByteArrayPart part) {
            return part.bytes;
        }

        public static String getName(ByteArrayPart part) {
            return part.name;
        }

        public static String getFileName(ByteArrayPart part) {
            return part.fileName;
        }
    }

    /**
     * The part lists stay null until the first add or set, which getBody and copyFrom both treat
     * as having no parts.
     */
    public static class MultipartRequestBuilder extends MapRequestBuilder<MultipartRequestBuilder> {
        public List<FilePart> fileParts;
        public List<ByteArrayPart> byteParts;

        public MultipartRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public MultipartRequestBuilder(MultipartRequest request) {
            this(request, null);
        }

        /**
         * Wraps the request's unmodifiable lists in new ArrayLists so the add methods work and do
         * not change the source request.
         */
        public MultipartRequestBuilder(MultipartRequest request, HttpManager httpManager) {
            super(request, httpManager);
            if (request.fileParts != null) {
                fileParts = new ArrayList<>(request.fileParts);
            }
            if (request.byteParts != null) {
                byteParts = new ArrayList<>(request.byteParts);
            }
        }

        /**
         * 添加文件
         */
        public MultipartRequestBuilder addFile(String name, String fileName, File file) {
            return addFilePart(new FilePart(name, fileName, file));
        }

        /**
         * 添加文件
         */
        public MultipartRequestBuilder addFile(String name, String fileName, String contentType, File file) {
            return addFilePart(new FilePart(name, fileName, contentType, file));
        }

        /**
         * 添加文件--路径
         */
        public MultipartRequestBuilder addFilePath(String name, String fileName, String filePath) {
            // The path is only wrapped in a File, with no existence check here.
            return addFilePart(new FilePart(name, fileName, new File(filePath)));
        }

        /**
         * 添加文件--路径
         */
        public MultipartRequestBuilder addFilePath(String name, String fileName, String contentType, String filePath) {
            return addFilePart(new FilePart(name, fileName, contentType, new File(filePath)));
        }

        /**
         * Duplicates are kept: each call adds another part, even under a field name already used.
         */
        public MultipartRequestBuilder addFilePart(FilePart filePart) {
            if (fileParts == null) fileParts = new ArrayList<>();
            fileParts.add(filePart);
            return this;
        }

        /**
         * 添加文件字节数组
         */
        public MultipartRequestBuilder addBytes(String name, String fileName, byte[] bytes) {
            return addBytePart(new ByteArrayPart(name, fileName, bytes));
        }

        /**
         * 添加文件字节数组
         */
        public MultipartRequestBuilder addBytes(String name, String fileName, String contentType, byte[] bytes) {
            return addBytePart(new ByteArrayPart(name, fileName, contentType, bytes));
        }

        public MultipartRequestBuilder addBytePart(ByteArrayPart filePart) {
            if (byteParts == null) byteParts = new ArrayList<>();
            byteParts.add(filePart);
            return this;
        }

        /**
         * Replaces any earlier file parts; copying means later changes to the caller's list do not
         * reach this builder.
         */
        public MultipartRequestBuilder setFileParts(List<FilePart> parts) {
            fileParts = new ArrayList<>(parts);
            return this;
        }

        /**
         * Appends after the existing parts, keeping their order in the body.
         */
        public MultipartRequestBuilder addFileParts(List<FilePart> parts) {
            if (fileParts == null) {
                fileParts = new ArrayList<>(parts);
            } else {
                fileParts.addAll(parts);
            }
            return this;
        }

        /**
         * Replaces any earlier byte parts with a copy of the given list.
         */
        public MultipartRequestBuilder setByteParts(List<ByteArrayPart> parts) {
            byteParts = new ArrayList<>(parts);
            return this;
        }

        public MultipartRequestBuilder addByteParts(List<ByteArrayPart> parts) {
            if (byteParts == null) {
                byteParts = new ArrayList<>(parts);
            } else {
                byteParts.addAll(parts);
            }
            return this;
        }

        /**
         * The request reads the builder's lists while it is being built, so later builder edits
         * need another build().
         */
        @Override
        public MultipartRequest build() {
            return new MultipartRequest(this);
        }

        public static List<FilePart> getFileParts(MultipartRequestBuilder builder) {
            return builder.fileParts;
        }

        public static List<ByteArrayPart> getByteParts(MultipartRequestBuilder builder) {
            return builder.byteParts;
        }
    }

    public static List<FilePart> getFileParts(MultipartRequest request) {
        return request.fileParts;
    }

    public static List<ByteArrayPart> getByteParts(MultipartRequest request) {
        return request.byteParts;
    }

    /**
     * The one-argument form passes a null manager to the builder.
     */
    @Override
    public MultipartRequestBuilder newBuilder() {
        return new MultipartRequestBuilder(this);
    }

    @Override
    public MultipartRequestBuilder newBuilder(HttpManager manager) {
        return new MultipartRequestBuilder(this, manager);
    }

    /**
     * The builder must be a MultipartRequestBuilder; any other type throws ClassCastException
     * here.
     */
    @Override
    public void apply(RequestBuilder builder) {
        copyFrom((MultipartRequestBuilder) builder);
    }

    @Override
    public void copyFrom(MapRequestBuilder builder) {
        copyFrom((MultipartRequestBuilder) builder);
    }

    /**
     * super.copyFrom is dispatched without virtual lookup, so it copies the params without coming
     * back into the override above; a null builder list leaves the request's current list as it
     * is.
     */
    public void copyFrom(MultipartRequestBuilder builder) {
        super.copyFrom(builder);
        if (MultipartRequestBuilder.getFileParts(builder) != null) {
            // Stored as unmodifiable lists, so code holding the request cannot add or remove
            // parts.
            this.fileParts = Util.toImmutableList(MultipartRequestBuilder.getFileParts(builder));
        }
        if (MultipartRequestBuilder.getByteParts(builder) != null) {
            this.byteParts = Util.toImmutableList(MultipartRequestBuilder.getByteParts(builder));
        }
    }

}
