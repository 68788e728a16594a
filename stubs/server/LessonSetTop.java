/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/lesson/settop,
 * pins (opType "add") or unpins ("cancel") one of the signed-in creator's lessons; another user's
 * lesson or another opType is refused.
 */
package server;

import com.google.gson.JsonObject;

public class LessonSetTop implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/lesson/settop";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonObject lesson = Lessons.find(data, request.param("lessonId", ""));
        if (!uk.equals(lesson.get("owner").getAsString())) {
            throw new ApiError(ApiError.PARAM_ERR, "不能置顶他人的课件");
        }
        String op = request.param("opType", "");
        if (!"add".equals(op) && !"cancel".equals(op)) {
            throw new ApiError(ApiError.PARAM_ERR, "无效操作 " + op);
        }
        Lessons.payload(lesson).addProperty("isTop", "add".equals(op) ? 1 : 0);
        return new JsonObject();
    }
}
