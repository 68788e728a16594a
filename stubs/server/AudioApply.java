/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/audio/apply,
 * the upload grant for a recorded audio (AudioApplyV1): a new media id, the bucket and object key
 * the audio goes to, a multipart upload id and temporary BOS credentials, kept in the data file's
 * audioUploads list. Signed-in users only.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

public class AudioApply implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/audio/apply";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String session = request.requireSession();
        JsonArray uploads = data.list("audioUploads");
        int number = uploads.size() + 1;
        JsonObject grant = new JsonObject();
        grant.addProperty("mediaId", "audio-" + number);
        grant.addProperty("bucket", "baike-audio");
        grant.addProperty("key", "audio/" + Integer.toHexString(session.hashCode()) + "/" + number + ".aac");
        grant.addProperty("uploadId", UUID.randomUUID().toString());
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessKeyId", "ak-" + UUID.randomUUID());
        credentials.addProperty("secretAccessKey", UUID.randomUUID().toString());
        credentials.addProperty("sessionToken", UUID.randomUUID().toString());
        grant.add("session", credentials);
        uploads.add(grant);
        return grant;
    }
}
