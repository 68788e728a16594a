/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getusersecondlist
 * of the older API, page pn (from 0, 10 a page) of the signed-in user's videos (older/videos/UK of
 * the data file), those of one review status when status is given ("" for all), with hasMore, pn
 * and the number of them in all. Signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderMyVideos implements Endpoint {
    private static final int PAGE_SIZE = 10;

    @Override
    public String path() {
        return "/wikiapp/user/getusersecondlist";
    }

    /** The signed-in user's videos. */
    static JsonArray of(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonObject videos = data.object("older").getAsJsonObject("videos");
        if (!videos.has(uk)) {
            videos.add(uk, new JsonArray());
        }
        return videos.getAsJsonArray(uk);
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String status = request.param("status", "");
        JsonArray chosen = new JsonArray();
        for (JsonElement video : of(request, data)) {
            if (status.isEmpty() || video.getAsJsonObject().get("status").getAsString().equals(status)) {
                chosen.add(video);
            }
        }
        int pn = request.intParam("pn", 0);
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(Data.page(chosen, pn, PAGE_SIZE)));
        result.addProperty("hasMore", Data.hasMore(chosen, pn, PAGE_SIZE));
        result.addProperty("pn", pn);
        result.addProperty("total", chosen.size());
        return result;
    }
}
