/*
 * Reads and writes LessonContentTag objects as JSON for LoganSquare. parse walks the top-level
 * object and hands each key to the typed parseField, and serialize writes the non-null fields. The
 * Object-typed overrides cast and forward. The only structured field is type, a list of integers,
 * and each method defers first to the static Titan interceptor, returning early when it gives a
 * non-null result.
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

public final class LessonContentTag$$JsonObjectMapper extends JsonMapper {
    // Titan hotfix interceptor; when set, a patch may take over this class's code
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The patch body runs only when an interceptor is installed and sets bit 1 of the flag;
     * otherwise the constructor does nothing beyond super().
     */
    public LessonContentTag$$JsonObjectMapper() {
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
        if (interceptable != null && interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) != null) {
            return;
        }
        parseField((LessonContentTag) obj, fieldName, jsonParser);
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((LessonContentTag) obj, jsonGenerator, writeStartAndEnd);
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public LessonContentTag parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LessonContentTag) result.objValue;
            }
        }
        LessonContentTag lessonContentTag = new LessonContentTag();
        // A parser not yet advanced has no current token, so it is first moved onto one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(lessonContentTag, fieldName, jsonParser);
                // This skips an object or array value that parseField left unread, keeping the
                // loop aligned on the next key.
                jsonParser.skipChildren();
            }
            return lessonContentTag;
        }
        // A non-object top-level value, JSON null included, is skipped and yields null.
        jsonParser.skipChildren();
        return null;
    }

    public void parseField(LessonContentTag lessonContentTag, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, lessonContentTag, fieldName, jsonParser) != null) {
            return;
        }
        // Keys must match exactly, and unmatched keys leave the object unchanged. String values
        // come from getValueAsString, which returns null for a JSON null.
        if ("_id".equals(fieldName)) {
            lessonContentTag._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            lessonContentTag._type = jsonParser.getValueAsString((String) null);
        } else if ("desc".equals(fieldName)) {
            lessonContentTag.desc = jsonParser.getValueAsString((String) null);
        } else if ("name".equals(fieldName)) {
            lessonContentTag.name = jsonParser.getValueAsString((String) null);
        } else if ("type".equals(fieldName)) {
            // Only an array fills type; any other value, null included, sets it to null. Explicit
            // nulls stay as null elements, and other elements go through getValueAsInt, so
            // [1,null,"2"] becomes [1, null, 2].
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
                }
                lessonContentTag.type = arrayList;
                return;
            }
            lessonContentTag.type = null;
        }
    }

    public void serialize(LessonContentTag lessonContentTag, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, lessonContentTag, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // With false, only the fields are emitted, for a caller that has already opened the
        // enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are omitted rather than written as JSON null.
        String id = lessonContentTag._id;
        if (id != null) {
            jsonGenerator.writeStringField("_id", id);
        }
        String type = lessonContentTag._type;
        if (type != null) {
            jsonGenerator.writeStringField("_type", type);
        }
        String desc = lessonContentTag.desc;
        if (desc != null) {
            jsonGenerator.writeStringField("desc", desc);
        }
        String name = lessonContentTag.name;
        if (name != null) {
            jsonGenerator.writeStringField("name", name);
        }
        List<Integer> list = lessonContentTag.type;
        if (list != null) {
            jsonGenerator.writeFieldName("type");
            jsonGenerator.writeStartArray();
            // Null elements are skipped, so [1, null, 2] is written as [1,2] and the null position
            // is lost on a round trip.
            for (Integer num : list) {
                if (num != null) {
                    jsonGenerator.writeNumber(num.intValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
