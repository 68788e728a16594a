/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/delfavorite of
 * the older API, removes the signed-in user's favourite of this type and id
 * (of this url, when the id is empty). One that is not a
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
        JsonArray all = OlderFavorites.of(request, data, "favorites");
        int type = request.intParam("type", 0);
        String id = request.param("id", "");
        int index = OlderFavoriteCheck.indexOf(all, type, id, request.param("url", ""));
        if (index >= 0) {
            all.remove(index);
            JsonObject result = new JsonObject();
            result.addProperty("isFavorite", false);
            return result;
        }
        throw new ApiError(ApiError.PARAM_ERR, "not a favourite: " + type + "/" + id);
    }
}
