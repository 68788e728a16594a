/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/usercenter/usercenter/taskreward,
 * the reward of a task (TaskRewordV1) for the signed-in user, id 1 the day's sign-in, id 2 the
 * gongyi task (the sign-in also tells the sparks it brings, where the data file gives some). A
 * reward not yet given today is granted and waits to be claimed through
 * updatewealth; one already given answers 0 (gongyi: 2, "not granted").
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

public class UsercenterTaskReward implements Endpoint {
    static final int TASK_LOGIN = 1;
    static final int TASK_GONGYI = 2;

    @Override
    public String path() {
        return "/app/usercenter/usercenter/taskreward";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject user = data.user(request);
        JsonObject rewards = rewards(user);
        String today = LocalDate.now().toString();
        int id = request.intParam("id", 0);
        String task = id == TASK_LOGIN ? "login" : id == TASK_GONGYI ? "gongyi" : null;
        if (task == null) {
            throw new ApiError(ApiError.PARAM_ERR, "no task " + id);
        }
        boolean due = !today.equals(rewards.has(task) ? rewards.get(task).getAsString() : null);
        JsonObject given = data.object("tasks").getAsJsonObject(task);
        int value = due ? given.get("value").getAsInt() : 0;
        if (due) {
            rewards.addProperty(task, today);
            rewards.addProperty("pending", (rewards.has("pending") ? rewards.get("pending").getAsInt() : 0) + value);
        }
        JsonObject result = new JsonObject();
        if (id == TASK_LOGIN) {
            result.addProperty("loginReward", due ? 1 : 0);
            result.addProperty("loginRewardValue", value);
            // the sign-in's extra rewards of the data file (sparks, hello-earth water), told apart
            extra(result, given, "spark", due);
            extra(result, given, "helloEarth", due);
        } else {
            result.addProperty("gongyiReward", due ? 1 : 2);
        }
        return result;
    }

    private static void extra(JsonObject result, JsonObject given, String kind, boolean due) {
        boolean granted = due && given.has(kind);
        result.addProperty(kind + "Reward", granted ? 1 : 0);
        result.addProperty(kind + "RewardValue", granted ? given.get(kind).getAsInt() : 0);
    }

    static JsonObject rewards(JsonObject user) {
        if (!user.has("rewards")) {
            user.add("rewards", new JsonObject());
        }
        return user.getAsJsonObject("rewards");
    }
}
