/*
 * Part of the stand-in for the app's servers (see StandInServer): the mini-app open services that
 * the account and coupon APIs call, answered as {"errno", "errmsg", "data"} on form posts that name
 * the app by "appkey" and the user by the BDUSS cookie. A login code is new on each call; an open
 * id is the same for one user in one app and differs between apps; coupons are the data file's
 * "coupons" of each app key, a user takes each promotion once and then holds it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class SwanEndpoints {

    private SwanEndpoints() {
    }

    /** Answers the request if its path is one of these and returns true; false otherwise. */
    public static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/ma/login/") && !path.startsWith("/ma/open/") && !path.startsWith("/ma/coupon/")) {
            return false;
        }
        Request request = Request.read(exchange);
        String appKey = request.param("appkey", "");
        sendEnvelope(exchange, () -> {
            if (appKey.isEmpty()) {
                throw new ApiError(ApiError.PARAM_ERR, "appkey is required");
            }
            JsonElement result;
            switch (path) {
                case "/ma/login/code":
                    result = loginCode(data, request, appKey);
                    break;
                case "/ma/open/openid":
                    result = openId(data.user(request), appKey);
                    break;
                case "/ma/coupon/platform":
                    result = platformCoupons(data, request, appKey);
                    break;
                case "/ma/coupon/user":
                    result = userCoupons(data, data.user(request), appKey);
                    break;
                case "/ma/coupon/take":
                    result = takeCoupon(data, data.user(request), appKey, request.param("promotionId", ""));
                    break;
                default:
                    throw new ApiError(ApiError.API_NOT_FOUND, "no such service: " + path);
            }
            return result;
        });
        return true;
    }

    /** A service's answer: its data, or the error that refuses the request. */
    interface Service {
        JsonElement answer() throws ApiError;
    }

    /** Sends {"errno": 0, "errmsg": "success", "data"} of the service, or its error's errno and errmsg. */
    static void sendEnvelope(HttpExchange exchange, Service service) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            JsonElement result = service.answer();
            answer.addProperty("errno", 0);
            answer.addProperty("errmsg", "success");
            answer.add("data", result);
        } catch (ApiError e) {
            answer.addProperty("errno", e.errorCode);
            answer.addProperty("errmsg", e.getMessage());
        }
        NetEndpoints.sendJson(exchange, answer);
    }

    private static JsonElement loginCode(Data data, Request request, String appKey) throws ApiError {
        JsonObject user = data.user(request);
        String code = UUID.randomUUID().toString().replace("-", "");
        JsonObject grant = new JsonObject();
        grant.addProperty("appkey", appKey);
        grant.add("uid", user.get("_id"));
        synchronized (data) {
            data.object("loginCodes").add(code, grant);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    private static JsonElement openId(JsonObject user, String appKey) {
        String seed = appKey + "/" + user.get("_id").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("openid", UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString());
        return result;
    }

    private static JsonElement platformCoupons(Data data, Request request, String appKey) throws ApiError {
        JsonArray held = "true".equals(request.param("withUserCoupons", "")) && request.session() != null
                ? held(data, data.user(request)) : new JsonArray();
        JsonArray result = new JsonArray();
        synchronized (data) {
            for (JsonElement coupon : offers(data, appKey)) {
                JsonObject item = coupon.getAsJsonObject().deepCopy();
                item.addProperty("taken", held.contains(item.get("promotionId")));
                result.add(item);
            }
        }
        return result;
    }

    private static JsonElement userCoupons(Data data, JsonObject user, String appKey) {
        JsonArray held = held(data, user);
        JsonArray result = new JsonArray();
        synchronized (data) {
            for (JsonElement coupon : offers(data, appKey)) {
                if (held.contains(coupon.getAsJsonObject().get("promotionId"))) {
                    result.add(coupon.deepCopy());
                }
            }
        }
        return result;
    }

    private static JsonElement takeCoupon(Data data, JsonObject user, String appKey, String promotionId)
            throws ApiError {
        synchronized (data) {
            JsonObject offer = null;
            for (JsonElement coupon : offers(data, appKey)) {
                if (promotionId.equals(coupon.getAsJsonObject().get("promotionId").getAsString())) {
                    offer = coupon.getAsJsonObject();
                }
            }
            if (offer == null) {
                throw new ApiError(ApiError.PARAM_ERR, "no such promotion: " + promotionId);
            }
            JsonArray held = held(data, user);
            if (held.contains(offer.get("promotionId"))) {
                throw new ApiError(ApiError.PARAM_ERR, "coupon already taken");
            }
            held.add(offer.get("promotionId"));
            return offer.deepCopy();
        }
    }

    private static JsonArray offers(Data data, String appKey) {
        JsonElement offers = data.object("coupons").get(appKey);
        return offers == null || !offers.isJsonArray() ? new JsonArray() : offers.getAsJsonArray();
    }

    /** The promotion ids the user holds, kept under the user's id. */
    private static JsonArray held(Data data, JsonObject user) {
        synchronized (data) {
            JsonObject all = data.object("userCoupons");
            String uid = user.get("_id").getAsString();
            if (!all.has(uid)) {
                all.add(uid, new JsonArray());
            }
            return all.getAsJsonArray(uid);
        }
    }
}
