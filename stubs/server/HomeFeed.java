/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/wikihome/home/feed,
 * page pn (from 0) of the home feed (HomeFeedV1), each item under its template name (tplTaShuo,
 * tplSecondVideo, tplVbaike); a video item carries the video it names. Past the end the answer
 * has no feedList, which ends the feed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class HomeFeed implements Endpoint {
    static final int PAGE_SIZE = 4;

    @Override
    public String path() {
        return "/app/wikihome/home/feed";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        int pn = request.intParam("pn", 0);
        JsonArray feedList = new JsonArray();
        for (JsonElement element : Data.page(data.list("feed"), pn, PAGE_SIZE)) {
            JsonObject source = element.getAsJsonObject();
            String subType = source.get("_subType").getAsString();
            JsonObject body = source;
            if (source.has("video")) {
                body = video(data, source.get("video").getAsString());
            }
            JsonObject item = new JsonObject();
            item.addProperty("_id", source.get("_id").getAsString());
            item.addProperty("_type", "feed");
            item.addProperty("_subType", subType);
            JsonObject typed = HomeIndex.typed(body, subType, request);
            typed.remove("_subType");
            typed.remove("video");
            item.add(subType, typed);
            feedList.add(item);
        }
        JsonObject result = new JsonObject();
        if (feedList.size() > 0) {
            result.add("feedList", feedList);
        }
        return result;
    }

    static JsonObject video(Data data, String id) throws ApiError {
        for (JsonElement element : data.list("videos")) {
            if (id.equals(element.getAsJsonObject().get("_id").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.INTERNAL_ERROR, "feed names a missing video " + id);
    }
}
