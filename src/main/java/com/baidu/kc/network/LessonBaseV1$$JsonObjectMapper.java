/*
 * Converts LessonBaseV1 objects to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming parser and generator. parse builds a new object and walks the top-level JSON object,
 * handing each key and its value token to the typed parseField. serialize writes the fields back
 * in a fixed order. The Object-typed overrides cast and forward to the typed methods, and every
 * method first asks the static Titan interceptor, whose non-null result replaces the method's own
 * work.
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
import java.util.ArrayList;
import java.util.List;

public final class LessonBaseV1$$JsonObjectMapper extends JsonMapper {
    // Titan hotfix interceptor; when set, a patch may take over this class's code
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When an interceptor is installed and sets bit 1 of the returned flag, the patch's
     * constructor body runs with this object as its receiver; otherwise nothing happens beyond
     * super().
     */
    public LessonBaseV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(Object obj, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null result means a patch handled the call, so the cast-and-forward below is
        // skipped.
        if (interceptable != null && interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) != null) {
            return;
        }
        parseField((LessonBaseV1) obj, fieldName, jsonParser);
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((LessonBaseV1) obj, jsonGenerator, writeStartAndEnd);
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public LessonBaseV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LessonBaseV1) result.objValue;
            }
        }
        LessonBaseV1 lessonBaseV1 = new LessonBaseV1();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first token before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            // Each pass starts on a FIELD_NAME token: the name is read, the parser steps onto the
            // value, and the typed parseField consumes that value.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(lessonBaseV1, fieldName, jsonParser);
                // If the value was an object or array that parseField left unread, such as one
                // under an unknown key, this skips to its closing token so the next nextToken
                // lands on the following key; on a scalar, or on the END_ARRAY left by a consumed
                // array, it does nothing.
                jsonParser.skipChildren();
            }
            return lessonBaseV1;
        }
        // A top-level value that is not an object, such as null or [1,2], is skipped whole, and
        // null is returned instead of an object.
        jsonParser.skipChildren();
        return null;
    }

    public void parseField(LessonBaseV1 lessonBaseV1, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, lessonBaseV1, fieldName, jsonParser) != null) {
            return;
        }
        // Keys match exactly and case-sensitively, and unknown keys leave the object unchanged.
        // getValueAsString gives null for a JSON null or an object or array value, and the text of
        // a number, so "_id": 12 stores "12".
        if ("_id".equals(fieldName)) {
            lessonBaseV1._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            lessonBaseV1._type = jsonParser.getValueAsString((String) null);
        } else if ("isThumb".equals(fieldName)) {
            // getValueAsInt gives 0 for null or non-numeric text and parses numeric text, so
            // "isThumb": "1" stores 1.
            lessonBaseV1.isThumb = jsonParser.getValueAsInt();
        } else if ("isTop".equals(fieldName)) {
            lessonBaseV1.isTop = jsonParser.getValueAsInt();
        } else if ("lessonId".equals(fieldName)) {
            lessonBaseV1.lessonId = jsonParser.getValueAsString((String) null);
        } else if ("rejectReason".equals(fieldName)) {
            lessonBaseV1.rejectReason = jsonParser.getValueAsString((String) null);
        } else if ("status".equals(fieldName)) {
            lessonBaseV1.status = jsonParser.getValueAsInt();
        } else if ("tags".equals(fieldName)) {
            // An array replaces tags with a new list holding each element as a string. Any other
            // value, null included, sets tags to null instead of keeping the constructor's empty
            // list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(jsonParser.getValueAsString((String) null));
                }
                lessonBaseV1.tags = arrayList;
            } else {
                lessonBaseV1.tags = null;
            }
        } else if ("thumbCount".equals(fieldName)) {
            lessonBaseV1.thumbCount = jsonParser.getValueAsInt();
        } else if ("time".equals(fieldName)) {
            lessonBaseV1.time = jsonParser.getValueAsString((String) null);
        } else if ("typeString".equals(fieldName)) {
            lessonBaseV1.typeString = jsonParser.getValueAsString((String) null);
        }
    }

    public void serialize(LessonBaseV1 lessonBaseV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, lessonBaseV1, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // With false, only the fields are written, so a caller such as a subclass mapper can place
        // them inside an object it opened itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out entirely, while the int fields are always written, so a new
        // object still produces isThumb, isTop, status and thumbCount as 0.
        String id = lessonBaseV1._id;
        if (id != null) {
            jsonGenerator.writeStringField("_id", id);
        }
        String type = lessonBaseV1._type;
        if (type != null) {
            jsonGenerator.writeStringField("_type", type);
        }
        jsonGenerator.writeNumberField("isThumb", lessonBaseV1.isThumb);
        jsonGenerator.writeNumberField("isTop", lessonBaseV1.isTop);
        String lessonId = lessonBaseV1.lessonId;
        if (lessonId != null) {
            jsonGenerator.writeStringField("lessonId", lessonId);
        }
        String rejectReason = lessonBaseV1.rejectReason;
        if (rejectReason != null) {
            jsonGenerator.writeStringField("rejectReason", rejectReason);
        }
        jsonGenerator.writeNumberField("status", lessonBaseV1.status);
        List<String> list = lessonBaseV1.tags;
        if (list != null) {
            jsonGenerator.writeFieldName("tags");
            jsonGenerator.writeStartArray();
            // Null tags are dropped, so ["a",null,"b"] is written as ["a","b"] and reads back with
            // two elements.
            for (String tag : list) {
                if (tag != null) {
                    jsonGenerator.writeString(tag);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("thumbCount", lessonBaseV1.thumbCount);
        String time = lessonBaseV1.time;
        if (time != null) {
            jsonGenerator.writeStringField("time", time);
        }
        String typeString = lessonBaseV1.typeString;
        if (typeString != null) {
            jsonGenerator.writeStringField("typeString", typeString);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
