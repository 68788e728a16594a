/*
 * Part of the stand-in for the app's servers (see StandInServer): GET /swan/landscape/device, the
 * recommendations of the landscape device shell (the "landscape" key of data.json) in the swan
 * {errno, data: {sign, modules}} form: the modules whose module_type the request lists
 * (module_type=1,2), or errno 350100 without data when the request's sign is the current one (the
 * client keeps its cache).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

final class SwanLandscape {
    static final int ERRNO_USE_CACHE = 350100;

    private SwanLandscape() {
    }

    static void answer(HttpExchange exchange, Data data) throws IOException {
        Request request = Request.read(exchange);
        JsonObject answer = new JsonObject();
        synchronized (data) {
            JsonObject landscape = data.object("landscape");
            String sign = landscape.get("sign").getAsString();
            if (sign.equals(request.param("sign", ""))) {
                answer.addProperty("errno", ERRNO_USE_CACHE);
            } else {
                List<String> types = Arrays.asList(request.param("module_type", "").split(","));
                JsonArray modules = new JsonArray();
                for (JsonElement module : landscape.getAsJsonArray("modules")) {
                    if (types.contains(module.getAsJsonObject().get("module_type").getAsString())) {
                        modules.add(request.resolve(module));
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("sign", sign);
                result.add("modules", modules);
                answer.addProperty("errno", 0);
                answer.add("data", result);
            }
        }
        NetEndpoints.sendJson(exchange, answer);
    }
}
