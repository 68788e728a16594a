/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/usercenter/usercenter/home,
 * the "me" tab of the signed-in user (UsercenterHomeV1): the user's profile and counts, the
 * links of the tab and its banner. Signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UsercenterHome implements Endpoint {
    @Override
    public String path() {
        return "/app/usercenter/usercenter/home";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject user = request.resolve(data.user(request)).getAsJsonObject();
        user.remove("bduss");
        user.remove("rewards");
        user.addProperty("_type", "userInfo");
        JsonObject result = request.resolve(data.object("usercenter")).getAsJsonObject();
        JsonArray positions = new JsonArray();
        for (JsonElement position : result.has("adBanner") ? result.getAsJsonArray("adBanner") : new JsonArray()) {
            positions.add(position);
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("_type", "ad");
        banner.add("position33", positions);
        result.add("adBanner", banner);
        result.add("userInfo", user);
        return result;
    }
}
