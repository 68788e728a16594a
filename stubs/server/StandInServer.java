/*
 * Stand-in for the app's servers (the content server behind com.baidu.kc.network.APIService and
 * the others that jobs call). A plain JDK HttpServer on a free localhost port; every answer is
 * computed from the request and the data file it ships (data.json), in the app's BaseModel
 * envelope. The app reaches it only through its own server settings: the base URL
 * (AppGlobals.sessionToken), the anti-spam host (AppGlobals.deviceId) and klog's rule and upload
 * addresses (KlogInitializer.OPERATE_RULE_URL, OPERATE_UPLOAD_URL).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    private static StandInServer running;

    private final HttpServer http;
    private final Data data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    private StandInServer(Data data) throws IOException {
        this.data = data;
        for (Endpoint endpoint : Endpoints.all()) {
            endpoints.put(endpoint.path(), endpoint);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh copy of the data file; the one started last is the running one. */
    public static synchronized StandInServer start() {
        try {
            running = new StandInServer(Data.load());
            return running;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static synchronized StandInServer running() {
        return running;
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":"
                + http.getAddress().getPort() + "/";
    }

    public Data data() {
        return data;
    }

    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (KlogEndpoints.handle(exchange, data) || NetEndpoints.handle(exchange, data)
                || PmsEndpoints.handle(exchange, data) || OldestClient.handle(exchange, data)
                || SwanEndpoints.handle(exchange, data)
                || SwanGuide.handle(exchange, data)) {
            return;
        }
        Request request = Request.read(exchange);
        String path = exchange.getRequestURI().getPath();
        Static file = Static.find(path);
        if (file != null) {
            send(exchange, 200, file.type, file.bytes);
            return;
        }
        byte[] upload = CommonUploadPic.file(data, path);
        if (upload != null) {
            send(exchange, 200, "application/octet-stream", upload);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        String body;
        String type = "application/json; charset=utf-8";
        if (endpoint == null) {
            body = Envelope.error(ApiError.API_NOT_FOUND, "no endpoint " + path);
        } else {
            try {
                synchronized (data) {
                    Object answer = endpoint.answer(request, data);
                    body = answer instanceof Endpoint.Page ? ((Endpoint.Page) answer).html() : Envelope.ok(answer);
                    type = answer instanceof Endpoint.Page ? "text/html; charset=utf-8" : type;
                }
            } catch (ApiError e) {
                body = Envelope.error(e.errorCode, e.getMessage());
            } catch (RuntimeException e) {
                body = Envelope.error(ApiError.INTERNAL_ERROR, String.valueOf(e));
            }
        }
        send(exchange, 200, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Files the server hands out as they are (the ad and cover images), from server/static/. */
    static final class Static {
        final String type;
        final byte[] bytes;

        private Static(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        static Static find(String path) throws IOException {
            if (!path.startsWith("/static/") || path.contains("..")) {
                return null;
            }
            try (InputStream in = StandInServer.class.getResourceAsStream("/server" + path)) {
                if (in == null) {
                    return null;
                }
                String type = path.endsWith(".png") ? "image/png"
                        : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
                return new Static(type, in.readAllBytes());
            }
        }
    }
}
