/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/video/feed,
 * the creators' video feed (VideoFeedV1): rn videos of the data file's list after the one whose id
 * is base (from the start when base is empty), as the app's Video model, with the id of the last
 * one as the next base and hasMore 1 while videos are left; each video carries its creator's
 * name and avatar.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CelebrityVideoFeed implements Endpoint {

    @Override
    public String path() {
        return "/app/celebrity/video/feed";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray videos = data.list("videos");
        int rn = request.intParam("rn", 10);
        if (rn <= 0) {
            throw new ApiError(ApiError.PARAM_ERR, "rn must be positive");
        }
        String base = request.param("base", "");
        int from = 0;
        if (!base.isEmpty()) {
            from = indexOf(videos, base);
            if (from < 0) {
                throw new ApiError(ApiError.PARAM_ERR, "no video " + base);
            }
            from++;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < videos.size() && i < from + rn; i++) {
            list.add(video(request.resolve(videos.get(i)).getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("base", list.size() == 0 ? base
                : list.get(list.size() - 1).getAsJsonObject().get("videoId").getAsString());
        result.addProperty("hasMore", from + list.size() < videos.size() ? 1 : 0);
        return result;
    }

    /** The position of the video with this id in the list, or -1. */
    static int indexOf(JsonArray videos, String videoId) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getAsJsonObject().get("secondId").getAsString().equals(videoId)) {
                return i;
            }
        }
        return -1;
    }

    static JsonObject video(JsonObject source) {
        JsonObject video = new JsonObject();
        video.addProperty("videoId", source.get("secondId").getAsInt());
        video.addProperty("title", source.get("secondTitle").getAsString());
        video.addProperty("cover", source.get("coverUrl").getAsString());
        video.addProperty("playCnt", source.get("playNum").getAsInt());
        video.addProperty("thumbsUpCnt", source.get("goodnum").getAsInt());
        JsonObject celebrity = new JsonObject();
        celebrity.addProperty("name", source.get("createUname").getAsString());
        celebrity.addProperty("avator", source.get("ugcHeaderImg").getAsString());
        video.add("celebrity", celebrity);
        return video;
    }
}
