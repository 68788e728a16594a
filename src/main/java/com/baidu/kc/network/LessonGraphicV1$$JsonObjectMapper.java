/*
 * Maps LessonGraphicV1 objects to and from JSON for LoganSquare, reusing two mappers held in
 * static fields: one for the ImageV1 elements of graphics and one for the LessonBaseV1 parent
 * type. The static initializer first lets the Titan runtime install an interceptor or take over
 * class setup, and only then are those mappers looked up. parse walks the top-level object and
 * passes each key to the typed parseField, which handles the keys it knows and forwards the rest
 * to the parent mapper. serialize writes this class's fields, then the parent mapper's, into the
 * same object.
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
import java.util.ArrayList;
import java.util.List;

public final class LessonGraphicV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Both mapper fields are set once in the static initializer. If a Titan patch takes over class
     * setup, they stay null unless that patch sets them.
     */
    public static JsonMapper<LessonBaseV1> parentObjectMapper;
    public static JsonMapper<ImageV1> COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER;
    // Titan hotfix interceptor; when set, a patch may take over this class's code
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        boolean patchedInit = false;
        // The class-level interceptor is consulted before any default static setup.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1296863890,
                    "Lcom/baidu/kc/network/LessonGraphicV1$$JsonObjectMapper;");
            if (result != null) {
                // A non-null interceptor returned for this class becomes the per-method
                // interceptor used by every method below.
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags means the patch has done its own static setup, so the default
                // mapper lookups below are skipped.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1296863890,
                            "Lcom/baidu/kc/network/LessonGraphicV1$$JsonObjectMapper;");
                    patchedInit = true;
                }
            }
        }
        if (!patchedInit) {
            // LoganSquare returns the mapper for each class, and all instances of this mapper
            // share the two references.
            parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
            COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImageV1.class);
        }
    }

    /**
     * The patch body runs only when an interceptor is installed and sets bit 1 of the flag;
     * otherwise the constructor does nothing beyond super().
     */
    public LessonGraphicV1$$JsonObjectMapper() {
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
            }
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(Object obj, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) != null) {
            return;
        }
        parseField((LessonGraphicV1) obj, fieldName, jsonParser);
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((LessonGraphicV1) obj, jsonGenerator, writeStartAndEnd);
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public LessonGraphicV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LessonGraphicV1) result.objValue;
            }
        }
        LessonGraphicV1 lessonGraphicV1 = new LessonGraphicV1();
        // An unadvanced parser is first moved onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(lessonGraphicV1, fieldName, jsonParser);
                // This skips an object or array value that parseField left unread, so the loop
                // stays on key boundaries.
                jsonParser.skipChildren();
            }
            return lessonGraphicV1;
        }
        // A non-object top-level value, such as null, is skipped and yields null.
        jsonParser.skipChildren();
        return null;
    }

    public void parseField(LessonGraphicV1 lessonGraphicV1, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, lessonGraphicV1, fieldName, jsonParser) != null) {
            return;
        }
        // Keys match exactly. String values become null for a JSON null, and int values become 0
        // for null or non-numeric text, as in "status": "x" storing 0.
        if ("_id".equals(fieldName)) {
            lessonGraphicV1._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            lessonGraphicV1._type = jsonParser.getValueAsString((String) null);
        } else if ("description".equals(fieldName)) {
            lessonGraphicV1.description = jsonParser.getValueAsString((String) null);
        } else if ("graphics".equals(fieldName)) {
            // Each element is parsed by the ImageV1 mapper, which receives the parser positioned
            // on that element's first token. Any non-array value, null included, sets graphics to
            // null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.parse(jsonParser));
                }
                lessonGraphicV1.graphics = arrayList;
            } else {
                lessonGraphicV1.graphics = null;
            }
        } else if ("isThumb".equals(fieldName)) {
            lessonGraphicV1.isThumb = jsonParser.getValueAsInt();
        } else if ("isTop".equals(fieldName)) {
            lessonGraphicV1.isTop = jsonParser.getValueAsInt();
        } else if ("lessonId".equals(fieldName)) {
            lessonGraphicV1.lessonId = jsonParser.getValueAsString((String) null);
        } else if ("rejectReason".equals(fieldName)) {
            lessonGraphicV1.rejectReason = jsonParser.getValueAsString((String) null);
        } else if ("status".equals(fieldName)) {
            lessonGraphicV1.status = jsonParser.getValueAsInt();
        } else if ("tags".equals(fieldName)) {
            // An array gives a new list of element strings, and any other value sets tags to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList tagList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    tagList.add(jsonParser.getValueAsString((String) null));
                }
                lessonGraphicV1.tags = tagList;
            } else {
                lessonGraphicV1.tags = null;
            }
        } else if ("thumbCount".equals(fieldName)) {
            lessonGraphicV1.thumbCount = jsonParser.getValueAsInt();
        } else if ("time".equals(fieldName)) {
            lessonGraphicV1.time = jsonParser.getValueAsString((String) null);
        } else if ("typeString".equals(fieldName)) {
            lessonGraphicV1.typeString = jsonParser.getValueAsString((String) null);
        } else {
            // Keys not matched above go to the LessonBaseV1 mapper. That mapper matches only names
            // already handled here, so such keys end up ignored.
            parentObjectMapper.parseField(lessonGraphicV1, fieldName, jsonParser);
        }
    }

    public void serialize(LessonGraphicV1 lessonGraphicV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, lessonGraphicV1, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // With false, only the fields are written, for a caller that has opened the enclosing
        // object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        String id = lessonGraphicV1._id;
        if (id != null) {
            jsonGenerator.writeStringField("_id", id);
        }
        String type = lessonGraphicV1._type;
        if (type != null) {
            jsonGenerator.writeStringField("_type", type);
        }
        String description = lessonGraphicV1.description;
        if (description != null) {
            jsonGenerator.writeStringField("description", description);
        }
        // Each non-null image is written as a complete object, because the ImageV1 mapper is told
        // to write its own braces. Null images are dropped.
        List<ImageV1> list = lessonGraphicV1.graphics;
        if (list != null) {
            jsonGenerator.writeFieldName("graphics");
            jsonGenerator.writeStartArray();
            for (ImageV1 imageV1 : list) {
                if (imageV1 != null) {
                    COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.serialize(imageV1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // The int fields are written even when zero, while null strings and lists are omitted.
        jsonGenerator.writeNumberField("isThumb", lessonGraphicV1.isThumb);
        jsonGenerator.writeNumberField("isTop", lessonGraphicV1.isTop);
        String lessonId = lessonGraphicV1.lessonId;
        if (lessonId != null) {
            jsonGenerator.writeStringField("lessonId", lessonId);
        }
        String rejectReason = lessonGraphicV1.rejectReason;
        if (rejectReason != null) {
            jsonGenerator.writeStringField("rejectReason", rejectReason);
        }
        jsonGenerator.writeNumberField("status", lessonGraphicV1.status);
        List<String> tagList = lessonGraphicV1.tags;
        if (tagList != null) {
            jsonGenerator.writeFieldName("tags");
            jsonGenerator.writeStartArray();
            // Null tags are dropped, so ["a",null] is written as ["a"].
            for (String tag : tagList) {
                if (tag != null) {
                    jsonGenerator.writeString(tag);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("thumbCount", lessonGraphicV1.thumbCount);
        String time = lessonGraphicV1.time;
        if (time != null) {
            jsonGenerator.writeStringField("time", time);
        }
        String typeString = lessonGraphicV1.typeString;
        if (typeString != null) {
            jsonGenerator.writeStringField("typeString", typeString);
        }
        // The parent mapper gets false, so its fields land inside this object rather than in a new
        // one. It reads the fields declared in LessonBaseV1, not the same-named ones declared in
        // this class.
        parentObjectMapper.serialize(lessonGraphicV1, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
