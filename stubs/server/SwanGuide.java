/*
 * Part of the stand-in for the app's servers (see StandInServer): the mini-app follow guide's
 * component services, answered as {"errno", "errmsg", "data"} from the data file's "obvalin" key.
 * GET /ma/component/getconfig gives the guide config of the app (query app_key, component_name
 * obvalin_guide); GET /ma/component/followbaijiahao/detail gives the Baijiahao account bjh_id with
 * whether the signed-in user follows it (followed 1/0, 0 when signed out); POST .../receive (JSON
 * body app_key, bjh_id, op_type) makes the signed-in user follow it (op_type 1) or leave it (other
 * values) and answers the new state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class SwanGuide {
    static final String GUIDE_COMPONENT = "obvalin_guide";

    private SwanGuide() {
    }

    /** Answers the request if its path is one of these and returns true; false otherwise. */
    static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/ma/component/getconfig") && !path.startsWith("/ma/component/followbaijiahao/")) {
            return false;
        }
        Request request = Request.read(exchange);
        SwanEndpoints.sendEnvelope(exchange, () -> {
            switch (path) {
                case "/ma/component/getconfig":
                    return config(data, request);
                case "/ma/component/followbaijiahao/detail":
                    return detail(data, request, request.param("bjh_id", ""));
                case "/ma/component/followbaijiahao/receive":
                    return receive(data, request);
                default:
                    throw new ApiError(ApiError.API_NOT_FOUND, "no such service: " + path);
            }
        });
        return true;
    }

    private static JsonElement config(Data data, Request request) throws ApiError {
        if (!GUIDE_COMPONENT.equals(request.param("component_name", ""))) {
            throw new ApiError(ApiError.PARAM_ERR, "unknown component: " + request.param("component_name", ""));
        }
        synchronized (data) {
            JsonElement config = data.object("obvalin").getAsJsonObject("configs").get(request.param("app_key", ""));
            if (config == null) {
                throw new ApiError(ApiError.PARAM_ERR, "no guide for app " + request.param("app_key", ""));
            }
            return config.deepCopy();
        }
    }

    private static JsonElement detail(Data data, Request request, String bjhId) throws ApiError {
        String uid = null;
        if (request.session() != null) {
            uid = data.user(request).get("_id").getAsString();
        }
        synchronized (data) {
            JsonObject account = account(data, bjhId);
            JsonObject result = request.resolve(account).getAsJsonObject();
            result.remove("followers");
            result.addProperty("followed", uid != null && NetEndpoints.contains(account.getAsJsonArray("followers"), uid) ? 1 : 0);
            return result;
        }
    }

    private static JsonElement receive(Data data, Request request) throws ApiError {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(request.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PARAM_ERR, "a JSON body with bjh_id and op_type is required");
        }
        String bjhId = body.has("bjh_id") ? body.get("bjh_id").getAsString() : "";
        String uid = data.user(request).get("_id").getAsString();
        synchronized (data) {
            JsonArray followers = account(data, bjhId).getAsJsonArray("followers");
            boolean follow = body.has("op_type") && "1".equals(body.get("op_type").getAsString());
            for (int i = followers.size() - 1; i >= 0; i--) {
                if (followers.get(i).getAsString().equals(uid)) {
                    followers.remove(i);
                }
            }
            if (follow) {
                followers.add(uid);
            }
        }
        return detail(data, request, bjhId);
    }

    private static JsonObject account(Data data, String bjhId) throws ApiError {
        JsonElement account = data.object("obvalin").getAsJsonObject("accounts").get(bjhId);
        if (account == null) {
            throw new ApiError(ApiError.PARAM_ERR, "no Baijiahao account " + bjhId);
        }
        if (!account.getAsJsonObject().has("followers")) {
            account.getAsJsonObject().add("followers", new JsonArray());
        }
        return account.getAsJsonObject();
    }
}
