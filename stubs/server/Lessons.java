/*
 * Part of the stand-in for the app's servers (see StandInServer): the creators' lessons, kept in
 * the data file's lessons list as the app's LessonV1 (the payload under the key its _subType
 * names), newest first, each owned by the uk of the user who published it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class Lessons {
    private Lessons() {
    }

    /** Publishes a lesson of the signed-in user, under review (status 0), and gives its id. */
    static String add(Request request, Data data, String subType, String typeString, JsonObject payload,
                      String tagsJson) throws ApiError {
        JsonObject user = data.user(request);
        JsonArray lessons = data.list("lessons");
        String lessonId = "lesson-" + (lessons.size() + 1) + "-" + Integer.toHexString((int) System.nanoTime());
        payload.addProperty("lessonId", lessonId);
        payload.addProperty("typeString", typeString);
        payload.addProperty("status", 0);
        payload.addProperty("isTop", 0);
        payload.addProperty("isThumb", 0);
        payload.addProperty("thumbCount", 0);
        payload.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        payload.add("tags", tags(tagsJson));
        JsonObject lesson = new JsonObject();
        lesson.addProperty("_subType", subType);
        lesson.addProperty("_id", lessonId);
        lesson.addProperty("_type", "lesson");
        lesson.addProperty("owner", user.get("uk").getAsString());
        lesson.add(subType, payload);
        lessons.asList().add(0, lesson);
        return lessonId;
    }

    /** The tag names of a JSON array of names; an empty or malformed one is refused. */
    static JsonArray tags(String tagsJson) throws ApiError {
        try {
            JsonArray tags = JsonParser.parseString(tagsJson == null ? "" : tagsJson).getAsJsonArray();
            if (tags.size() > 0) {
                return tags;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ApiError(ApiError.PARAM_ERR, "至少需要一个标签");
    }

    static JsonObject payload(JsonObject lesson) {
        return lesson.getAsJsonObject(lesson.get("_subType").getAsString());
    }

    /** The lesson with this id; an id the list does not hold is refused. */
    static JsonObject find(Data data, String lessonId) throws ApiError {
        for (JsonElement lesson : data.list("lessons")) {
            if (lesson.getAsJsonObject().get("_id").getAsString().equals(lessonId)) {
                return lesson.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "无效课件 " + lessonId);
    }

    static boolean hasTag(JsonObject lesson, String tag) {
        for (JsonElement name : payload(lesson).getAsJsonArray("tags")) {
            if (name.getAsString().equals(tag)) {
                return true;
            }
        }
        return false;
    }
}
