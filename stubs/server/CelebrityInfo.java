/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/celebrity/info,
 * the signed-in user's certification state (CelebrityInfoV2): audit status, signed protocols,
 * chosen lemma and the form token tk the certification steps send back.
 */
package server;

public class CelebrityInfo implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/celebrity/info";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        return request.resolve(CelebrityRecords.of(request, data));
    }
}
