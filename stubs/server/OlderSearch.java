/*
 * Part of the stand-in for the app's servers (see StandInServer): the older API's lemma search over
 * the data file's lemmas. POST /api/wikiapp/searchlemma suggests the lemmas whose title holds wd
 * (lemmaTitle, url); POST /api/wikiapp/searchresult lists those whose title or description holds
 * it (with desc and lemmaId). An empty wd is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderSearch implements Endpoint {
    private final boolean results;

    public OlderSearch(boolean results) {
        this.results = results;
    }

    @Override
    public String path() {
        return results ? "/api/wikiapp/searchresult" : "/api/wikiapp/searchlemma";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String word = request.param("wd", "").trim();
        if (word.isEmpty()) {
            throw new ApiError(ApiError.PARAM_ERR, "wd is empty");
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data.list("lemmas")) {
            JsonObject lemma = element.getAsJsonObject();
            String title = lemma.get("title").getAsString();
            String desc = lemma.get("desc").getAsString();
            if (!title.contains(word) && !(results && desc.contains(word))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("lemmaTitle", title);
            row.addProperty("url", lemma.get("link").getAsString());
            if (results) {
                row.addProperty("desc", desc);
                row.addProperty("lemmaId", Long.parseLong(lemma.get("_id").getAsString().replaceAll("\\D", "")));
            }
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }
}
