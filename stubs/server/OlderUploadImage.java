/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /api/wikiapp/uploadimage of the
 * older API, a picture (the multipart part "file") kept in the data's "pictures" under a new id; the
 * answer is its URL. A part that is no picture is refused (PARAM_ERR); signed out, USER_NOT_LOGIN.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class OlderUploadImage implements Endpoint {
    @Override
    public String path() {
        return "/api/wikiapp/uploadimage";
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        request.requireSession();
        byte[] file = request.part("file");
        try {
            if (file == null || ImageIO.read(new ByteArrayInputStream(file)) == null) {
                throw new ApiError(ApiError.PARAM_ERR, "file is not a picture");
            }
        } catch (IOException e) {
            throw new ApiError(ApiError.PARAM_ERR, "file is not a picture");
        }
        JsonObject pictures = data.object("pictures");
        String id = "pic" + (pictures.size() + 1);
        JsonObject picture = new JsonObject();
        picture.addProperty("url", request.url("upload/" + id));
        pictures.add(id, picture);
        return picture;
    }
}
