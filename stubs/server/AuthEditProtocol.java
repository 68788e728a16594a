/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/auth/editprotocol,
 * signs the guarantee letter for editing one's own lemma (name, ID number, lemma, and for a user
 * certified on the mainland the key of a new face check); result 1, 100000 when name or ID number
 * is missing, 4008 without the face-check key.
 */
package server;

import com.google.gson.JsonObject;

public class AuthEditProtocol implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/auth/editprotocol";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject record = CelebrityRecords.checked(request, data);
        for (String field : new String[] {"name", "id"}) {
            if (request.param(field, "").isEmpty()) {
                return CelebrityRecords.result(AuthSubmit.PARAM_WRONG);
            }
        }
        JsonObject audit = record.getAsJsonObject("audit");
        if (audit.has("userArea") && audit.get("userArea").getAsInt() == AuthSubmit.MAINLAND
                && request.param("identifyId", "").isEmpty()) {
            return CelebrityRecords.result(AuthCallback.FACE_CHECK_FAILED);
        }
        record.addProperty("editProtocol", 1);
        return CelebrityRecords.result(1);
    }
}
