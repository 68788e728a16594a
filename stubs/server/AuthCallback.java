/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/auth/callback,
 * takes the key of a passed face check (identifyId) for the mainland certification; result 1 and
 * checkTrueName as asked, or 4008 without a key. The key is kept for auth/submit.
 */
package server;

import com.google.gson.JsonObject;

public class AuthCallback implements Endpoint {
    static final int FACE_CHECK_FAILED = 4008;

    @Override
    public String path() {
        return "/app/celebrity/auth/callback";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject record = CelebrityRecords.checked(request, data);
        String key = request.param("identifyId", "");
        if (key.isEmpty()) {
            return CelebrityRecords.result(FACE_CHECK_FAILED);
        }
        record.addProperty("identifyId", key);
        JsonObject answer = CelebrityRecords.result(1);
        answer.addProperty("checkTrueName", request.intParam("checkTrueName", 0) == 1 ? 1 : 0);
        return answer;
    }
}
