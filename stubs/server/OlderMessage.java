/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/user/getusermsginfo
 * of the older API, the signed-in user's message mid (title, content, createTime), which is read
 * from then on (status 1). An unknown mid is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonObject;

public class OlderMessage implements Endpoint {
    @Override
    public String path() {
        return "/wikiapp/user/getusermsginfo";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject message = OlderMessages.find(request, data, request.intParam("mid", -1));
        message.addProperty("status", 1);
        JsonObject result = new JsonObject();
        result.add("title", message.get("title"));
        result.add("content", message.get("content"));
        result.add("createTime", message.get("createTime"));
        return result;
    }
}
