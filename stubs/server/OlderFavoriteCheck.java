/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/checkfavorite of
 * the older API, whether the signed-in user has a favourite of this type and id
 * (of this url, when the id is empty). Signed out,
 * USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OlderFavoriteCheck implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/checkfavorite";
    }

    /** The index of the favourite of this type and id (of this url, when the id is empty) in the list, or -1. */
    static int indexOf(JsonArray all, int type, String id, String url) {
        for (int i = 0; i < all.size(); i++) {
            JsonObject favorite = all.get(i).getAsJsonObject();
            if (favorite.get("type").getAsInt() == type && (id.isEmpty()
                    ? favorite.get("url").getAsString().equals(url) : favorite.get("id").getAsString().equals(id))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray all = OlderFavorites.of(request, data, "favorites");
        JsonObject result = new JsonObject();
        result.addProperty("isFavorite", indexOf(all, request.intParam("type", 0), request.param("id", ""), request.param("url", "")) >= 0);
        return result;
    }
}
