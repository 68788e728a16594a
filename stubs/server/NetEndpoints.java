/*
 * Part of the stand-in for the app's servers (see StandInServer): the answers of the network
 * layers that do not use the BaseModel envelope. /net/echo describes the request it got; /dorrario
 * takes the Dorrario handshake record and, being unable to do the handshake, answers with the
 * "down grade" error record; the cloud-storage paths keep values per app key, and tell the client
 * to recover (re-handshake) when the data file marks that app key as encrypted-only; the upload
 * paths hand out BOS session credentials per object name; the mini-app price service (billing, not
 * rebuilt) knows no better price than the one each product has.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class NetEndpoints {
    private static final Gson GSON = new Gson();

    private NetEndpoints() {
    }

    /** Answers the request if its path is one of these and returns true; false otherwise. */
    public static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/net/echo":
                echo(exchange, read(exchange));
                return true;
            case "/dorrario":
                handshake(exchange, read(exchange));
                return true;
            case "/swan/landscape/device":
                SwanLandscape.answer(exchange, data);
                return true;
            case "/ma/pay/optimalprice":
                optimalPrice(exchange, Request.read(exchange));
                return true;
            case "/ma/bos/upload_sts":
            case "/ma/comment/upload_sts":
                uploadCredentials(exchange, read(exchange), data);
                return true;
            case "/ma/game/od/set_user_cloud_storage":
            case "/ma/game/od/get_user_cloud_storage":
                cloudStorage(exchange, read(exchange), data);
                return true;
            default:
                return false;
        }
    }

    static byte[] read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || body == null;
        exchange.sendResponseHeaders(status, noBody ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!noBody) {
                out.write(body);
            }
        }
    }

    static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The method, path, query, headers and body the server received, after "delay" ms if asked,
     * setting the cookie "cookie" (name=value) if asked.
     */
    /** The products of the form's "data" (a JSON array), each at its own price, no better one found. */
    private static void optimalPrice(HttpExchange exchange, Request request) throws IOException {
        JsonObject answer = new JsonObject();
        JsonElement products;
        try {
            products = JsonParser.parseString(request.param("data", ""));
        } catch (RuntimeException e) {
            products = null;
        }
        if (products == null || !products.isJsonArray() || request.param("clientid", "").isEmpty()) {
            answer.addProperty("errno", 2);
            answer.addProperty("errmsg", "clientid and a data array are required");
        } else {
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "success");
            answer.add("data", products);
        }
        sendJson(exchange, answer);
    }

    private static void echo(HttpExchange exchange, byte[] body) throws IOException {
        String delay = query(exchange).get("delay");
        if (delay != null) {
            try {
                Thread.sleep(Long.parseLong(delay));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        String cookie = query(exchange).get("cookie");
        if (cookie != null) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("method", exchange.getRequestMethod());
        answer.addProperty("path", exchange.getRequestURI().getPath());
        answer.add("query", GSON.toJsonTree(query(exchange)));
        JsonObject headers = new JsonObject();
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.addProperty(header.getKey().toLowerCase(), String.join(",", header.getValue()));
        }
        answer.add("headers", headers);
        answer.addProperty("body", new String(body, StandardCharsets.UTF_8));
        sendJson(exchange, answer);
    }

    /**
     * A handshake record: E5 A7, 2 version bytes, type, ext type, 2-byte scheme length, 4-byte
     * content length, 8-byte identity, then scheme and content. The client hello has type 22; the
     * answer is type 21 whose scheme is an ErrorInfo message (field 1 code, field 2 description).
     */
    private static void handshake(HttpExchange exchange, byte[] body) throws IOException {
        if (body.length < 20 || (body[0] & 0xFF) != 0xE5 || (body[1] & 0xFF) != 0xA7 || body[4] != 22) {
            send(exchange, 400, "text/plain", "not a client hello record".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long identity = ByteBuffer.wrap(body, 12, 8).getLong();
        byte[] description = "down grade".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream error = new ByteArrayOutputStream();
        error.write(0x08);
        error.write(1);
        error.write(0x12);
        error.write(description.length);
        error.write(description);
        byte[] scheme = error.toByteArray();
        ByteBuffer record = ByteBuffer.allocate(20 + scheme.length);
        record.put((byte) 0xE5).put((byte) 0xA7).put(body[2]).put(body[3]).put((byte) 21).put((byte) 0)
                .putShort((short) scheme.length).putInt(0).putLong(identity).put(scheme);
        send(exchange, 200, "application/octet-stream", record.array());
    }

    /**
     * Per app key (query "appkey") values: set takes a JSON body {"key", "value"}, get the query
     * "key"; both answer {"errno", "data": {"key", "value"}}. A plain (downgraded) request for an
     * app key listed in dorrario.encryptedOnly gets only the header "Dorrario: recovery".
     */
    private static void cloudStorage(HttpExchange exchange, byte[] body, Data data) throws IOException {
        Map<String, String> query = query(exchange);
        String appKey = query.getOrDefault("appkey", "");
        JsonObject dorrario = data.object("dorrario");
        Headers headers = exchange.getRequestHeaders();
        if ("1".equals(headers.getFirst("Dorrario-Downgrade")) && contains(dorrario.getAsJsonArray("encryptedOnly"), appKey)) {
            exchange.getResponseHeaders().set("Dorrario", "recovery");
            send(exchange, 200, null, new byte[0]);
            return;
        }
        JsonObject store = object(data.object("cloudStorage"), appKey);
        JsonObject answer = new JsonObject();
        JsonObject item = new JsonObject();
        String key;
        if (exchange.getRequestURI().getPath().endsWith("/set_user_cloud_storage")) {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            key = request.get("key").getAsString();
            synchronized (data) {
                store.add(key, request.get("value"));
            }
        } else {
            key = query.get("key");
        }
        JsonElement value = key == null ? null : store.get(key);
        answer.addProperty("errno", value == null ? 1 : 0);
        item.addProperty("key", key);
        item.add("value", value);
        answer.add("data", item);
        sendJson(exchange, answer);
    }

    /**
     * BOS session credentials for each name of the JSON body's "oname_list", in the body's
     * "bucket" or else the data file's default bucket: {"errno", "data": {name: {"bucket",
     * "object_name", "endpoint", "ak", "sk", "token"}}}. Each answer has a new token; a body
     * without names gets errno 1.
     */
    private static void uploadCredentials(HttpExchange exchange, byte[] body, Data data) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject bos = data.object("bos");
        String bucket = request.has("bucket") ? request.get("bucket").getAsString()
                : bos.get("defaultBucket").getAsString();
        JsonArray names = request.getAsJsonArray("oname_list");
        JsonObject answer = new JsonObject();
        JsonObject items = new JsonObject();
        String token = java.util.UUID.randomUUID().toString();
        for (int i = 0; names != null && i < names.size(); i++) {
            String name = names.get(i).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("bucket", bucket);
            item.addProperty("object_name", name);
            item.addProperty("endpoint", bos.get("endpoint").getAsString());
            item.addProperty("ak", "ak-" + Integer.toHexString((bucket + "/" + name).hashCode()));
            item.addProperty("sk", "sk-" + token.substring(0, 8));
            item.addProperty("token", token);
            items.add(name, item);
        }
        answer.addProperty("errno", items.size() == 0 ? 1 : 0);
        answer.add("data", items);
        sendJson(exchange, answer);
    }

    static JsonObject object(JsonObject parent, String name) {
        synchronized (parent) {
            JsonElement child = parent.get(name);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                parent.add(name, child);
            }
            return child.getAsJsonObject();
        }
    }

    static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement element : array) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
