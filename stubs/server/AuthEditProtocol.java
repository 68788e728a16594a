/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/auth/editprotocol,
 * signs the guarantee letter for editing one's own lemma (name, ID number, face-check key, lemma);
 * result 1, or 100000 when a field is missing.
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
        for (String field : new String[] {"name", "id", "identifyId"}) {
            if (request.param(field, "").isEmpty()) {
                return CelebrityRecords.result(AuthSubmit.PARAM_WRONG);
            }
        }
        record.addProperty("editProtocol", 1);
        return CelebrityRecords.result(1);
    }
}
