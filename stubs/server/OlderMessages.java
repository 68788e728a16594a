/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getusermsglist
 * of the older API, page pn (from 0, 20 a page) of the signed-in user's messages, newest first,
 * with hasMore, pn and total. Signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderMessages implements Endpoint {
    static final int PAGE_SIZE = 20;

    @Override
    public String path() {
        return "/wikiapp/user/getusermsglist";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray all = OlderFavorites.of(request, data, "messages");
        JsonObject result = OlderFavorites.page(request, all, PAGE_SIZE);
        for (JsonElement message : result.getAsJsonArray("list")) {
            message.getAsJsonObject().remove("content");
        }
        result.addProperty("pn", request.intParam("pn", 0));
        result.addProperty("total", all.size());
        return result;
    }

    /** The signed-in user's message with this id; PARAM_ERR when there is none. */
    static JsonObject find(Request request, Data data, long id) throws ApiError {
        for (JsonElement message : OlderFavorites.of(request, data, "messages")) {
            if (message.getAsJsonObject().get("id").getAsLong() == id) {
                return message.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "no message " + id);
    }
}
