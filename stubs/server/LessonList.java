/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/lesson/list,
 * a page of the signed-in creator's lessons (LessonListV1): pinned ones first, then newest first,
 * only those with the tag contentTag when one is given ("全部" or empty is every lesson), from the
 * offset base, rn at a time; with the creator's tags and how many lessons carry each.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

public class LessonList implements Endpoint {
    static final String ALL = "全部";

    @Override
    public String path() {
        return "/app/celebrity/lesson/list";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        String tag = request.param("contentTag", "");
        boolean all = tag.isEmpty() || ALL.equals(tag);
        JsonArray pinned = new JsonArray();
        JsonArray rest = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement element : data.list("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            if (!uk.equals(lesson.get("owner").getAsString())) {
                continue;
            }
            for (JsonElement name : Lessons.payload(lesson).getAsJsonArray("tags")) {
                counts.merge(name.getAsString(), 1, Integer::sum);
            }
            if (all || Lessons.hasTag(lesson, tag)) {
                JsonObject copy = lesson.deepCopy();
                JsonObject payload = Lessons.payload(copy);
                JsonArray thumbs = payload.has("thumbUsers") ? payload.remove("thumbUsers").getAsJsonArray() : new JsonArray();
                payload.addProperty("isThumb", thumbs.contains(new JsonPrimitive(uk)) ? 1 : 0);
                (payload.get("isTop").getAsInt() == 1 ? pinned : rest).add(copy);
            }
        }
        pinned.addAll(rest);
        int from = request.intParam("base", 0);
        int rn = request.intParam("rn", 20);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < pinned.size() && list.size() < rn; i++) {
            list.add(pinned.get(i));
        }
        JsonArray tagList = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject contentTag = new JsonObject();
            contentTag.addProperty("name", count.getKey());
            contentTag.addProperty("count", count.getValue());
            tagList.add(contentTag);
        }
        JsonObject tags = new JsonObject();
        tags.add("tagList", tagList);
        tags.addProperty("selectedTagName", all ? ALL : tag);
        JsonObject answer = new JsonObject();
        answer.addProperty("base", String.valueOf(Math.max(0, from) + list.size()));
        answer.addProperty("hasMore", Math.max(0, from) + list.size() < pinned.size() ? 1 : 0);
        answer.add("contentTagList", tags);
        answer.add("list", request.resolve(list));
        return answer;
    }
}
