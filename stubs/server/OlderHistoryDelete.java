/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/delbrowsehistory
 * of the older API: all=1 empties the signed-in user's browse history, otherwise the record whose id
 * is member goes; a record that is not there is refused (PARAM_ERR). The answer counts the records
 * deleted.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OlderHistoryDelete implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/delbrowsehistory";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray all = OlderFavorites.of(request, data, "history");
        JsonObject result = new JsonObject();
        if (request.intParam("all", 0) == 1) {
            result.addProperty("count", all.size());
            while (all.size() > 0) {
                all.remove(0);
            }
            return result;
        }
        String member = request.param("member", "");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("id").getAsString().equals(member)) {
                all.remove(i);
                result.addProperty("count", 1);
                return result;
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "no record " + member);
    }
}
