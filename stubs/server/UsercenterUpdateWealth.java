/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/usercenter/usercenter/updatewealth,
 * adds the signed-in user's granted rewards to the wealth.
 */
package server;

import com.google.gson.JsonObject;

public class UsercenterUpdateWealth implements Endpoint {
    @Override
    public String path() {
        return "/app/usercenter/usercenter/updatewealth";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject user = data.user(request);
        JsonObject rewards = UsercenterTaskReward.rewards(user);
        int pending = rewards.has("pending") ? rewards.get("pending").getAsInt() : 0;
        user.addProperty("wealth", user.get("wealth").getAsLong() + pending);
        rewards.addProperty("pending", 0);
        return new JsonObject();
    }
}
