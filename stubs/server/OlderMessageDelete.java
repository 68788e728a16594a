/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/delmsg of the
 * older API, deletes the signed-in user's message mid. An unknown mid is refused (PARAM_ERR).
 */
package server;

import com.google.gson.JsonObject;

public class OlderMessageDelete implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/delmsg";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        long mid = request.intParam("mid", -1);
        OlderFavorites.of(request, data, "messages").remove(OlderMessages.find(request, data, mid));
        JsonObject result = new JsonObject();
        result.addProperty("mid", mid);
        return result;
    }
}
