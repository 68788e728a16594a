/*
 * Part of the stand-in for the app's servers (see StandInServer): one request, with the
 * parameters of its query string and of its form body, and its cookies.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final String method;
    public final String path;
    /** The server's own address as the client named it, e.g. http://127.0.0.1:40123/ */
    public final String baseUrl;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> cookies = new HashMap<>();
    private String contentType;
    private byte[] body = new byte[0];

    Request(String method, String path, String host) {
        this.method = method;
        this.path = path;
        this.baseUrl = "http://" + host + "/";
    }

    static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                host(exchange));
        request.parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            request.contentType = type;
            request.body = body;
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                request.parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }
        return request;
    }

    private static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host
                : exchange.getLocalAddress().getAddress().getHostAddress() + ":" + exchange.getLocalAddress().getPort();
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * The content of the multipart part of that name (a file upload), or null when the body has
     * none.
     */
    public byte[] part(String name) {
        if (contentType == null || !contentType.startsWith("multipart/") || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headersEnd + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** The raw body (a JSON post's content). */
    public byte[] body() {
        return body;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** An integer parameter; a missing one takes the fallback, a malformed one is refused. */
    public int intParam(String name, int fallback) throws ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PARAM_ERR, name + " is not a number: " + value);
        }
    }

    /** A file of the server (static/...) as an absolute URL the client can fetch. */
    public String url(String file) {
        return baseUrl + file;
    }

    /**
     * A copy of data from the data file with each of its files (static/...) and pages (page/...,
     * see ItemPage) as an absolute URL.
     */
    public JsonElement resolve(JsonElement data) {
        if (data.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), resolve(entry.getValue()));
            }
            return copy;
        }
        if (data.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement element : data.getAsJsonArray()) {
                copy.add(resolve(element));
            }
            return copy;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() && (data.getAsString().startsWith("static/") || data.getAsString().startsWith("page/"))) {
            return new JsonPrimitive(url(data.getAsString()));
        }
        return data.deepCopy();
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    /** The session the app sends as the BDUSS cookie; null when signed out. */
    public String session() {
        String bduss = cookies.get("BDUSS");
        return bduss == null || bduss.isEmpty() || "null".equals(bduss) ? null : bduss;
    }

    /** The signed-in session, or USER_NOT_LOGIN as the real server answers. */
    public String requireSession() throws ApiError {
        String session = session();
        if (session == null) {
            throw new ApiError(ApiError.USER_NOT_LOGIN, "用户没有登录");
        }
        return session;
    }
}
