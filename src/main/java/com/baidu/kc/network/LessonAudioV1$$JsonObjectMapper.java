/*
 * Maps LessonAudioV1 objects to and from JSON through Jackson's streaming parser and generator.
 * parse walks one JSON object and passes each key to the typed parseField, which fills scalar
 * fields, builds the tags list of strings and the pics list through the ImageV1 mapper, and sends
 * keys it does not know to the LessonBaseV1 mapper. serialize writes these fields, each image as
 * its own nested object, and then has the parent mapper add the inherited fields into the same
 * object. Each method checks the static $ic interceptor first and runs its own body only when
 * there is none or it returns null.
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

public final class LessonAudioV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Handles keys this class does not match and writes the inherited fields; like imageV1Mapper,
     * it is assigned in the static block unless bit 1 of the clinit result flags is set.
     */
    public static JsonMapper<LessonBaseV1> parentObjectMapper;
    /**
     * Parses and writes each element of pics; unused unless pics is present.
     */
    public static JsonMapper<ImageV1> imageV1Mapper;
    // Titan hotfix interceptor, set by the runtime when a patch is loaded
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LessonAudioV1$$JsonObjectMapper() {
        super();
        // super() has already run; an installed interceptor that sets bit 1 of context.flag
        // receives this, runs the body itself, and the constructor returns.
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

    @Override
    public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Untyped entry point called through the JsonMapper base type; the cast throws
        // ClassCastException for anything that is not a LessonAudioV1.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) == null) {
            parseField((LessonAudioV1) instance, fieldName, jsonParser);
            return;
        }
    }

    @Override
    public void serialize(Object instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the call was handled and nothing is written here.
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, instance, jsonGenerator, writeStartAndEnd) == null) {
            serialize((LessonAudioV1) instance, jsonGenerator, writeStartAndEnd);
            return;
        }
    }

    @Override
    public LessonAudioV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result replaces the whole parse, and its objValue is returned.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LessonAudioV1) result.objValue;
            }
        }
        LessonAudioV1 instance = new LessonAudioV1();
        // A parser not yet advanced has no current token and is moved to the first one; a nested
        // call arrives already on the start token and is left there.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, JSON null or an array included, is skipped whole and
        // null is returned rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token: take the name, step onto its value, dispatch it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past an object or array value that parseField left unconsumed, so the next key
            // is read correctly; after a scalar, or after the END_ARRAY reached by pics or tags,
            // it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(LessonAudioV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            // Strings come from getValueAsString(null): numbers and booleans become text, JSON
            // null or nested values give null; ints come from getValueAsInt, which yields 0 when
            // no number can be read, so a missing or null audioDuration reads as 0.
            if ("_id".equals(fieldName)) {
                instance._id = jsonParser.getValueAsString(null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.getValueAsString(null);
            } else if ("audioDuration".equals(fieldName)) {
                instance.audioDuration = jsonParser.getValueAsInt();
            } else if ("isThumb".equals(fieldName)) {
                instance.isThumb = jsonParser.getValueAsInt();
            } else if ("isTop".equals(fieldName)) {
                instance.isTop = jsonParser.getValueAsInt();
            } else if ("lessonId".equals(fieldName)) {
                instance.lessonId = jsonParser.getValueAsString(null);
            } else if ("pics".equals(fieldName)) {
                // Each element starts on its own first token and is handed to imageV1Mapper.parse,
                // whose return value is added as it is; any non-array value sets pics to null and
                // replaces the default empty list.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<ImageV1> arrayList1 = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        ArrayList<ImageV1> arrayList2 = arrayList1;
                        arrayList2.add(imageV1Mapper.parse(jsonParser));
                        arrayList1 = arrayList2;
                    }
                    instance.pics = arrayList1;
                    return;
                }
                instance.pics = null;
            } else if ("rejectReason".equals(fieldName)) {
                instance.rejectReason = jsonParser.getValueAsString(null);
            } else if ("status".equals(fieldName)) {
                instance.status = jsonParser.getValueAsInt();
            } else if ("tags".equals(fieldName)) {
                // Same handling as pics but with text elements: ["x", 2] becomes "x", "2", and a
                // non-array value leaves tags null.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        arrayList.add(jsonParser.getValueAsString(null));
                    }
                    instance.tags = arrayList;
                    return;
                }
                instance.tags = null;
            } else if ("thumbCount".equals(fieldName)) {
                instance.thumbCount = jsonParser.getValueAsInt();
            } else if ("time".equals(fieldName)) {
                instance.time = jsonParser.getValueAsString(null);
            } else if ("title".equals(fieldName)) {
                instance.title = jsonParser.getValueAsString(null);
            } else if ("typeString".equals(fieldName)) {
                instance.typeString = jsonParser.getValueAsString(null);
            } else if ("url".equals(fieldName)) {
                instance.url = jsonParser.getValueAsString(null);
            } else {
                // Keys not matched above go to the LessonBaseV1 mapper, which must already be
                // assigned.
                parentObjectMapper.parseField(instance, fieldName, jsonParser);
            }
        }
    }

    public void serialize(LessonAudioV1 instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, instance, jsonGenerator, writeStartAndEnd) == null) {
            // false means the caller has already opened the object, as this method does below for
            // the parent mapper.
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject();
            }
            // Null strings are omitted rather than written as JSON null; parsing the output leaves
            // them null again.
            if (instance._id != null) {
                jsonGenerator.writeStringField("_id", instance._id);
            }
            if (instance._type != null) {
                jsonGenerator.writeStringField("_type", instance._type);
            }
            // int fields are always written, so an unset duration is written as 0.
            jsonGenerator.writeNumberField("audioDuration", instance.audioDuration);
            jsonGenerator.writeNumberField("isThumb", instance.isThumb);
            jsonGenerator.writeNumberField("isTop", instance.isTop);
            if (instance.lessonId != null) {
                jsonGenerator.writeStringField("lessonId", instance.lessonId);
            }
            List<ImageV1> licloudinary_pics = instance.pics;
            if (licloudinary_pics != null) {
                jsonGenerator.writeFieldName("pics");
                jsonGenerator.writeStartArray();
                // Null images are skipped; each non-null image is written with true, so it becomes
                // a complete {...} element of the array.
                for (ImageV1 link : licloudinary_pics) {
                    if (link != null) {
                        imageV1Mapper.serialize(link, jsonGenerator, true);
                    }
                }
                jsonGenerator.writeEndArray();
            }
            if (instance.rejectReason != null) {
                jsonGenerator.writeStringField("rejectReason", instance.rejectReason);
            }
            jsonGenerator.writeNumberField("status", instance.status);
            List<String> lichildren_tags = instance.tags;
            if (lichildren_tags != null) {
                jsonGenerator.writeFieldName("tags");
                jsonGenerator.writeStartArray();
                // Null tags are dropped, so a list of "a" and null is written as ["a"].
                for (String simpleToken : lichildren_tags) {
                    if (simpleToken != null) {
                        jsonGenerator.writeString(simpleToken);
                    }
                }
                jsonGenerator.writeEndArray();
            }
            jsonGenerator.writeNumberField("thumbCount", instance.thumbCount);
            if (instance.time != null) {
                jsonGenerator.writeStringField("time", instance.time);
            }
            if (instance.title != null) {
                jsonGenerator.writeStringField("title", instance.title);
            }
            if (instance.typeString != null) {
                jsonGenerator.writeStringField("typeString", instance.typeString);
            }
            if (instance.url != null) {
                jsonGenerator.writeStringField("url", instance.url);
            }
            // Appends the inherited fields inside the still-open object; false stops the parent
            // mapper from opening or closing one.
            parentObjectMapper.serialize(instance, jsonGenerator, false);
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject();
            }
        }
    }

    static {
        // Static setup: the class-init interceptor may supply $ic before the two mappers are
        // looked up.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1986088220,
                    "Lcom/baidu/kc/network/LessonAudioV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With bit 1 of the flags set only the post-clinit hook runs, and neither mapper
                // field is assigned in this block.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1986088220,
                            "Lcom/baidu/kc/network/LessonAudioV1$$JsonObjectMapper;");
                } else {
                    parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
                    imageV1Mapper = LoganSquare.mapperFor(ImageV1.class);
                }
            } else {
                parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
                imageV1Mapper = LoganSquare.mapperFor(ImageV1.class);
            }
        } else {
            parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
            imageV1Mapper = LoganSquare.mapperFor(ImageV1.class);
        }
    }
}
