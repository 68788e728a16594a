/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/card/create,
 * the signed-in creator's special card sent for review: avatar, personal title, expertise,
 * achievements and lessons (each a JSON text) become the card's auditInfo with status 1 (under
 * review); the card online stays as it was. A card without an avatar, a title, an expertise, an
 * achievement or three lessons is refused (CreateCardV1 has no fields).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CardCreate implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/card/create";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonObject audit = new JsonObject();
        audit.addProperty("status", 1);
        JsonObject avatar = json(request, "avatar").getAsJsonObject();
        JsonObject personal = json(request, "personal").getAsJsonObject();
        if (!avatar.has("src") || avatar.get("src").getAsString().isEmpty()
                || !personal.has("title") || personal.get("title").getAsString().trim().isEmpty()
                || json(request, "expertise").getAsJsonArray().isEmpty()
                || json(request, "achievement").getAsJsonArray().isEmpty()
                || json(request, "lesson").getAsJsonArray().size() < 3) {
            throw new ApiError(ApiError.PARAM_ERR, "名片内容不完整");
        }
        for (String section : new String[] {"avatar", "personal", "expertise", "achievement", "lesson"}) {
            audit.add(section, json(request, section));
        }
        JsonObject cards = data.object("cards");
        if (!cards.has(uk)) {
            cards.add(uk, new JsonObject());
        }
        cards.getAsJsonObject(uk).add("auditInfo", audit);
        return new JsonObject();
    }

    private static JsonElement json(Request request, String name) throws ApiError {
        try {
            return JsonParser.parseString(request.param(name, ""));
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PARAM_ERR, name + " is not JSON");
        }
    }
}
