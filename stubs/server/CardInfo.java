/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/card/info,
 * the signed-in creator's special card (CardInfoV1): the card online (cardInfo) and the version
 * under review (auditInfo), kept in the data file's cards under the user's uk; a user without a
 * card gets neither.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CardInfo implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/card/info";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonObject cards = data.object("cards");
        JsonObject card = cards.has(uk) ? request.resolve(cards.get(uk)).getAsJsonObject() : new JsonObject();
        if (!card.has("cardInfo")) {
            JsonObject blank = new JsonObject();
            blank.addProperty("status", 0);
            for (String section : new String[] {"expertise", "achievement", "lesson"}) {
                blank.add(section, new JsonArray());
            }
            card.add("cardInfo", blank);
        }
        return card;
    }
}
