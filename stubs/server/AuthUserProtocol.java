/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/auth/userprotocol,
 * signs the user protocol (agree=1); result 1, or 3021 when not agreed.
 */
package server;

import com.google.gson.JsonObject;

public class AuthUserProtocol implements Endpoint {
    static final int PROTOCOL_NOT_SIGNED = 3021;

    @Override
    public String path() {
        return "/app/celebrity/auth/userprotocol";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject record = CelebrityRecords.checked(request, data);
        if (request.intParam("agree", 0) != 1) {
            return CelebrityRecords.result(PROTOCOL_NOT_SIGNED);
        }
        record.addProperty("userProtocol", 1);
        return CelebrityRecords.result(1);
    }
}
