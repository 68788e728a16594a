package net.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import server.NetEndpoints;

/**
 * The stand-in server's network endpoints on a free localhost port, one for the test run (the app
 * reads its base URL once); the app's base URL points at it.
 */
public final class NetServer {
    private static NetServer instance;
    public final HttpServer http;
    public final JsonObject data;
    /** "METHOD /path" of every request, in order */
    public final List<String> log = new ArrayList<>();

    private NetServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/net-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            synchronized (log) {
                log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
            if (!NetEndpoints.handle(exchange, data)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        http.start();
    }

    public static synchronized NetServer get() {
        if (instance == null) {
            try {
                instance = new NetServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        ApiConfig.baseUrl = instance.baseUrl();
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The requests logged for a path. */
    public int count(String request) {
        synchronized (log) {
            int n = 0;
            for (String line : log) {
                n += line.equals(request) ? 1 : 0;
            }
            return n;
        }
    }
}
