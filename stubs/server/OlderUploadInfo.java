/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /wikiapp/second/getuploadmediainfo
 * of the older API, where the signed-in user's next video goes up: a new mediaId, the BOS bucket, the
 * object key and the multipart upload id under it, and session credentials for that upload only.
 * Each answer is kept (older/uploads) so that the submit can check its mediaId. Signed out,
 * USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonObject;

public class OlderUploadInfo implements Endpoint {
    static final String BUCKET = "baike-second-video";

    @Override
    public String path() {
        return "/wikiapp/second/getuploadmediainfo";
    }

    /** The uploads handed out so far, by mediaId. */
    static JsonObject uploads(Data data) {
        JsonObject older = data.object("older");
        if (!older.has("uploads")) {
            older.add("uploads", new JsonObject());
        }
        return older.getAsJsonObject("uploads");
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String uk = data.user(request).get("uk").getAsString();
        JsonObject uploads = uploads(data);
        String mediaId = "media" + (uploads.size() + 1);
        JsonObject upload = new JsonObject();
        upload.addProperty("uk", uk);
        upload.addProperty("bucket", BUCKET);
        upload.addProperty("key", "second/" + uk + "/" + mediaId + ".mp4");
        upload.addProperty("uploadId", mediaId + "-upload");
        upload.addProperty("mediaId", mediaId);
        JsonObject session = new JsonObject();
        session.addProperty("accessKeyId", "ak-" + mediaId);
        session.addProperty("secretAccessKey", "sk-" + mediaId);
        session.addProperty("sessionToken", "token-" + uk + "-" + mediaId);
        upload.add("session", session);
        uploads.add(mediaId, upload);
        return upload;
    }
}
