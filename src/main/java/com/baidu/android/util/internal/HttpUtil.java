/*
 * Singleton that builds query strings and URLs, issues requests and turns responses into text,
 * streams, bitmaps or JSON-decoded objects. Every request goes through doRequest. File URLs and
 * absolute paths open local files. GET requests use the shared response cache once initCache has
 * run. All other requests open a connection through the proxy from ApplicationStateManager and
 * carry the default headers. loadText and the getAs methods sit on top, logging IOExceptions and
 * returning null instead of throwing. The static initializer sets process-wide HTTP properties
 * when the class loads.
 */
package com.baidu.android.util.internal;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xidea.el.json.JSONDecoder;

public class HttpUtil {
    /**
     * Insertion-ordered cache rules. Items compare by pattern text, so adding a pattern a second
     * time keeps the first item and its strategy.
     */
    private LinkedHashSet<CacheStrategyItem> strategyMap = new LinkedHashSet<CacheStrategyItem>(10, 0.75f);
    /**
     * Written on every uncached network request and handed to the cache on cached GETs; after
     * construction it holds only a User-Agent.
     */
    private Map<String, List<String>> defaultRequestHeaders = new HashMap<String, List<String>>();

    static {
        // On API levels up to and including ECLAIR_MR1, HTTP keep-alive is switched off for the
        // whole process.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            System.setProperty("http.keepAlive", "false");
        }

