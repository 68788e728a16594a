/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/addfavorite of
 * the older API, adds a favourite of this type, id and url first in the signed-in user's list,
 * dated today. A day of history (type 1005, id MMdd) is titled with its date, anything else with
 * its url. One that is a favourite already is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class OlderFavoriteAdd implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/addfavorite";
    }

    /** A record of the older lists for this type, id and url, dated today. */
    static JsonObject record(int type, String id, String url) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("type", type);
        record.addProperty("title", type == 1005 && id.matches("\\d{4}")
                ? Integer.parseInt(id.substring(0, 2)) + "月" + Integer.parseInt(id.substring(2)) + "日" : url);
        record.addProperty("url", url);
        record.addProperty("date", LocalDate.now().toString());
        return record;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonArray all = OlderFavorites.of(request, data, "favorites");
        int type = request.intParam("type", 0);
        String id = request.param("id", "");
        if (OlderFavoriteCheck.indexOf(all, type, id, request.param("url", "")) >= 0) {
            throw new ApiError(ApiError.PARAM_ERR, "a favourite already: " + type + "/" + id);
        }
        JsonArray added = new JsonArray();
        added.add(record(type, id, request.param("url", "")));
        added.addAll(all);
        while (all.size() > 0) {
            all.remove(0);
        }
        all.addAll(added);
        JsonObject result = new JsonObject();
        result.addProperty("isFavorite", true);
        return result;
    }
}
