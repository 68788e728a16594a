/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/audio/apply,
 * the upload grant for a recorded audio (AudioApplyV1): a new media id, the bucket and object key
 * the audio goes to, a multipart upload id and temporary BOS credentials, kept in the data file's
 * audioUploads list. Signed-in users only. Once the app has uploaded it, audio() reads the audio
 * back from the BOS stand-in's bucket, and seconds() gives its length from the file's own header
 * (a WAV as the recorder writes it, or AIFF or AU; another format, such as a device's MP3, is 0).
 */
package server;

import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.UUID;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioApply implements Endpoint {
    /** The BOS region the granted bucket is in. */
    private static final String BOS_ENDPOINT = "https://bj.bcebos.com";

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

    /** The audio uploaded under a granted media id; an unknown id or one not uploaded is refused. */
    static byte[] audio(Data data, String mediaId) throws ApiError {
        for (JsonElement element : data.list("audioUploads")) {
            JsonObject grant = element.getAsJsonObject();
            if (mediaId.equals(grant.get("mediaId").getAsString())) {
                JsonObject session = grant.getAsJsonObject("session");
                BosClientConfiguration config = new BosClientConfiguration();
                config.setEndpoint(BOS_ENDPOINT);
                config.setCredentials(new DefaultBceSessionCredentials(session.get("accessKeyId").getAsString(),
                        session.get("secretAccessKey").getAsString(), session.get("sessionToken").getAsString()));
                try {
                    return new BosClient(config).getObjectContent(grant.get("bucket").getAsString(), grant.get("key").getAsString());
                } catch (BceServiceException e) {
                    throw new ApiError(ApiError.PARAM_ERR, "mediaId " + mediaId + " 未上传");
                }
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "mediaId " + mediaId + " 不存在");
    }

    /** The audio's length in whole seconds, rounded, from its frame count and frame rate. */
    static int seconds(byte[] audio) {
        try {
            AudioFileFormat format = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(audio));
            return Math.round(format.getFrameLength() / format.getFormat().getFrameRate());
        } catch (UnsupportedAudioFileException | IOException e) {
            return 0;
        }
    }
}
