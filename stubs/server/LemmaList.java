/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/lemma/list,
 * the lemmas of the data file whose title holds the query (LemmaListV1).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LemmaList implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/lemma/list";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String query = request.param("query", "").trim();
        JsonArray list = new JsonArray();
        for (JsonElement element : data.list("lemmas")) {
            JsonObject lemma = element.getAsJsonObject();
            String title = lemma.get("title").getAsString();
            if (!query.isEmpty() && title.contains(query)) {
                JsonObject detail = new JsonObject();
                detail.addProperty("lemmaId", CelebrityRecords.lemmaId(lemma));
                detail.addProperty("lemmaTitle", title);
                detail.addProperty("lemmaDesc", lemma.has("desc") ? lemma.get("desc").getAsString() : "");
                detail.addProperty("lemmaUrl", lemma.has("link") ? lemma.get("link").getAsString() : "");
                list.add(detail);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }
}
