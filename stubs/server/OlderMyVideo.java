/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getusersecondinfo
 * of the older API, the signed-in user's video secondId (older/videos/UK of the data file): its
 * status, plays and likes, when it was first published (its auditTime once published, else 0), the
 * bottom bar's action (2 withdraw while in review, 0 none while transcoding, else 1 edit) and its
 * latest version. A video that is not the user's is refused (PARAM_ERR); signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderMyVideo implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/user/getusersecondinfo";
    }

    private static long number(JsonObject video, String name) {
        return video.has(name) ? video.get(name).getAsLong() : 0;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String id = request.param("secondId", "");
        for (JsonElement element : OlderMyVideos.of(request, data)) {
            JsonObject video = element.getAsJsonObject();
            if (!video.get("secondId").getAsString().equals(id)) {
                continue;
            }
            long status = video.get("status").getAsLong();
            JsonObject latest = new JsonObject();
            latest.add("versionId", video.get("secondId"));
            for (String name : new String[] {"secondTitle", "lemmaList", "coverPicUrl", "playUrl", "versionStatus", "auditReason"}) {
                if (video.has(name)) {
                    latest.add(name, video.get(name));
                }
            }
            latest.addProperty("mediaId", "m" + id);
            latest.add("versionStatusDesc", video.get("statusDesc"));
            latest.addProperty("createTime", number(video, "createTime"));
            latest.addProperty("auditTime", number(video, "auditTime"));
            JsonObject result = new JsonObject();
            result.add("secondId", video.get("secondId"));
            result.addProperty("status", status);
            result.add("statusDesc", video.get("statusDesc"));
            result.addProperty("playNum", number(video, "playNum"));
            result.addProperty("goodNum", number(video, "goodNum"));
            result.addProperty("firstVersionPassTime", status == 4 || status == 6 ? number(video, "auditTime") : 0);
            result.addProperty("actionType", status == 2 || status == 5 ? 2 : status == 0 || status == 1 ? 0 : 1);
            result.add("latestVersionId", video.get("secondId"));
            result.add("latestVersion", request.resolve(latest));
            return result;
        }
        throw new ApiError(ApiError.PARAM_ERR, "no video " + id);
    }
}
