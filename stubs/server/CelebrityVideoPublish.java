/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/video/publish,
 * a creator's new video, put first in the data file's video list (ret 1) under the signed-in
 * user's name and avatar, with its page (ItemPage's /page/second) as its schema. Publishing is
 * guarded by the anti-spam signature (AntiSpam.verify).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.TreeMap;

public class CelebrityVideoPublish implements Endpoint {

    @Override
    public String path() {
        return "/app/celebrity/video/publish";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        TreeMap<String, String> form = AntiSpam.form(request, "mediaId", "title", "entityType", "entityId",
                "squareSrc", "horizontalSrc", "verticalSrc", "videoId", "desc", "copyright", "lemmaList");
        AntiSpam.verify(request, data, form);
        JsonObject user = data.user(request);
        String title = form.get("title");
        if (title == null || title.isEmpty()) {
            throw new ApiError(ApiError.PARAM_ERR, "title is empty");
        }
        JsonArray videos = data.list("videos");
        int id = 1;
        for (JsonElement video : videos) {
            id = Math.max(id, video.getAsJsonObject().get("secondId").getAsInt() + 1);
        }
        JsonObject video = new JsonObject();
        video.addProperty("_id", "v" + id);
        video.addProperty("secondId", id);
        video.addProperty("secondTitle", title);
        video.addProperty("schema", "page/second?secondId=" + id);
        video.addProperty("subTitle", form.containsKey("desc") ? form.get("desc") : "");
        video.addProperty("mediaId", form.containsKey("mediaId") ? form.get("mediaId") : "");
        video.addProperty("coverUrl", "static/cover.png");
        video.addProperty("playNum", 0);
        video.addProperty("goodnum", 0);
        video.addProperty("createUname", user.get("uname").getAsString());
        video.addProperty("ugcHeaderImg", user.get("portrait").getAsString());
        JsonArray reordered = new JsonArray();
        reordered.add(video);
        reordered.addAll(videos);
        while (videos.size() > 0) {
            videos.remove(0);
        }
        videos.addAll(reordered);
        JsonObject result = new JsonObject();
        result.addProperty("ret", 1);
        return result;
    }
}
