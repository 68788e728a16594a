/*
 * Part of the stand-in for the app's servers (see StandInServer): the lemma words a video is filed
 * under, in the older API, over the data file's lemmas and older/senses (the lemmas that share a
 * title). POST /wikiapp/second/searchmedialemma lists the titles holding wd, a title of several
 * lemmas with lemmaId 0; POST /wikiapp/second/getlemmadisam lists the lemmas of one lemmaTitle.
 * An empty word or title is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderLemmaWords implements Endpoint {
    private final boolean senses;

    public OlderLemmaWords(boolean senses) {
        this.senses = senses;
    }

    @Override
    public String path() {
        return senses ? "/wikiapp/second/getlemmadisam" : "/wikiapp/second/searchmedialemma";
    }

    private static JsonObject word(String title, long id, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("lemmaTitle", title);
        row.addProperty("lemmaId", id);
        row.addProperty("lemmaDesc", desc);
        return row;
    }

    /** The lemmas titled so: those of older/senses, else the one of the lemmas. */
    private static JsonArray lemmasOf(Data data, String title) {
        JsonObject all = data.object("older").getAsJsonObject("senses");
        JsonArray list = new JsonArray();
        if (all.has(title)) {
            for (JsonElement sense : all.getAsJsonArray(title)) {
                JsonObject s = sense.getAsJsonObject();
                list.add(word(title, s.get("lemmaId").getAsLong(), s.get("lemmaDesc").getAsString()));
            }
            return list;
        }
        for (JsonElement element : data.list("lemmas")) {
            JsonObject lemma = element.getAsJsonObject();
            if (lemma.get("title").getAsString().equals(title)) {
                list.add(word(title, Long.parseLong(lemma.get("_id").getAsString().replaceAll("\\D", "")),
                        lemma.get("desc").getAsString()));
            }
        }
        return list;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String word = request.param(senses ? "lemmaTitle" : "wd", "").trim();
        if (word.isEmpty()) {
            throw new ApiError(ApiError.PARAM_ERR, "no word");
        }
        JsonArray list = new JsonArray();
        if (senses) {
            list = lemmasOf(data, word);
        } else {
            for (JsonElement element : data.list("lemmas")) {
                String title = element.getAsJsonObject().get("title").getAsString();
                if (title.contains(word)) {
                    JsonArray lemmas = lemmasOf(data, title);
                    list.add(lemmas.size() > 1 ? word(title, 0, "") : lemmas.get(0));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }
}
