/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getuserinfo of
 * the older API, the signed-in user: uk, name, avatar, wealth, experience and level, with the
 * user's level and the next one of the data file's older/levels (levelData; only the user's at the
 * top level). Signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderUserInfo implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/user/getuserinfo";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject user = data.user(request);
        int level = user.get("level").getAsInt();
        JsonArray levelData = new JsonArray();
        for (JsonElement element : data.object("older").getAsJsonArray("levels")) {
            int each = element.getAsJsonObject().get("level").getAsInt();
            if (each == level || each == level + 1) {
                levelData.add(element.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("uk", user.get("uk").getAsString());
        result.addProperty("uname", user.get("uname").getAsString());
        result.addProperty("displayName", user.get("uname").getAsString());
        result.add("portraitUrl", request.resolve(user.get("portrait")));
        result.addProperty("wealth", user.get("wealth").getAsLong());
        result.addProperty("experience", user.get("experience").getAsLong());
        result.addProperty("level", level);
        result.add("levelData", levelData);
        return result;
    }
}
