/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/delfavorite of
 * the older API, removes the signed-in user's favourite of this type and id. One that is not a
 * favourite is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OlderFavoriteDelete implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/delfavorite";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray all = OlderFavorites.of(request, data);
        int type = request.intParam("type", 0);
        String id = request.param("id", "");
        for (int i = 0; i < all.size(); i++) {
            JsonObject favorite = all.get(i).getAsJsonObject();
            if (favorite.get("type").getAsInt() == type && favorite.get("id").getAsString().equals(id)) {
                all.remove(i);
                JsonObject result = new JsonObject();
                result.addProperty("isFavorite", false);
                return result;
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "not a favourite: " + type + "/" + id);
    }
}
