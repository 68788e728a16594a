/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/auth/submit,
 * the certification form: the lemma (of the data file, not claimed by another user), the name type
 * (1 to 4), for the mainland (area 11) the face-check key of auth/callback; the user's audit then
 * waits for review (status 1). Result 1, or the error code of the failed check.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AuthSubmit implements Endpoint {
    static final int MAINLAND = 11;
    static final int LEMMA_CLAIMED = 3025;
    static final int PARAM_WRONG = 100000;
    static final int LEMMA_MISSING = 110006;

    @Override
    public String path() {
        return "/app/celebrity/auth/submit";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject record = CelebrityRecords.checked(request, data);
        int area = request.intParam("area", 0);
        int nameType = request.intParam("nameType", 0);
        long lemmaId = request.intParam("lemmaId", 0);
        if (area == MAINLAND && (!record.has("identifyId")
                || !record.get("identifyId").getAsString().equals(request.param("identifyId", "")))) {
            return CelebrityRecords.result(AuthCallback.FACE_CHECK_FAILED);
        }
        if (nameType < 1 || nameType > 4) {
            return CelebrityRecords.result(PARAM_WRONG);
        }
        JsonObject lemma = CelebrityRecords.findLemma(data, lemmaId);
        if (lemma == null) {
            return CelebrityRecords.result(LEMMA_MISSING);
        }
        if (CelebrityRecords.claimedByOther(data, record, lemmaId)) {
            return CelebrityRecords.result(LEMMA_CLAIMED);
        }
        String title = lemma.get("title").getAsString();
        record.add("lemma", CelebrityRecords.lemma(lemmaId, title));
        record.addProperty("nameType", nameType);
        record.getAsJsonObject("celebrity").addProperty("name", name(request.param("data", ""), title));
        JsonObject audit = CelebrityRecords.audit(CelebrityRecords.AUDITING, "审核中", "");
        audit.addProperty("userArea", area);
        record.add("audit", audit);
        return CelebrityRecords.result(1);
    }

    /** The name of the form's identity materials (last then first name), else the lemma's title. */
    private static String name(String form, String fallback) {
        try {
            JsonElement materials = JsonParser.parseString(form).getAsJsonObject().get("identityMaterials");
            if (materials != null && materials.isJsonObject() && materials.getAsJsonObject().has("lastName")) {
                JsonObject names = materials.getAsJsonObject();
                return names.get("lastName").getAsString()
                        + (names.has("firstName") ? names.get("firstName").getAsString() : "");
            }
        } catch (RuntimeException e) {
            // not a form of the app: the lemma's title names the person
        }
        return fallback;
    }
}
