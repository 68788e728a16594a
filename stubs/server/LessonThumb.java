/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/thumb/add and
 * thumb/del, one instance each: the signed-in user thumbs a lesson (entityId) up or takes the thumb
 * back; the lesson keeps who did and its count. ret is 1 when the state changed, 0 when it already
 * was so (ThumbAddV1, ThumbDelV1).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class LessonThumb implements Endpoint {
    private final boolean add;

    LessonThumb(boolean add) {
        this.add = add;
    }

    @Override
    public String path() {
        return "/app/celebrity/thumb/" + (add ? "add" : "del");
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonPrimitive uk = new JsonPrimitive(data.user(request).get("uk").getAsString());
        JsonObject payload = Lessons.payload(Lessons.find(data, request.param("entityId", "")));
        if (!payload.has("thumbUsers")) {
            payload.add("thumbUsers", new JsonArray());
        }
        JsonArray users = payload.getAsJsonArray("thumbUsers");
        boolean changed = add ? !users.contains(uk) : users.remove(uk);
        if (add && changed) {
            users.add(uk);
        }
        payload.addProperty("thumbCount", users.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", changed ? 1 : 0);
        return answer;
    }
}
