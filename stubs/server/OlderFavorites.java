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

    /** The favourites of the signed-in user, kept in the data file under older/favorites. */
    static JsonArray of(Request request, Data data) throws ApiError {
        String id = data.user(request).get("_id").getAsString();
        JsonObject favorites = data.object("older").getAsJsonObject("favorites");
        if (!favorites.has(id)) {
            favorites.add(id, new JsonArray());
        }
        return favorites.getAsJsonArray(id);
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray all = of(request, data);
        int pn = request.intParam("pn", 0);
        int ps = request.intParam("ps", 20);
        if (ps <= 0) {
            throw new ApiError(ApiError.PARAM_ERR, "ps must be positive: " + ps);
        }
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(Data.page(all, pn, ps)));
        result.addProperty("hasMore", Data.hasMore(all, pn, ps));
        return result;
    }
}
