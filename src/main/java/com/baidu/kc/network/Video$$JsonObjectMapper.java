/*
 * Converts Video objects to and from JSON for LoganSquare, using a JSON key equal to each public
 * field's name. parse loops over the keys of one object and hands each key to the typed
 * parseField, while serialize writes the fields in a fixed order. The nested celebrity value is
 * passed to a CelebrityBaseInfo mapper that a static field gets when the class initializes. Every
 * entry point first offers the call to the Titan interceptor in $ic and skips the generated body
 * below whenever that call returns a non-null result.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Video$$JsonObjectMapper extends JsonMapper {
    /**
     * Mapper shared by every instance for the nested celebrity value. The static block assigns it
     * on every path except the one where the class-init interceptor reports flag bit 1; on that
     * path the block leaves it unassigned.
     */
    public static JsonMapper<CelebrityBaseInfo> COM_BAIDU_KC_NETWORK_CELEBRITYBASEINFO__JSONOBJECTMAPPER;
    /**
     * Interceptor shared by all instances; while it stays null, every method here runs only its
     * generated body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed interceptor may take over static initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // A non-null result can install an interceptor into $ic before its flags are checked,
            // so later calls in this class go through that interceptor.
            InterceptResult result = interceptable.invokeClinit(-871944766,
                    "Lcom/baidu/kc/network/Video$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 means invokePostClinit runs and the LoganSquare lookup is skipped. The
                // other three paths (no class-init interceptor, null result, bit clear) each look
                // up the mapper normally.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-871944766, "Lcom/baidu/kc/network/Video$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_CELEBRITYBASEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebrityBaseInfo.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_CELEBRITYBASEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebrityBaseInfo.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_CELEBRITYBASEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebrityBaseInfo.class);
        }
    }

    /**
     * The constructor has no body of its own beyond the hook: when invokeUnInit sets bit 1 in the
     * context flag, the interceptor runs a replacement body with this instance as thisArg and the
     * constructor returns early.
     */
    public Video$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Untyped entry point reached through the JsonMapper base; it casts to Video and defers to the
     * typed overload, so any other argument type throws ClassCastException unless the interceptor
     * has already handled the call.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((Video) object, fieldName, jsonParser);
        }
    }

    /**
     * Same pattern for writing: cast to Video, then the typed serialize does the work.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((Video) object, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * Builds a Video, or returns null when the parser is not at START_OBJECT. The Video is
     * constructed before that check, so its constructor, including the default celebrity, runs
     * even on the null path. If w() is null, i0() is called once before the check.
     */
    @Override
    public Video parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Video) result.objValue;
            }
        }
        Video video = new Video();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // m0() is called on the parser before null is returned, so the caller gets null and never
        // a partly filled Video.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass takes the key from v(), calls i0() once more, hands the key to parseField and
        // then calls m0(), until i0() returns END_OBJECT. Unknown keys still go through parseField
        // and m0(). A key that appears twice is assigned twice, so the later value wins.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(video, fieldName, jsonParser);
            jsonParser.m0();
        }
        return video;
    }

    /**
     * Keys are compared exactly and case-sensitively, and a key matching none of these names
     * changes nothing. String fields take c(null) and int fields take Y().
     */
    public void parseField(Video video, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, video, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                video._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                video._type = jsonParser.c((String) null);
            } else if ("celebrity".equals(fieldName)) {
                // Replaces the CelebrityBaseInfo instance that the Video constructor created with
                // whatever the shared mapper's parse returns.
                video.celebrity = COM_BAIDU_KC_NETWORK_CELEBRITYBASEINFO__JSONOBJECTMAPPER.parse(jsonParser);
            } else if ("commentCnt".equals(fieldName)) {
                video.commentCnt = jsonParser.Y();
            } else if ("cover".equals(fieldName)) {
                video.cover = jsonParser.c((String) null);
            } else if ("isSelf".equals(fieldName)) {
                video.isSelf = jsonParser.Y();
            } else if ("playCnt".equals(fieldName)) {
                video.playCnt = jsonParser.Y();
            } else if ("playUrl".equals(fieldName)) {
                video.playUrl = jsonParser.c((String) null);
            } else if ("rejectReason".equals(fieldName)) {
                video.rejectReason = jsonParser.c((String) null);
            } else if ("shareCnt".equals(fieldName)) {
                video.shareCnt = jsonParser.Y();
            } else if ("smallCover".equals(fieldName)) {
                video.smallCover = jsonParser.c((String) null);
            } else if ("thumbsUpCnt".equals(fieldName)) {
                video.thumbsUpCnt = jsonParser.Y();
            } else if ("title".equals(fieldName)) {
                video.title = jsonParser.c((String) null);
            } else if ("videoId".equals(fieldName)) {
                video.videoId = jsonParser.Y();
            } else if ("videoStatus".equals(fieldName)) {
                video.videoStatus = jsonParser.Y();
            }
        }
    }

    /**
     * Writes the fields in the order parseField tests them. Strings and celebrity are written only
     * when non-null, but every int is always written. Example: parsing {"title":"a"} and
     * serializing the result writes title, a celebrity entry (the constructor's default is
     * non-null) and all seven ints as 0.
     */
    public void serialize(Video video, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, video, jsonGenerator, writeStartAndEnd) == null) {
            // G() before the fields and C() after them happen only when writeStartAndEnd is true;
            // without it, just the field calls are made.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String id = video._id;
            if (id != null) {
                jsonGenerator.a("_id", id);
            }
            String type = video._type;
            if (type != null) {
                jsonGenerator.a("_type", type);
            }
            if (video.celebrity != null) {
                // The key is written with d("celebrity") before the nested mapper runs, and that
                // mapper is passed true for writeStartAndEnd.
                jsonGenerator.d("celebrity");
                COM_BAIDU_KC_NETWORK_CELEBRITYBASEINFO__JSONOBJECTMAPPER.serialize(video.celebrity, jsonGenerator, true);
            }
            jsonGenerator.a("commentCnt", video.commentCnt);
            String cover = video.cover;
            if (cover != null) {
                jsonGenerator.a("cover", cover);
            }
            jsonGenerator.a("isSelf", video.isSelf);
            jsonGenerator.a("playCnt", video.playCnt);
            String playUrl = video.playUrl;
            if (playUrl != null) {
                jsonGenerator.a("playUrl", playUrl);
            }
            String rejectReason = video.rejectReason;
            if (rejectReason != null) {
                jsonGenerator.a("rejectReason", rejectReason);
            }
            jsonGenerator.a("shareCnt", video.shareCnt);
            String smallCover = video.smallCover;
            if (smallCover != null) {
                jsonGenerator.a("smallCover", smallCover);
            }
            jsonGenerator.a("thumbsUpCnt", video.thumbsUpCnt);
            String title = video.title;
            if (title != null) {
                jsonGenerator.a("title", title);
            }
            jsonGenerator.a("videoId", video.videoId);
            jsonGenerator.a("videoStatus", video.videoStatus);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
