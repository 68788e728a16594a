/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/celebrity/lesson/
 * createarticle, creategraphic, createaudio, createfile and createfileurl, one instance each:
 * the signed-in user's new lesson goes into the lessons list under review, and the answer is the
 * app's CreateLesson*V1 (result 1 and the toast to show). Text, title or link left empty, or no
 * tag, is refused. createfile's PDF (the multipart part "file", refused when missing or empty), and
 * createaudio's audio (read from the object store under its mediaId, its length from the file), are
 * kept in the data's "uploads" under the lesson's id, and the lesson's url names it (GET /upload/ID,
 * as CommonUploadPic's pictures).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

public class LessonCreate implements Endpoint {
    private final String kind;

    LessonCreate(String kind) {
        this.kind = kind;
    }

    @Override
    public String path() {
        return "/app/celebrity/lesson/" + kind;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        JsonObject payload = new JsonObject();
        switch (kind) {
            case "createarticle":
                payload.addProperty("articleContent", required(request, "articleContent"));
                Lessons.add(request, data, "tplLessonArticleV1", "文章", payload, request.param("contentTag"));
                break;
            case "creategraphic":
                payload.addProperty("description", required(request, "graphicDescription"));
                JsonArray graphics = new JsonArray();
                for (JsonElement photo : JsonParser.parseString(required(request, "graphicPhotos")).getAsJsonArray()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("url", photo.getAsJsonObject().get("src").getAsString());
                    graphics.add(image);
                }
                payload.add("graphics", graphics);
                Lessons.add(request, data, "tplLessonGraphicV1", "图文", payload, request.param("contentTag"));
                break;
            case "createaudio":
                payload.addProperty("title", required(request, "title"));
                byte[] audio = AudioApply.audio(data, required(request, "mediaId"));
                payload.addProperty("audioDuration", AudioApply.seconds(audio));
                String audioId = Lessons.add(request, data, "tplLessonAudioV1", "音频", payload, request.param("contentTags"));
                data.object("uploads").addProperty(audioId, Base64.getEncoder().encodeToString(audio));
                payload.addProperty("url", request.url("upload/" + audioId));
                break;
            case "createfile":
                payload.addProperty("title", required(request, "title"));
                byte[] file = request.part("file");
                if (file == null || file.length == 0) {
                    throw new ApiError(ApiError.PARAM_ERR, "file 不能为空");
                }
                String lessonId = Lessons.add(request, data, "tplLessonPdfV1", "文档", payload, request.param("contentTags"));
                data.object("uploads").addProperty(lessonId, Base64.getEncoder().encodeToString(file));
                payload.addProperty("url", request.url("upload/" + lessonId));
                break;
            default:
                payload.addProperty("title", required(request, "title"));
                payload.addProperty("url", required(request, "fileUrl"));
                Lessons.add(request, data, "tplLessonHtmlV1", "链接", payload, request.param("contentTags"));
                break;
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", 1);
        result.addProperty("toast", "发布成功，审核通过后展示");
        return result;
    }

    private static String required(Request request, String name) throws ApiError {
        String value = request.param(name, "");
        if (value.trim().isEmpty()) {
            throw new ApiError(ApiError.PARAM_ERR, name + " 不能为空");
        }
        return value;
    }
}
