/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/second/list of the
 * older API, the published short videos of the old video tab (older/second of the data file, in
 * rank order): the 10 after lastRank (0 for the first page), and whether more follow.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OlderSecondList implements Endpoint {
    private static final int PAGE_SIZE = 10;

    @Override
    public String path() {
        return "/wikiapp/second/list";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        long lastRank = Long.parseLong(request.param("lastRank", "0"));
        JsonArray after = new JsonArray();
        for (JsonElement video : data.object("older").getAsJsonArray("second")) {
            if (video.getAsJsonObject().get("rank").getAsLong() > lastRank) {
                after.add(video);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(Data.page(after, 0, PAGE_SIZE)));
        result.addProperty("hasMore", Data.hasMore(after, 0, PAGE_SIZE));
        return result;
    }
}
