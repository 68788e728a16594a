/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/common/uploadpic,
 * a picture of the certification forms and card editors uploaded as the multipart part "file".
 * The picture's size is read from its bytes and the upload kept in the data's "pictures" under a
 * new id; the answer names it (id, source, URL) with that size. A part that is no picture is refused.
 * GET /upload/ID (the URL it names) gives the picture back as it was sent (kept in the data's "uploads").
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

public class CommonUploadPic implements Endpoint {
    @Override
    public String path() {
        return "/app/celebrity/common/uploadpic";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        request.requireSession();
        byte[] file = request.part("file");
        BufferedImage image = null;
        try {
            image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            // not a picture: refused below
        }
        if (image == null) {
            throw new ApiError(ApiError.PARAM_ERR, "file is not a picture");
        }
        JsonObject pictures = data.object("pictures");
        String id = "pic" + (pictures.size() + 1);
        JsonObject picture = new JsonObject();
        picture.addProperty("picId", id);
        picture.addProperty("picSrc", "upload/" + id);
        picture.addProperty("picUrl", request.url("upload/" + id));
        picture.addProperty("originWidth", image.getWidth());
        picture.addProperty("originHeight", image.getHeight());
        picture.addProperty("sensitive", request.intParam("sensitive", 0));
        picture.addProperty("bytes", file.length);
        pictures.add(id, picture);
        data.object("uploads").addProperty(id, Base64.getEncoder().encodeToString(file));
        return picture;
    }

    /** The file an upload kept (a picture, or a lesson's PDF), for a GET of the URL it was named by; null for another path. */
    static byte[] file(Data data, String path) {
        if (!path.startsWith("/upload/")) {
            return null;
        }
        JsonElement file = data.object("uploads").get(path.substring("/upload/".length()));
        return file == null ? null : Base64.getDecoder().decode(file.getAsString());
    }
}
