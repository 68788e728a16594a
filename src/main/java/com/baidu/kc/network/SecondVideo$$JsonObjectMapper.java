/*
 * Converts SecondVideo objects to and from JSON for the LoganSquare library, on top of a
 * Jackson-style parser and generator. parse creates an empty SecondVideo, checks that the input
 * starts an object, and hands each key with the parser to the typed parseField, which assigns the
 * one field with that exact name. serialize writes the fields back under the same key names and in
 * the same order. The untyped parseField and serialize overrides cast their argument and forward
 * to the typed overloads. Every method first offers the call to the static $ic interceptor and
 * runs its own body only when $ic is null or returns null.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Extends the raw JsonMapper type, so the overrides take Object and must cast, while the typed
 * overloads below do the real work.
 */
public final class SecondVideo$$JsonObjectMapper extends JsonMapper {
    /**
     * Static, so one interceptor serves every instance; each method here reads it on every call,
     * which means setting it changes how mappers already created behave. Each method passes its
     * own constant id to it.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SecondVideo$$JsonObjectMapper() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // The patch supplies the body only when bit 1 of the returned flag is set, and it
            // receives this instance through thisArg; with the bit clear the constructor finishes
            // with nothing else to do.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(Object obj, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null result from invokeLLL means the interceptor handled the call, so the cast and
        // forward are skipped. Otherwise a ClassCastException is thrown here if obj is not a
        // SecondVideo.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) == null) {
            parseField((SecondVideo) obj, fieldName, jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // Same pattern as parseField: a non-null interceptor result replaces the typed serialize
        // call, and a non-SecondVideo argument fails the cast.
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            serialize((SecondVideo) obj, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SecondVideo parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // When the interceptor returns a result, its objValue is returned as the parsed object and
        // this method reads nothing from the parser.
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jsonParser);
            if (invokeL != null) {
                return (SecondVideo) invokeL.objValue;
            }
        }
        // Created before the START_OBJECT check, so on the null return below it is simply dropped;
        // its strings start as null and its numbers as 0.
        SecondVideo secondVideo = new SecondVideo();
        // w() is checked twice: if the first call gives null, i0() is called once and w() is then
        // compared with START_OBJECT.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Any other token leads to one m0() call and a null result instead of an object, so
        // callers must be ready for null.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop ends only when i0() returns END_OBJECT. Each pass takes the key from v() before
        // the second i0() call, gives it to parseField, and calls m0() afterwards, so every key
        // reaches parseField whether or not it is recognised.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(secondVideo, fieldName, jsonParser);
            jsonParser.m0();
        }
        return secondVideo;
    }

    public void parseField(SecondVideo secondVideo, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Keys are compared one by one with equals, so matching is case-sensitive: a key such as
        // "Goodnum" matches nothing and changes no field. A key that appears twice is assigned
        // twice, so its last value wins.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, secondVideo, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                // Passing null as the default means a value that yields no string leaves the field
                // null rather than an empty string.
                secondVideo._id = jsonParser.getValueAsString((String) null);
            } else if ("_type".equals(fieldName)) {
                secondVideo._type = jsonParser.getValueAsString((String) null);
            } else if ("bjhAppId".equals(fieldName)) {
                secondVideo.bjhAppId = jsonParser.getValueAsString((String) null);
            } else if ("coverPic".equals(fieldName)) {
                secondVideo.coverPic = jsonParser.getValueAsString((String) null);
            } else if ("coverUrl".equals(fieldName)) {
                secondVideo.coverUrl = jsonParser.getValueAsString((String) null);
            } else if ("createUid".equals(fieldName)) {
                secondVideo.createUid = jsonParser.getValueAsString((String) null);
            } else if ("createUk".equals(fieldName)) {
                secondVideo.createUk = jsonParser.getValueAsString((String) null);
            } else if ("createUname".equals(fieldName)) {
                secondVideo.createUname = jsonParser.getValueAsString((String) null);
            } else if ("description".equals(fieldName)) {
                secondVideo.description = jsonParser.getValueAsString((String) null);
            } else if ("entityType".equals(fieldName)) {
                secondVideo.entityType = jsonParser.getValueAsString((String) null);
            } else if ("goodnum".equals(fieldName)) {
                // The long fields goodnum, playNum, playTime and score are assigned from Z(), the
                // int fields isVertical, lastVersionPassTime, secondId and status from Y(), and
                // the double ratio from X().
                secondVideo.goodnum = jsonParser.Z();
            } else if ("isVertical".equals(fieldName)) {
                secondVideo.isVertical = jsonParser.Y();
            } else if ("lastVersionPassTime".equals(fieldName)) {
                secondVideo.lastVersionPassTime = jsonParser.Y();
            } else if ("mediaId".equals(fieldName)) {
                secondVideo.mediaId = jsonParser.getValueAsString((String) null);
            } else if ("mp4PlayUrl".equals(fieldName)) {
                secondVideo.mp4PlayUrl = jsonParser.getValueAsString((String) null);
            } else if ("platform".equals(fieldName)) {
                secondVideo.platform = jsonParser.getValueAsString((String) null);
            } else if ("playNum".equals(fieldName)) {
                secondVideo.playNum = jsonParser.Z();
            } else if ("playTime".equals(fieldName)) {
                secondVideo.playTime = jsonParser.Z();
            } else if ("ratio".equals(fieldName)) {
                secondVideo.ratio = jsonParser.X();
            } else if ("schema".equals(fieldName)) {
                secondVideo.schema = jsonParser.getValueAsString((String) null);
            } else if ("score".equals(fieldName)) {
                secondVideo.score = jsonParser.Z();
            } else if ("secondId".equals(fieldName)) {
                secondVideo.secondId = jsonParser.Y();
            } else if ("secondKind".equals(fieldName)) {
                secondVideo.secondKind = jsonParser.getValueAsString((String) null);
            } else if ("secondTitle".equals(fieldName)) {
                secondVideo.secondTitle = jsonParser.getValueAsString((String) null);
            } else if ("status".equals(fieldName)) {
                secondVideo.status = jsonParser.Y();
            } else if ("subTitle".equals(fieldName)) {
                secondVideo.subTitle = jsonParser.getValueAsString((String) null);
            } else if ("ugcHeaderImg".equals(fieldName)) {
                secondVideo.ugcHeaderImg = jsonParser.getValueAsString((String) null);
            } else if ("v".equals(fieldName)) {
                secondVideo.v = jsonParser.getValueAsString((String) null);
            } else if ("verticalSrc".equals(fieldName)) {
                secondVideo.verticalSrc = jsonParser.getValueAsString((String) null);
            } else if ("verticalUrl".equals(fieldName)) {
                secondVideo.verticalUrl = jsonParser.getValueAsString((String) null);
            }
        }
    }

    public void serialize(SecondVideo secondVideo, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // String fields are written only when non-null, so an unset string produces no key at all,
        // while the nine numeric fields are always written even if they were never set.
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, secondVideo, jsonGenerator, writeStartAndEnd) == null) {
            // G() before the fields and C() after them are called only when writeStartAndEnd is
            // true. Passing false lets another mapper write these keys inside an object it
            // manages, as the banner mapper's parent call does.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String id = secondVideo._id;
            if (id != null) {
                jsonGenerator.writeStringField("_id", id);
            }
            String type = secondVideo._type;
            if (type != null) {
                jsonGenerator.writeStringField("_type", type);
            }
            String bjhAppId = secondVideo.bjhAppId;
            if (bjhAppId != null) {
                jsonGenerator.writeStringField("bjhAppId", bjhAppId);
            }
            String coverPic = secondVideo.coverPic;
            if (coverPic != null) {
                jsonGenerator.writeStringField("coverPic", coverPic);
            }
            String coverUrl = secondVideo.coverUrl;
            if (coverUrl != null) {
                jsonGenerator.writeStringField("coverUrl", coverUrl);
            }
            String createUid = secondVideo.createUid;
            if (createUid != null) {
                jsonGenerator.writeStringField("createUid", createUid);
            }
            String createUk = secondVideo.createUk;
            if (createUk != null) {
                jsonGenerator.writeStringField("createUk", createUk);
            }
            String createUname = secondVideo.createUname;
            if (createUname != null) {
                jsonGenerator.writeStringField("createUname", createUname);
            }
            String description = secondVideo.description;
            if (description != null) {
                jsonGenerator.writeStringField("description", description);
            }
            String entityType = secondVideo.entityType;
            if (entityType != null) {
                jsonGenerator.writeStringField("entityType", entityType);
            }
            // Example: a SecondVideo with only _id set produces _id, then goodnum, isVertical and
            // lastVersionPassTime as 0, then playNum, playTime, ratio (0.0), score, secondId and
            // status as zeros, interleaved in this order with any non-null strings.
            jsonGenerator.writeNumberField("goodnum", secondVideo.goodnum);
            jsonGenerator.writeNumberField("isVertical", secondVideo.isVertical);
            jsonGenerator.writeNumberField("lastVersionPassTime", secondVideo.lastVersionPassTime);
            String mediaId = secondVideo.mediaId;
            if (mediaId != null) {
                jsonGenerator.writeStringField("mediaId", mediaId);
            }
            String mp4PlayUrl = secondVideo.mp4PlayUrl;
            if (mp4PlayUrl != null) {
                jsonGenerator.writeStringField("mp4PlayUrl", mp4PlayUrl);
            }
            String platform = secondVideo.platform;
            if (platform != null) {
                jsonGenerator.writeStringField("platform", platform);
            }
            jsonGenerator.writeNumberField("playNum", secondVideo.playNum);
            jsonGenerator.writeNumberField("playTime", secondVideo.playTime);
            jsonGenerator.writeNumberField("ratio", secondVideo.ratio);
            String schema = secondVideo.schema;
            if (schema != null) {
                jsonGenerator.writeStringField("schema", schema);
            }
            jsonGenerator.writeNumberField("score", secondVideo.score);
            jsonGenerator.writeNumberField("secondId", secondVideo.secondId);
            String secondKind = secondVideo.secondKind;
            if (secondKind != null) {
                jsonGenerator.writeStringField("secondKind", secondKind);
            }
            String secondTitle = secondVideo.secondTitle;
            if (secondTitle != null) {
                jsonGenerator.writeStringField("secondTitle", secondTitle);
            }
            jsonGenerator.writeNumberField("status", secondVideo.status);
            String subTitle = secondVideo.subTitle;
            if (subTitle != null) {
                jsonGenerator.writeStringField("subTitle", subTitle);
            }
            String ugcHeaderImg = secondVideo.ugcHeaderImg;
            if (ugcHeaderImg != null) {
                jsonGenerator.writeStringField("ugcHeaderImg", ugcHeaderImg);
            }
            String v = secondVideo.v;
            if (v != null) {
                jsonGenerator.writeStringField("v", v);
            }
            String verticalSrc = secondVideo.verticalSrc;
            if (verticalSrc != null) {
                jsonGenerator.writeStringField("verticalSrc", verticalSrc);
            }
            String verticalUrl = secondVideo.verticalUrl;
            if (verticalUrl != null) {
                jsonGenerator.writeStringField("verticalUrl", verticalUrl);
            }
            // Depends on the same flag as the G() call at the top, so the two calls are always
            // made together or not at all.
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
