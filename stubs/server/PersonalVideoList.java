/*
 * Part of the stand-in for the app's servers (see StandInServer): POST
 * /app/celebrity/personal/videolist, one creator's videos (PersonalVideoListV1): the videos of the
 * data file whose owner is "uk" + celebrityId, rn at a time after the one whose id is base, each
 * marked isSelf when the signed-in user is that creator.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PersonalVideoList implements Endpoint {

    @Override
    public String path() {
        return "/app/celebrity/personal/videolist";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String owner = "uk" + request.intParam("celebrityId", -1);
        String self = request.session() == null ? null : data.user(request).get("uk").getAsString();
        JsonArray videos = new JsonArray();
        for (JsonElement video : data.list("videos")) {
            JsonElement videoOwner = video.getAsJsonObject().get("owner");
            if (videoOwner != null && owner.equals(videoOwner.getAsString())) {
                videos.add(video);
            }
        }
        int rn = request.intParam("rn", 10);
        String base = request.param("base", "");
        int from = 0;
        if (!base.isEmpty()) {
            from = CelebrityVideoFeed.indexOf(videos, base);
            if (from < 0) {
                throw new ApiError(ApiError.PARAM_ERR, "no video " + base);
            }
            from++;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < videos.size() && i < from + rn; i++) {
            JsonObject video = CelebrityVideoFeed.video(request.resolve(videos.get(i)).getAsJsonObject());
            video.addProperty("isSelf", owner.equals(self) ? 1 : 0);
            list.add(video);
        }
        JsonObject result = new JsonObject();
        result.add("videoList", list);
        result.addProperty("base", list.size() == 0 ? base
                : list.get(list.size() - 1).getAsJsonObject().get("videoId").getAsString());
        result.addProperty("hasMore", from + list.size() < videos.size() ? 1 : 0);
        return result;
    }
}
