/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/searchimage of
 * the older API, the picture search of the show-material screen over older/images of the data file
 * (each a word and a picture): the pictures whose word the query holds, or whose word holds the
 * query, page "page" (from 0) of "pageSize". An empty word is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderImageSearch implements Endpoint {

    @Override
    public String path() {
        return "/api/wikiapp/searchimage";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String query = request.param("word", "").trim();
        if (query.isEmpty()) {
            throw new ApiError(ApiError.PARAM_ERR, "word is empty");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : data.object("older").getAsJsonArray("images")) {
            String word = element.getAsJsonObject().get("word").getAsString();
            if (query.contains(word) || word.contains(query)) {
                JsonObject image = new JsonObject();
                image.add("url", element.getAsJsonObject().get("url"));
                found.add(image);
            }
        }
        int page = request.intParam("page", 0);
        int pageSize = request.intParam("pageSize", 24);
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(Data.page(found, page, pageSize)));
        result.addProperty("hasMore", Data.hasMore(found, page, pageSize));
        return result;
    }
}
