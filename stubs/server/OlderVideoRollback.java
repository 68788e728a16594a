/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/second/rollbacksecond
 * of the older API, withdraws the signed-in user's video secondId from review: a video in review
 * (status 2) becomes withdrawn (7). Another status, or a video that is not the user's, is refused
 * (PARAM_ERR); signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderVideoRollback implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/second/rollbacksecond";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String id = request.param("secondId", "");
        for (JsonElement element : OlderMyVideos.of(request, data)) {
            JsonObject video = element.getAsJsonObject();
            if (video.get("secondId").getAsString().equals(id)) {
                if (video.get("status").getAsInt() != 2) {
                    throw new ApiError(ApiError.PARAM_ERR, "video " + id + " is not in review");
                }
                video.addProperty("status", 7);
                video.addProperty("versionStatus", 7);
                video.addProperty("statusDesc", "已撤回");
                JsonObject result = new JsonObject();
                result.addProperty("secondId", video.get("secondId").getAsLong());
                result.addProperty("ret", true);
                return result;
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "no video " + id);
    }
}
