// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served): a
// local HTTP proxy on 127.0.0.1 that fetches each video URL once with the injected headers, streams
// it to the player while writing it to a cache file, and serves the file afterwards; at most
// maxCacheFilesCount files are kept, the oldest going first. Range requests get the whole body.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final HeaderInjector headerInjector;
    private final Set<String> inProgress = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        headerInjector = builder.headerInjector;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            pool.execute(this::acceptLoop);
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    /** The cached file's URI once the whole video is cached, else the proxy URL, else the URL itself. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    /** True while the proxy is fetching the URL. */
    public boolean isCaching(String url) {
        return inProgress.contains(url);
    }

    public void delete(String url) {
        cacheFile(url).delete();
    }

    public void clear() {
        File[] files = cacheRoot.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void shutdown() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheRoot, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = s.getOutputStream();
            File file = cacheFile(url);
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    respond(out, 200, "video/mp4", file.length(), in, null);
                }
            } else {
                fetch(url, file, out);
            }
        } catch (IOException ignored) {
        }
    }

    private void fetch(String url, File file, OutputStream out) throws IOException {
        inProgress.add(url);
        File partial = new File(file.getPath() + ".download");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (headerInjector != null) {
                Map<String, String> headers = headerInjector.addHeaders(url);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        if (header.getValue() != null) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                }
            }
            int code = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                 OutputStream cache = code == 200 ? new FileOutputStream(partial) : null) {
                long copied = respond(out, code, connection.getContentType(), length, in, cache);
                if (cache != null && (length < 0 || copied == length)) {
                    cache.close();
                    if (partial.renameTo(file)) {
                        trim();
                    }
                }
            }
        } finally {
            partial.delete();
            inProgress.remove(url);
        }
    }

    private long respond(OutputStream out, int code, String type, long length, InputStream in, OutputStream copy) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(code == 200 ? " OK" : " Error").append("\r\n");
        if (type != null) {
            head.append("Content-Type: ").append(type).append("\r\n");
        }
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        long total = 0;
        boolean playerGone = false;
        if (in != null) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (copy != null) {
                    copy.write(buffer, 0, n);
                }
                try {
                    if (!playerGone) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // The player went away; the download goes on into the cache.
                    playerGone = true;
                }
                total += n;
            }
        }
        if (!playerGone) {
            out.flush();
        }
        return total;
    }

    private void trim() {
        File[] files = cacheRoot.listFiles(f -> !f.getName().endsWith(".download"));
        if (files == null || files.length <= maxCacheFilesCount) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length - maxCacheFilesCount; i++) {
            files[i].delete();
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private int maxCacheFilesCount = Integer.MAX_VALUE;
        private HeaderInjector headerInjector;

        public Builder(Context context) {
            File dir = context.getExternalCacheDir();
            cacheRoot = new File(dir != null ? dir : context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder headerInjector(HeaderInjector injector) {
            headerInjector = injector;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
