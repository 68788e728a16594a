/*
 * Converts SecondVideoBanner objects to and from JSON for LoganSquare, using the SecondVideo
 * mapper as a parent. The static initializer fetches that parent mapper unless an installed patch
 * takes over class initialization. parse builds a SecondVideoBanner and feeds each key to the
 * typed parseField, which assigns the 31 fields declared on SecondVideoBanner and passes any other
 * key to the parent. serialize writes those fields and then lets the parent write into the same
 * object. Every method defers to the static $ic interceptor first and runs its own body only when
 * $ic is null or returns null.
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

public final class SecondVideoBanner$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    /**
     * Assigned once by the static initializer and used by parseField's fallback branch and at the
     * end of serialize. If it is left null, both of those calls throw NullPointerException.
     */
    public static JsonMapper<SecondVideo> parentObjectMapper;
    public transient FieldHolder $fh;

    public SecondVideoBanner$$JsonObjectMapper() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            // Only when bit 1 of the flag is set does the patch supply the constructor body,
            // receiving this instance through thisArg.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    static {
        // A patch may install an interceptor and replace the class initializer
        InterceptResult interceptResult;
        // Checked once, when the class is initialized. The interceptor storage is given an id
        // together with this class's JVM type descriptor.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null && (interceptResult = interceptable.invokeClinit(-418908726, "Lcom/baidu/kc/network/SecondVideoBanner$$JsonObjectMapper;")) != null) {
            // A returned interceptor becomes this class's $ic, so every later call on any instance
            // is routed through it first.
            Interceptable interceptor = interceptResult.interceptor;
            if (interceptor != null) {
                $ic = interceptor;
            }
            // With bit 1 of the result flags set, invokePostClinit runs instead and this
            // initializer does not assign parentObjectMapper. With the bit clear, or when no
            // result comes back, the parent mapper is fetched from LoganSquare.
            if ((interceptResult.flags & 1) != 0) {
                interceptable.invokePostClinit(-418908726, "Lcom/baidu/kc/network/SecondVideoBanner$$JsonObjectMapper;");
            } else {
                parentObjectMapper = LoganSquare.mapperFor(SecondVideo.class);
            }
        } else {
            parentObjectMapper = LoganSquare.mapperFor(SecondVideo.class);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(Object obj, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips the forward; otherwise a non-SecondVideoBanner
        // argument fails the cast here.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) == null) {
            parseField((SecondVideoBanner) obj, fieldName, jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // Same forwarding rule as parseField: the interceptor may replace the call, and otherwise
        // the argument must be a SecondVideoBanner.
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            serialize((SecondVideoBanner) obj, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SecondVideoBanner parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jsonParser);
            if (invokeL != null) {
                return (SecondVideoBanner) invokeL.objValue;
            }
        }
        // Constructing the banner first runs the SecondVideo constructor with its own $ic check.
        // The object is dropped if the start check below fails.
        SecondVideoBanner secondVideoBanner = new SecondVideoBanner();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A first token other than START_OBJECT gives one m0() call and a null result, just as in
        // the SecondVideo mapper.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Every key, known or not, is passed to parseField between the second i0() call and m0();
        // the loop ends only when i0() returns END_OBJECT.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(secondVideoBanner, fieldName, jsonParser);
            jsonParser.m0();
        }
        return secondVideoBanner;
    }

    public void parseField(SecondVideoBanner secondVideoBanner, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Matching is the SecondVideo list plus bgColor, and each match writes a field declared on
        // SecondVideoBanner. Those fields hide SecondVideo's fields of the same names, so reading
        // a parsed banner through a SecondVideo-typed reference shows the superclass fields, which
        // this method leaves at null or 0.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, secondVideoBanner, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                secondVideoBanner._id = jsonParser.getValueAsString((String) null);
            } else if ("_type".equals(fieldName)) {
                secondVideoBanner._type = jsonParser.getValueAsString((String) null);
            } else if ("bgColor".equals(fieldName)) {
                secondVideoBanner.bgColor = jsonParser.getValueAsString((String) null);
            } else if ("bjhAppId".equals(fieldName)) {
                secondVideoBanner.bjhAppId = jsonParser.getValueAsString((String) null);
            } else if ("coverPic".equals(fieldName)) {
                secondVideoBanner.coverPic = jsonParser.getValueAsString((String) null);
            } else if ("coverUrl".equals(fieldName)) {
                secondVideoBanner.coverUrl = jsonParser.getValueAsString((String) null);
            } else if ("createUid".equals(fieldName)) {
                secondVideoBanner.createUid = jsonParser.getValueAsString((String) null);
            } else if ("createUk".equals(fieldName)) {
                secondVideoBanner.createUk = jsonParser.getValueAsString((String) null);
            } else if ("createUname".equals(fieldName)) {
                secondVideoBanner.createUname = jsonParser.getValueAsString((String) null);
            } else if ("description".equals(fieldName)) {
                secondVideoBanner.description = jsonParser.getValueAsString((String) null);
            } else if ("entityType".equals(fieldName)) {
                secondVideoBanner.entityType = jsonParser.getValueAsString((String) null);
            } else if ("goodnum".equals(fieldName)) {
                secondVideoBanner.goodnum = jsonParser.Z();
            } else if ("isVertical".equals(fieldName)) {
                secondVideoBanner.isVertical = jsonParser.Y();
            } else if ("lastVersionPassTime".equals(fieldName)) {
                secondVideoBanner.lastVersionPassTime = jsonParser.Y();
            } else if ("mediaId".equals(fieldName)) {
                secondVideoBanner.mediaId = jsonParser.getValueAsString((String) null);
            } else if ("mp4PlayUrl".equals(fieldName)) {
                secondVideoBanner.mp4PlayUrl = jsonParser.getValueAsString((String) null);
            } else if ("platform".equals(fieldName)) {
                secondVideoBanner.platform = jsonParser.getValueAsString((String) null);
            } else if ("playNum".equals(fieldName)) {
                secondVideoBanner.playNum = jsonParser.Z();
            } else if ("playTime".equals(fieldName)) {
                secondVideoBanner.playTime = jsonParser.Z();
            } else if ("ratio".equals(fieldName)) {
                secondVideoBanner.ratio = jsonParser.X();
            } else if ("schema".equals(fieldName)) {
                secondVideoBanner.schema = jsonParser.getValueAsString((String) null);
            } else if ("score".equals(fieldName)) {
                secondVideoBanner.score = jsonParser.Z();
            } else if ("secondId".equals(fieldName)) {
                secondVideoBanner.secondId = jsonParser.Y();
            } else if ("secondKind".equals(fieldName)) {
                secondVideoBanner.secondKind = jsonParser.getValueAsString((String) null);
            } else if ("secondTitle".equals(fieldName)) {
                secondVideoBanner.secondTitle = jsonParser.getValueAsString((String) null);
            } else if ("status".equals(fieldName)) {
                secondVideoBanner.status = jsonParser.Y();
            } else if ("subTitle".equals(fieldName)) {
                secondVideoBanner.subTitle = jsonParser.getValueAsString((String) null);
            } else if ("ugcHeaderImg".equals(fieldName)) {
                secondVideoBanner.ugcHeaderImg = jsonParser.getValueAsString((String) null);
            } else if ("v".equals(fieldName)) {
                secondVideoBanner.v = jsonParser.getValueAsString((String) null);
            } else if ("verticalSrc".equals(fieldName)) {
                secondVideoBanner.verticalSrc = jsonParser.getValueAsString((String) null);
            } else if ("verticalUrl".equals(fieldName)) {
                secondVideoBanner.verticalUrl = jsonParser.getValueAsString((String) null);
            } else {
                // Keys that match none of the names above go to the parent mapper. Every key the
                // SecondVideo mapper recognises is already matched here, so these keys change
                // nothing unless an interceptor acts; for example, a key "extra" passes through
                // both mappers with no assignment.
                parentObjectMapper.parseField(secondVideoBanner, fieldName, jsonParser);
            }
        }
    }

    public void serialize(SecondVideoBanner secondVideoBanner, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // As in the parent mapper, null strings are skipped and the nine numeric fields are always
        // written.
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, secondVideoBanner, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String id = secondVideoBanner._id;
            if (id != null) {
                jsonGenerator.writeStringField("_id", id);
            }
            String type = secondVideoBanner._type;
            if (type != null) {
                jsonGenerator.writeStringField("_type", type);
            }
            String bgColor = secondVideoBanner.bgColor;
            if (bgColor != null) {
                jsonGenerator.writeStringField("bgColor", bgColor);
            }
            String bjhAppId = secondVideoBanner.bjhAppId;
            if (bjhAppId != null) {
                jsonGenerator.writeStringField("bjhAppId", bjhAppId);
            }
            String coverPic = secondVideoBanner.coverPic;
            if (coverPic != null) {
                jsonGenerator.writeStringField("coverPic", coverPic);
            }
            String coverUrl = secondVideoBanner.coverUrl;
            if (coverUrl != null) {
                jsonGenerator.writeStringField("coverUrl", coverUrl);
            }
            String createUid = secondVideoBanner.createUid;
            if (createUid != null) {
                jsonGenerator.writeStringField("createUid", createUid);
            }
            String createUk = secondVideoBanner.createUk;
            if (createUk != null) {
                jsonGenerator.writeStringField("createUk", createUk);
            }
            String createUname = secondVideoBanner.createUname;
            if (createUname != null) {
                jsonGenerator.writeStringField("createUname", createUname);
            }
            String description = secondVideoBanner.description;
            if (description != null) {
                jsonGenerator.writeStringField("description", description);
            }
            String entityType = secondVideoBanner.entityType;
            if (entityType != null) {
                jsonGenerator.writeStringField("entityType", entityType);
            }
            jsonGenerator.writeNumberField("goodnum", secondVideoBanner.goodnum);
            jsonGenerator.writeNumberField("isVertical", secondVideoBanner.isVertical);
            jsonGenerator.writeNumberField("lastVersionPassTime", secondVideoBanner.lastVersionPassTime);
            String mediaId = secondVideoBanner.mediaId;
            if (mediaId != null) {
                jsonGenerator.writeStringField("mediaId", mediaId);
            }
            String mp4PlayUrl = secondVideoBanner.mp4PlayUrl;
            if (mp4PlayUrl != null) {
                jsonGenerator.writeStringField("mp4PlayUrl", mp4PlayUrl);
            }
            String platform = secondVideoBanner.platform;
            if (platform != null) {
                jsonGenerator.writeStringField("platform", platform);
            }
            jsonGenerator.writeNumberField("playNum", secondVideoBanner.playNum);
            jsonGenerator.writeNumberField("playTime", secondVideoBanner.playTime);
            jsonGenerator.writeNumberField("ratio", secondVideoBanner.ratio);
            String schema = secondVideoBanner.schema;
            if (schema != null) {
                jsonGenerator.writeStringField("schema", schema);
            }
            jsonGenerator.writeNumberField("score", secondVideoBanner.score);
            jsonGenerator.writeNumberField("secondId", secondVideoBanner.secondId);
            String secondKind = secondVideoBanner.secondKind;
            if (secondKind != null) {
                jsonGenerator.writeStringField("secondKind", secondKind);
            }
            String secondTitle = secondVideoBanner.secondTitle;
            if (secondTitle != null) {
                jsonGenerator.writeStringField("secondTitle", secondTitle);
            }
            jsonGenerator.writeNumberField("status", secondVideoBanner.status);
            String subTitle = secondVideoBanner.subTitle;
            if (subTitle != null) {
                jsonGenerator.writeStringField("subTitle", subTitle);
            }
            String ugcHeaderImg = secondVideoBanner.ugcHeaderImg;
            if (ugcHeaderImg != null) {
                jsonGenerator.writeStringField("ugcHeaderImg", ugcHeaderImg);
            }
            String v = secondVideoBanner.v;
            if (v != null) {
                jsonGenerator.writeStringField("v", v);
            }
            String verticalSrc = secondVideoBanner.verticalSrc;
            if (verticalSrc != null) {
                jsonGenerator.writeStringField("verticalSrc", verticalSrc);
            }
            String verticalUrl = secondVideoBanner.verticalUrl;
            if (verticalUrl != null) {
                jsonGenerator.writeStringField("verticalUrl", verticalUrl);
            }
            // false keeps the parent from calling G() or C(), so its keys go into the object
            // opened above. It serializes the SecondVideo-declared fields of this same object,
            // which are separate storage from the hiding fields written above.
            parentObjectMapper.serialize(secondVideoBanner, jsonGenerator, false);
            // Comes after the parent call, so the parent's keys are written before C().
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
