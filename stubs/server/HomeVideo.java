/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/wikihome/home/video,
 * page pn (from 0) of the video tab (HomeVideoV1.secondVideo), newest first as the data file
 * lists them. An empty page ends the list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeVideo implements Endpoint {
    static final int PAGE_SIZE = 8;

    @Override
    public String path() {
        return "/app/wikihome/home/video";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        int pn = request.intParam("pn", 0);
        JsonArray videos = new JsonArray();
        for (JsonElement element : Data.page(data.list("videos"), pn, PAGE_SIZE)) {
            videos.add(HomeIndex.typed(element.getAsJsonObject(), "secondVideo", request));
        }
        JsonObject result = new JsonObject();
        result.add("secondVideo", videos);
        return result;
    }
}
