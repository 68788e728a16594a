/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/auth/identitychange,
 * a certified user asks to change the identity shown on the card (a description and its proof
 * pictures); the new identity waits for review. Result 1, 400003 for a user not certified, 100000
 * without a description.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AuthIdentityChange implements Endpoint {
    static final int PASSED = 90;
    static final int NOT_CERTIFIED = 400003;

    @Override
    public String path() {
        return "/app/celebrity/auth/identitychange";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject record = CelebrityRecords.checked(request, data);
        if (record.getAsJsonObject("audit").get("authStatus").getAsInt() != PASSED) {
            return CelebrityRecords.result(NOT_CERTIFIED);
        }
        String description = request.param("identity", "").trim();
        if (description.isEmpty()) {
            return CelebrityRecords.result(AuthSubmit.PARAM_WRONG);
        }
        JsonObject identity = new JsonObject();
        identity.addProperty("description", description);
        try {
            identity.add("materials", JsonParser.parseString(request.param("pics", "[]")).getAsJsonArray());
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PARAM_ERR, "pics is not a list of pictures");
        }
        identity.add("audit", CelebrityRecords.audit(CelebrityRecords.AUDITING, "审核中", ""));
        record.add("identity", identity);
        return CelebrityRecords.result(1);
    }
}
