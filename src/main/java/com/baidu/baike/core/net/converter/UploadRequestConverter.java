/*
 * Wraps the RequestBody given to the constructor in another body that reports upload progress.
 * convert and createRequestBody return a new wrapper on each call, and their argument is not read.
 * When OkHttp writes the wrapper, writeTo routes the wrapped body's bytes through a counting sink.
 * After each chunk the counting sink calls the listener with the running byte total and the
 * content length.
 */
package com.baidu.baike.core.net.converter;

import com.baidu.baike.core.net.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import retrofit2.Converter;

public class UploadRequestConverter<T> implements Converter {

    private RequestBody requestBody;

    private ProgressListener listener;

    public UploadRequestConverter(final RequestBody requestBody, final ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public RequestBody createRequestBody(final Object requestObject) throws IOException {
        return new ProgressRequestBody();
    }

    @Override
    public Object convert(final Object object) throws IOException {
        return createRequestBody(object);
    }

    private class ProgressRequestBody extends RequestBody {

        private CountingSink countingSink;

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() {
            // Stays -1, meaning unknown length, when the wrapped body reports -1 or throws while
            // giving its length.
            long len = -1;
            try {
                len = requestBody.contentLength();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return len;
        }

        @Override
        public void writeTo(final BufferedSink sink) throws IOException {
            // A new CountingSink is made on every write, so a repeated write starts its byte count
            // again at 0.
            countingSink = new CountingSink(sink);
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            requestBody.writeTo(bufferedSink);
            // The buffer sits in front of the counting sink, so bytes reach the real sink and get
            // counted only once it is flushed.
            bufferedSink.flush();
        }

        protected final class CountingSink extends ForwardingSink {
            private long bytesWritten = 0;

            public CountingSink(final Sink delegate) {
                super(delegate);
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Reports a running total: a 20000-byte body written in chunks of 8192, 8192 and
                // 3616 gives 8192/20000, 16384/20000 and 20000/20000.
                listener.onProgress(bytesWritten, contentLength());
            }
        }
    }
}
