/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getuserhomepage
 * of the older API, a user's home page: the user (uk, name, avatar, number of videos) and page pn
 * (from 0, 10 a page) of their videos, with hasMore. The user is uk of the data file's users (its
 * uk); an unknown uk is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderHomepage implements Endpoint {
    private static final int PAGE_SIZE = 10;

    @Override
    public String path() {
        return "/wikiapp/user/getuserhomepage";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = request.param("uk", "");
        JsonObject user = null;
        for (JsonElement element : data.list("users")) {
            if (element.getAsJsonObject().get("uk").getAsString().equals(uk)) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            throw new ApiError(ApiError.PARAM_ERR, "no user " + uk);
        }
        JsonObject videos = data.object("older").getAsJsonObject("videos");
        JsonArray all = videos.has(uk) ? videos.getAsJsonArray(uk) : new JsonArray();
        int pn = request.intParam("pn", 0);
        JsonObject info = new JsonObject();
        info.addProperty("uk", uk);
        info.addProperty("uname", user.get("uname").getAsString());
        info.add("portraitUrl", request.resolve(user.get("portrait")));
        info.addProperty("onlineSecondNum", String.valueOf(all.size()));
        JsonObject result = new JsonObject();
        result.add("userInfo", info);
        result.add("list", request.resolve(Data.page(all, pn, PAGE_SIZE)));
        result.addProperty("hasMore", Data.hasMore(all, pn, PAGE_SIZE));
        result.addProperty("pn", pn);
        return result;
    }
}
