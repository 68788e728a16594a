/*
 * Part of the stand-in for the app's servers (see StandInServer): GET /swan/related?app_key=, the
 * related mini programs of an app (the "related" key of data.json) for the about page's list,
 * the app itself left out, with the link of the list's "more" entry; an app the data file does not
 * hold has none.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SwanRelated implements Endpoint {
    @Override
    public String path() {
        return "/swan/related";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String appKey = request.param("app_key", "");
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject related = data.object("related").getAsJsonObject(appKey);
        if (related != null) {
            result.addProperty("more_url", related.get("more_url").getAsString());
            for (JsonElement app : related.getAsJsonArray("apps")) {
                if (!appKey.equals(app.getAsJsonObject().get("app_key").getAsString())) {
                    list.add(request.resolve(app));
                }
            }
        }
        result.add("list", list);
        return result;
    }
}
