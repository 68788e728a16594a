/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/video/delete,
 * removes the video videoId from the data file's list (ret 1); an id it does not hold is refused
 * as the app's INVALID_VIDEO.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CelebrityVideoDelete implements Endpoint {
    static final int INVALID_VIDEO = 300008;

    @Override
    public String path() {
        return "/app/celebrity/video/delete";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String videoId = request.param("videoId", "");
        JsonArray videos = data.list("videos");
        int index = CelebrityVideoFeed.indexOf(videos, videoId);
        if (index < 0) {
            throw new ApiError(INVALID_VIDEO, "无效视频 " + videoId);
        }
        videos.remove(index);
        JsonObject result = new JsonObject();
        result.addProperty("ret", 1);
        return result;
    }
}
