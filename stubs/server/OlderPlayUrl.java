/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/getplayurl of
 * the older API, a play link for each media of mediaIds (comma-separated; a video's media is "m"
 * and its secondId), from the videos of older/videos in the data file. Unknown media are left out.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

public class OlderPlayUrl implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/getplayurl";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray list = new JsonArray();
        for (String mediaId : request.param("mediaIds", "").split(",")) {
            for (Map.Entry<String, JsonElement> user : data.object("older").getAsJsonObject("videos").entrySet()) {
                for (JsonElement element : user.getValue().getAsJsonArray()) {
                    JsonObject video = element.getAsJsonObject();
                    if (mediaId.equals("m" + video.get("secondId").getAsString())) {
                        JsonObject play = new JsonObject();
                        play.addProperty("mediaId", mediaId);
                        play.add("playUrl", video.get("playUrl"));
                        list.add(play);
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(list));
        return result;
    }
}
