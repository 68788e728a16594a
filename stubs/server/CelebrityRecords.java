/*
 * Part of the stand-in for the app's servers (see StandInServer): the certification state of each
 * signed-in user (what celebrity/info answers), kept in memory under the user's session, and the
 * checks that the certification requests share.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class CelebrityRecords {
    /** A form token (tk) that is not the one celebrity/info gave. */
    static final int NOT_VALID_CLIENT = 1008;
    /** Audit status of a submitted certification waiting for review; 90 is passed. */
    static final int AUDITING = 1;

    private CelebrityRecords() {
    }

    /** The signed-in user's record, made on first use: not certified, nothing signed. */
    static JsonObject of(Request request, Data data) throws ApiError {
        String session = request.requireSession();
        JsonObject all = data.object("celebrities");
        if (!all.has(session)) {
            JsonObject record = new JsonObject();
            record.addProperty("tk", UUID.randomUUID().toString());
            record.add("audit", audit(0, "", ""));
            JsonObject celebrity = new JsonObject();
            celebrity.addProperty("name", "");
            record.add("celebrity", celebrity);
            record.add("lemma", lemma(0, ""));
            for (String flag : new String[] {"userProtocol", "editProtocol", "whiteUser", "nameType", "hasCard"}) {
                record.addProperty(flag, 0);
            }
            all.add(session, record);
        }
        return all.getAsJsonObject(session);
    }

    /** The record, once the request's tk is the one its celebrity/info gave. */
    static JsonObject checked(Request request, Data data) throws ApiError {
        JsonObject record = of(request, data);
        if (!record.get("tk").getAsString().equals(request.param("tk", ""))) {
            throw new ApiError(NOT_VALID_CLIENT, "非法客户端请求");
        }
        return record;
    }

    /** The lemma of the data file with this id (its "_id" is "l" and the number), or null. */
    static JsonObject findLemma(Data data, long lemmaId) {
        for (JsonElement lemma : data.list("lemmas")) {
            if (lemmaId(lemma.getAsJsonObject()) == lemmaId) {
                return lemma.getAsJsonObject();
            }
        }
        return null;
    }

    static int lemmaId(JsonObject lemma) {
        return Integer.parseInt(lemma.get("_id").getAsString().substring(1));
    }

    /** Whether a user other than this one has certified as the lemma's person. */
    static boolean claimedByOther(Data data, JsonObject record, long lemmaId) {
        for (Map.Entry<String, JsonElement> other : data.object("celebrities").entrySet()) {
            JsonObject otherRecord = other.getValue().getAsJsonObject();
            if (otherRecord != record && otherRecord.getAsJsonObject("lemma").get("lemmaId").getAsLong() == lemmaId) {
                return true;
            }
        }
        return false;
    }

    static JsonObject audit(int authStatus, String title, String desc) {
        JsonObject audit = new JsonObject();
        audit.addProperty("authStatus", authStatus);
        audit.addProperty("title", title);
        audit.addProperty("desc", desc);
        audit.add("reason", new JsonArray());
        return audit;
    }

    static JsonObject lemma(long lemmaId, String lemmaTitle) {
        JsonObject lemma = new JsonObject();
        lemma.addProperty("lemmaId", lemmaId);
        lemma.addProperty("lemmaTitle", lemmaTitle);
        return lemma;
    }

    /** The answer of the certification steps: 1 done, else an error code the app maps to a message. */
    static JsonObject result(int result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }
}
