/*
 * Part of the stand-in for the app's servers (see StandInServer): the BaseModel envelope the app
 * unwraps in com.baidu.kc.network.ResponseTransform: errorCode (0 on success), errorInfo, time
 * (the server's clock in seconds) and result.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

final class Envelope {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Envelope() {
    }

    static String ok(Object result) {
        JsonObject envelope = head(0, "");
        envelope.add("result", GSON.toJsonTree(result));
        return GSON.toJson(envelope);
    }

    static String error(int errorCode, String errorInfo) {
        return GSON.toJson(head(errorCode, errorInfo));
    }

    private static JsonObject head(int errorCode, String errorInfo) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errorCode", errorCode);
        envelope.addProperty("errorInfo", errorInfo);
        envelope.addProperty("time", System.currentTimeMillis() / 1000);
        return envelope;
    }
}
