/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/lesson/
 * recommendtag, the content tags a creator may give a lesson (RecommendTagV2): the data file's
 * recommended tags, and the tags of the signed-in user's own lessons, most recent first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

public class LessonRecommendTag implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/lesson/recommendtag";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonArray recommend = data.list("lessonTags");
        Set<String> usedNames = new LinkedHashSet<>();
        for (JsonElement lesson : data.list("lessons")) {
            if (uk.equals(lesson.getAsJsonObject().get("owner").getAsString())) {
                for (JsonElement tag : Lessons.payload(lesson.getAsJsonObject()).getAsJsonArray("tags")) {
                    usedNames.add(tag.getAsString());
                }
            }
        }
        JsonArray used = new JsonArray();
        for (String name : usedNames) {
            JsonObject tag = new JsonObject();
            tag.addProperty("name", name);
            tag.addProperty("desc", "");
            for (JsonElement known : recommend) {
                if (name.equals(known.getAsJsonObject().get("name").getAsString())) {
                    tag = known.getAsJsonObject().deepCopy();
                }
            }
            used.add(tag);
        }
        JsonObject result = new JsonObject();
        result.add("recommend", recommend.deepCopy());
        result.add("used", used);
        return result;
    }
}
