package app.http.urlconnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * 调试包中让 java.net.URL 的 http/https 连接也经过 OkHttpClient（同一拦截器与日志）
 */
public class HttpStreamHandlerFactory implements URLStreamHandlerFactory {
    private final OkHttpClient client;

    public HttpStreamHandlerFactory(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new OkHttpURLConnection(url, client);
            }
        };
    }

    static final class OkHttpURLConnection extends HttpURLConnection {
        private final OkHttpClient client;
        private final Request.Builder builder = new Request.Builder();
        private ByteArrayOutputStream body;
        private Response response;

        OkHttpURLConnection(URL url, OkHttpClient client) {
            super(url);
            this.client = client;
        }

        @Override
        public void setRequestProperty(String key, String value) {
            builder.header(key, value);
        }

        @Override
        public void addRequestProperty(String key, String value) {
            builder.addHeader(key, value);
        }

        @Override
        public OutputStream getOutputStream() {
            if (body == null) {
                body = new ByteArrayOutputStream();
                if ("GET".equals(method)) {
                    method = "POST";
                }
            }
            return body;
        }

        @Override
        public void connect() throws IOException {
            if (response != null) {
                return;
            }
            RequestBody requestBody = null;
            if (HttpMethod.permitsRequestBody(method)) {
                String type = builder.url(url).build().header("Content-Type");
                requestBody = RequestBody.create(body == null ? new byte[0] : body.toByteArray(),
                        type == null ? null : MediaType.parse(type));
            }
            response = client.newCall(builder.url(url).method(method, requestBody).build()).execute();
            responseCode = response.code();
            responseMessage = response.message();
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (responseCode >= 400) {
                throw new IOException("HTTP " + responseCode + " " + url);
            }
            return response.body().byteStream();
        }

        @Override
        public InputStream getErrorStream() {
            return response != null && responseCode >= 400 ? response.body().byteStream() : null;
        }

        @Override
        public String getHeaderField(String name) {
            try {
                connect();
            } catch (IOException e) {
                return null;
            }
            return response.header(name);
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            try {
                connect();
            } catch (IOException e) {
                return java.util.Collections.emptyMap();
            }
            return response.headers().toMultimap();
        }

        @Override
        public void disconnect() {
            if (response != null) {
                response.close();
            }
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
