/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/pushbrowsehistory
 * of the older API, records (a JSON array of type, id and url) added first in the signed-in user's
 * browse history, each under a new record id; an earlier record of the same type and id is
 * replaced. Records that are no JSON array are refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class OlderHistoryPush implements Endpoint {
    private int next = 100;

    @Override
    public String path() {
        return "/api/wikiapp/pushbrowsehistory";
    }

    @Override
    public synchronized Object answer(Request request, Data data) throws ApiError {
        JsonArray all = OlderFavorites.of(request, data, "history");
        JsonArray records;
        try {
            records = JsonParser.parseString(request.param("records", "")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(ApiError.PARAM_ERR, "records is no JSON array");
        }
        for (JsonElement element : records) {
            JsonObject pushed = element.getAsJsonObject();
            int type = pushed.get("type").getAsInt();
            String id = pushed.get("id").getAsString();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject old = all.get(i).getAsJsonObject();
                if (old.get("type").getAsInt() == type && id.equals(old.has("lemmaId") ? old.get("lemmaId").getAsString() : null)) {
                    all.remove(i);
                }
            }
            JsonObject record = OlderFavoriteAdd.record(type, id, pushed.get("url").getAsString());
            record.addProperty("lemmaId", id);
            record.addProperty("id", "b" + (next++));
            JsonArray added = new JsonArray();
            added.add(record);
            added.addAll(all);
            while (all.size() > 0) {
                all.remove(0);
            }
            all.addAll(added);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", records.size());
        return result;
    }
}