        // Makes redirect following the default for HttpURLConnection instances created afterwards.
        HttpURLConnection.setFollowRedirects(true);
        System.out.println(HttpURLConnection.getFollowRedirects());
    }

    private static Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    /**
     * Created eagerly at class load, after DEFAULT_CHARSET is set, so getInstance never returns
     * null.
     */
    private static HttpUtil instance = new HttpUtil();
    /**
     * Static and shared by every caller. While it is null, GET requests go straight to the
     * network.
     */
    static HttpCacheImpl responseCache;

    private HttpUtil() {
        defaultRequestHeaders.put("User-Agent", Arrays.asList("Baike"));
    }

    // Encodes the name and/or value of a parameter only where they hold characters that need escaping.
    private void appendParam(final StringBuilder query, final Charset charset, final String str) {
        final int length = str.length();
        int firstEscapeIndex = -1;
        int lastEscapeIndex = -1;
        int equalsIndex = -1;
        // Single pass. Unreserved characters are skipped and the first '=' marks the name/value
        // split. Each other character updates the first and last positions that need escaping; a
        // later '=' is skipped and not counted as needing escape.
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '*') {
                continue;
            }
            if (c == '=') {
                if (equalsIndex == -1) {
                    equalsIndex = i;
                }
                continue;
            }
            if (firstEscapeIndex == -1) {
                firstEscapeIndex = i;
            }
            lastEscapeIndex = i;
        }
        try {
            // Example "q=a b": '=' is at 1 and the space at 3 is both the first and last escape.
            // The name part "q=" is kept as is and only the value is encoded, giving "q=a+b".
            // "a=b=c d" becomes "a=b%3Dc+d".
            if (firstEscapeIndex >= 0) {
                String encoding = charset.name();
                if (equalsIndex >= 0) {
                    if (firstEscapeIndex < equalsIndex) {
                        query.append(URLEncoder.encode(str.substring(0, equalsIndex), encoding));
                        query.append('=');
                    } else {
                        query.append(str.substring(0, equalsIndex + 1));
                    }
                    String val = str.substring(equalsIndex + 1);
                    query.append(lastEscapeIndex > equalsIndex ? URLEncoder.encode(val, encoding) : val);
                } else {
                    query.append(URLEncoder.encode(str, encoding));
                }
            } else {
                query.append(str);
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static HttpUtil getInstance() {
        return instance;
    }

    /**
     * A null q leaves the URI unchanged. Otherwise q is joined with '&' when a '?' is present,
     * else with '?'; ("/a?x=1", "y=2") gives "/a?x=1&y=2".
     */
    static String joinQuery(String _uri, String q) {
        if (q != null) {
            return _uri + (_uri.indexOf('?') >= 0 ? '&' : '?') + q;
        }
        return _uri;
    }

    /**
     * A null stream gives null. Without a content encoding, or when it names no supported
     * charset, UTF-8 is used. The stream is closed even when reading fails.
     */
    static String loadTextAndClose(InputStream in, URLConnection conn) {
        if (in != null) {
            try {
                try {
                    // The content-encoding value is tried as a charset name; a value such as gzip
                    // names no charset, so UTF-8 is used.
                    String enc = conn.getContentEncoding();
                    if (enc == null || !Charset.isSupported(enc)) {
                        enc = DEFAULT_CHARSET.name();
                    }
                    Reader reader = new InputStreamReader(in, enc);
                    char[] cs = new char[1024];
                    int len;
                    StringBuilder text = new StringBuilder();
                    while ((len = reader.read(cs)) >= 0) {
                        text.append(cs, 0, len);
                    }

                    return text.toString();
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    /**
     * setRequestProperty replaces earlier values, so for a header with several values only the
     * last one is sent.
     */
    static void writeHeaders(URLConnection conn, Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String field = entry.getKey();
            for (String value : entry.getValue()) {
                conn.setRequestProperty(field, value);
            }
        }
    }

    public void addCachePattern(Pattern pattern, Boolean cacheStragegy) {
        strategyMap.add(new CacheStrategyItem(pattern, cacheStragegy));
    }

    /**
     * Joins the encoded parameters with '&' and adds no leading '?'; ("a=1", "b=x y") gives
     * "a=1&b=x+y", and no parameters give "".
     */
    public String buildQuery(final Charset encoding, final String... params) {
        final StringBuilder query = new StringBuilder();
        boolean second = false;
        for (String param : params) {
            if (second) {
                query.append('&');
            } else {
                second = true;
            }
            appendParam(query, encoding, param);
        }
        return query.toString();
    }

    public String buildQuery(final String... params) {
        return buildQuery(DEFAULT_CHARSET, params);
    }

    /**
     * A null uri gives just the query. Otherwise the first parameter is joined with '&' if the uri
     * already contains '?', else with '?', and the rest with '&'; ("/s?k=1", "p=2") gives
     * "/s?k=1&p=2".
     */
    public String buildURL(final String uri, final Charset encoding, final String... params) {
        if (uri == null) {
            return buildQuery(encoding, params);
        }
        final StringBuilder builder = new StringBuilder(uri);
        char c = uri.lastIndexOf('?') != -1 ? '&' : '?';
        for (String param : params) {
            builder.append(c);
            appendParam(builder, encoding, param);
            c = '&';
        }
        return builder.toString();
    }

    public String buildURL(final String path, final String... params) {
        return buildURL(path, DEFAULT_CHARSET, params);
    }

    public URLConnection doRequest(String _uri, String method, String body) throws IOException {
        Proxy proxy;
        URLConnection conn;
        // The local-file branches ignore method and body and apply no headers or timeout.
        if (_uri.startsWith("file://")) {
            conn = new URL(_uri).openConnection();
        } else if (_uri.startsWith("/")) {
            conn = new URL("file://" + _uri).openConnection();
        } else {
            // For GET the body becomes the query string and is cleared, so it is never written as
            // content.
            if ("GET".equalsIgnoreCase(method)) {
                _uri = joinQuery(_uri, body);
                body = null;
            }
            URI uri = URI.create(_uri);
            if ("GET".equalsIgnoreCase(method) && responseCache != null) {
                // The connection comes from the response cache, which receives the default
                // headers; no proxy or timeout is set here.
                conn = responseCache.require(uri, defaultRequestHeaders, null);
            } else {
                proxy = ApplicationStateManager.getInstance().getProxy();
                URL url = uri.toURL();
                conn = (proxy == null) ? url.openConnection() : url.openConnection(proxy);
                // 30-second connect timeout; the read timeout stays at the connection's default.
                conn.setConnectTimeout(30 * 1000);
                // Method, output mode and headers are all set before getOutputStream, because a
                // connection rejects them once it has connected. Without a body setRequestMethod
                // is never called, so the connection keeps its default GET whatever method was
                // passed.
                if (body != null) {
                    // Uses the platform default charset, and Content-Length counts these bytes,
                    // not characters.
                    byte[] data = body.getBytes();
                    HttpURLConnection httpConn = (HttpURLConnection) conn;
                    httpConn.setRequestMethod(method);
                    httpConn.setDoOutput(true);
                    conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                    writeHeaders(conn, defaultRequestHeaders);
                    conn.getOutputStream().write(data);
                } else {
                    writeHeaders(conn, defaultRequestHeaders);
                }
            }
        }
        return conn;
    }

    /**
     * When the fetch fails, a null stream is passed on to ImageUtil.
     */
    public Bitmap getAsBitmap(String imgUrl) {
        ImageUtil imgUtil = ImageUtil.getInstance();
        InputStream in = getAsStream(imgUrl);
        return imgUtil.createBitmap(imgUrl, in);
    }

    public <T> List<T> getAsList(String url, Class<T> elementClass) {
        return new JSONDecoder(false).decodeList(getAsString(url), elementClass);
    }

    public <T> T getAsObject(String url, Class<T> objectClass) {
        return new JSONDecoder(false).decode(getAsString(url), objectClass);
    }

    /**
     * Returns null, after logging, when doRequest or getInputStream throws an IOException.
     */
    public InputStream getAsStream(String url) {
        InputStream result = null;
        try {
            result = doRequest(url, "GET", null).getInputStream();
        } catch (IOException e) {
            Log.e("http", e.getMessage(), e);
        }
        return result;
    }

    public String getAsString(String url) {
        return loadText(url, null);
    }

    /**
     * Replaces any earlier cache; GET requests made after this call use the new one.
     */
    public void initCache(Application app, File diskDir, int diskBytes) throws IOException {
        responseCache = new HttpCacheImpl(app, diskDir, diskBytes);
    }

    /**
     * Chooses POST when a body is given and GET otherwise. It returns null for a null URI or for
     * any IOException, which is logged.
     */
    String loadText(String _uri, String body) {
        String text = null;
        if (_uri != null) {
            URLConnection conn;
            try {
                conn = doRequest(_uri, body == null ? "GET" : "POST", body);
                InputStream in = conn.getInputStream();
                text = loadTextAndClose(in, conn);
            } catch (IOException e) {
                Log.e("http", e.getMessage(), e);
            }
        }
        return text;
    }

    /**
     * Does nothing until initCache has created the cache.
     */
    public void removeCache(String url) {
        if (responseCache != null) {
            responseCache.removeCache(url);
        }
    }
}
