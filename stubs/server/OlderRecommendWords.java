/*
 * Part of the stand-in for the app's servers (see StandInServer): POST
 * /wikiapp/second/recommendlemmas of the older API, the words the recommend screen offers to make a
 * video for: "num" lemmas of the data file (lemmaTitle, lemmaDesc, lemmaId), each call the next
 * ones, going round the list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OlderRecommendWords implements Endpoint {
    private int next;

    @Override
    public String path() {
        return "/wikiapp/second/recommendlemmas";
    }

    @Override
    public synchronized Object answer(Request request, Data data) throws ApiError {
        int num = request.intParam("num", 6);
        JsonArray lemmas = data.list("lemmas");
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(num, lemmas.size()); i++) {
            JsonObject lemma = lemmas.get(next).getAsJsonObject();
            next = (next + 1) % lemmas.size();
            JsonObject word = new JsonObject();
            word.addProperty("lemmaTitle", lemma.get("title").getAsString());
            word.addProperty("lemmaDesc", lemma.get("desc").getAsString());
            word.addProperty("lemmaId", Long.parseLong(lemma.get("_id").getAsString().replaceAll("\\D", "")));
            list.add(word);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }
}
