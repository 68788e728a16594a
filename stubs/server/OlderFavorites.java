/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getfavorite of
 * the older API, page pn (from 0) of ps favourites of the signed-in user, newest first, with
 * hasMore. Signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OlderFavorites implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/user/getfavorite";
    }

    /** A list of the signed-in user in the older API's data (older/NAME/USER-ID of the data file). */
    static JsonArray of(Request request, Data data, String name) throws ApiError {
        String id = data.user(request).get("_id").getAsString();
        JsonObject lists = data.object("older").getAsJsonObject(name);
        if (!lists.has(id)) {
            lists.add(id, new JsonArray());
        }
        return lists.getAsJsonArray(id);
    }

    /** Page pn (from 0) of ps items of a list, with hasMore; a page size of 0 or less is refused. */
    static JsonObject page(Request request, JsonArray all, int ps) throws ApiError {
        int pn = request.intParam("pn", 0);
        if (ps <= 0) {
            throw new ApiError(ApiError.PARAM_ERR, "ps must be positive: " + ps);
        }
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(Data.page(all, pn, ps)));
        result.addProperty("hasMore", Data.hasMore(all, pn, ps));
        return result;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        return page(request, of(request, data, "favorites"), request.intParam("ps", 20));
    }
}
