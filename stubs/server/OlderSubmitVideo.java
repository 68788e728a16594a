/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/second/editsecond of
 * the older API, the video submit form (as query parameters): a video uploaded under a mediaId this
 * server handed the user, a title of at least 6 characters and a JSON array of related lemmas. A new
 * video (secondId 0) joins the user's videos under the next secondId; one of the user's videos gets
 * the new version. Either goes into review (status 2). Answers the secondId. Signed out,
 * USER_NOT_LOGIN; a form that breaks a rule, PARAM_ERR.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class OlderSubmitVideo implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/second/editsecond";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonObject upload = OlderUploadInfo.uploads(data).getAsJsonObject(request.param("mediaId", ""));
        if (upload == null || !upload.get("uk").getAsString().equals(uk)) {
            throw new ApiError(ApiError.PARAM_ERR, "no upload " + request.param("mediaId", ""));
        }
        String title = request.param("secondTitle", "").trim();
        if (title.length() < 6) {
            throw new ApiError(ApiError.PARAM_ERR, "title is shorter than 6");
        }
        JsonArray lemmas;
        try {
            lemmas = JsonParser.parseString(request.param("lemmaList", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PARAM_ERR, "lemmaList is no list");
        }
        if (lemmas.size() == 0) {
            throw new ApiError(ApiError.PARAM_ERR, "no lemma");
        }
        JsonArray videos = OlderMyVideos.of(request, data);
        long secondId = Long.parseLong(request.param("secondId", "0"));
        JsonObject video = null;
        long last = 500;
        for (java.util.Map.Entry<String, JsonElement> user : data.object("older").getAsJsonObject("videos").entrySet()) {
            for (JsonElement element : user.getValue().getAsJsonArray()) {
                last = Math.max(last, element.getAsJsonObject().get("secondId").getAsLong());
            }
        }
        for (JsonElement element : videos) {
            if (element.getAsJsonObject().get("secondId").getAsLong() == secondId) {
                video = element.getAsJsonObject();
            }
        }
        if (video == null) {
            if (secondId != 0) {
                throw new ApiError(ApiError.PARAM_ERR, "no video " + secondId);
            }
            video = new JsonObject();
            video.addProperty("secondId", last + 1);
            video.addProperty("playNum", 0);
            video.addProperty("goodNum", 0);
            video.addProperty("playTime", 0);
            videos.add(video);
        }
        video.addProperty("secondTitle", title);
        video.addProperty("mediaId", upload.get("mediaId").getAsString());
        video.addProperty("coverPicUrl", request.param("coverPic", ""));
        video.addProperty("createType", request.intParam("createType", 0));
        video.addProperty("copyrightInfo", request.param("copyrightInfo", ""));
        video.addProperty("status", 2);
        video.addProperty("versionStatus", 2);
        video.addProperty("statusDesc", "审核中");
        video.add("lemmaList", lemmas);
        JsonObject result = new JsonObject();
        result.addProperty("secondId", video.get("secondId").getAsLong());
        return result;
    }
}
