/*
 * Part of the stand-in for the app's servers (see StandInServer): GET /swan/topping, the mini-apps
 * the signed-in user topped (the "topping" key of data.json, by user id), newest first;
 * USER_NOT_LOGIN without a session.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SwanTopping implements Endpoint {
    @Override
    public String path() {
        return "/swan/topping";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String userId = data.user(request).get("_id").getAsString();
        JsonArray topped = data.object("topping").getAsJsonArray(userId);
        List<JsonObject> apps = new ArrayList<>();
        if (topped != null) {
            for (JsonElement app : topped) {
                apps.add(app.getAsJsonObject());
            }
        }
        apps.sort(Comparator.comparingLong((JsonObject app) -> app.get("topping_time").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject app : apps) {
            list.add(request.resolve(app));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }
}
