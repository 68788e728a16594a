/*
 * Part of the stand-in for the app's servers (see StandInServer): the statistics log server (klog),
 * outside the BaseModel envelope. GET /api/config/eureka gives the worker's settings and the
 * address to upload to (this server's /klog/eureka); POST /klog/eureka takes a gzipped batch of
 * log lines and keeps each line, with the query that signed it, in the data file's "klog" list.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

final class KlogEndpoints {

    private KlogEndpoints() {
    }

    /** Answers the request if its path is a klog one and returns true; false otherwise. */
    static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("/api/config/eureka".equals(path)) {
            JsonObject config = new JsonObject();
            config.addProperty("reportAddress", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/klog/eureka");
            NetEndpoints.sendJson(exchange, config);
            return true;
        }
        if ("/klog/eureka".equals(path)) {
            byte[] body = NetEndpoints.read(exchange);
            String lines;
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                lines = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                NetEndpoints.send(exchange, 400, "text/plain", "not gzip".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            synchronized (data) {
                for (String line : lines.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        data.list("klog").add(new JsonPrimitive(line));
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errno", 0);
            NetEndpoints.sendJson(exchange, answer);
            return true;
        }
        return false;
    }
}
