/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/personal/
 * articlegraphic, a page of one creator's lessons other than videos (PersonalArticleGraphicV1),
 * newest first, from the offset base, rn at a time. The creator is the user whose uk is "uk" and
 * the celebrityId; the request must be signed in.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PersonalArticleGraphic implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/personal/articlegraphic";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        data.user(request);
        String owner = "uk" + request.intParam("celebrityId", -1);
        JsonArray lessons = new JsonArray();
        for (JsonElement lesson : data.list("lessons")) {
            JsonObject item = lesson.getAsJsonObject();
            if (owner.equals(item.get("owner").getAsString())
                    && !"tplLessonVideoV1".equals(item.get("_subType").getAsString())) {
                lessons.add(item);
            }
        }
        int from = Math.max(0, request.intParam("base", 0));
        int rn = request.intParam("rn", 20);
        JsonArray page = Data.page(lessons, 0, from + rn);
        JsonArray list = new JsonArray();
        for (int i = from; i < page.size(); i++) {
            list.add(page.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("base", String.valueOf(from + list.size()));
        answer.addProperty("hasMore", from + list.size() < lessons.size() ? 1 : 0);
        answer.add("list", request.resolve(list));
        return answer;
    }
}
