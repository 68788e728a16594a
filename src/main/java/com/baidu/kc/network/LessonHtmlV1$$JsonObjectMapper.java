/*
 * Maps LessonHtmlV1 objects to and from JSON for LoganSquare. parse creates a new LessonHtmlV1 and
 * passes each field name to parseField. parseField fills the matching member and forwards any name
 * it does not recognise to the LessonBaseV1 mapper. serialize writes this class's members and then
 * has the LessonBaseV1 mapper add the inherited fields inside the same JSON object. Both helper
 * mappers are static and are set in the static block. Each parse, parseField and serialize method
 * first offers the call to the static $ic interceptor and skips its own body when that returns a
 * result.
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

public final class LessonHtmlV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Mapper for the nested cover value, used for both parsing and writing; it is shared by every
     * instance of this mapper.
     */
    public static JsonMapper<ImageV1> COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER;
    /**
     * Receives every field name this mapper does not match, and writes the inherited LessonBaseV1
     * fields during serialize.
     */
    public static JsonMapper<LessonBaseV1> parentObjectMapper;
    /**
     * Interceptor shared by all instances; while it is null, every method runs its own body
     * unchanged.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LessonHtmlV1$$JsonObjectMapper() {
        super();
        // A patch interceptor may take over the constructor body.
        Interceptable interceptable = $ic;
        // Once an interceptor is present, invokeUnInit always runs; the body is handed over, with
        // this instance as thisArg, only when the lowest bit of the returned flag is set.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public LessonHtmlV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result ends the call, and its objValue is returned as the parsed object;
            // a value of another type fails the cast with ClassCastException.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LessonHtmlV1) result.objValue;
            }
        }
        LessonHtmlV1 instance = new LessonHtmlV1();
        // When w() gives null, i0() is called once before the check, so input that has not been
        // advanced yet can still be checked for an object.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // For anything other than START_OBJECT, m0() is called and null is returned, and the
        // instance created above is discarded.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass takes fieldName from v(), calls i0(), lets parseField fill the instance, then
        // calls m0() no matter what parseField read; the loop ends at END_OBJECT. Example:
        // {"title":"A","isTop":1} runs twice, giving title "A" and isTop 1.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(LessonHtmlV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the field was handled elsewhere, and the instance is
        // left as it is.
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        // Names are compared with equals, so matching is exact and case-sensitive; "Title" goes to
        // the parent mapper instead.
        if ("_id".equals(fieldName)) {
            // getValueAsString with a null default stores null for a JSON null or a non-scalar
            // value instead of throwing.
            instance._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.getValueAsString((String) null);
        } else if ("cover".equals(fieldName)) {
            // Replaces the empty ImageV1 set by the field initializer with whatever the ImageV1
            // mapper returns.
            instance.cover = COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("isThumb".equals(fieldName)) {
            // isThumb, isTop, status and thumbCount are all int members and are read through Y().
            instance.isThumb = jsonParser.Y();
        } else if ("isTop".equals(fieldName)) {
            instance.isTop = jsonParser.Y();
        } else if ("lessonId".equals(fieldName)) {
            instance.lessonId = jsonParser.getValueAsString((String) null);
        } else if ("rejectReason".equals(fieldName)) {
            instance.rejectReason = jsonParser.getValueAsString((String) null);
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.Y();
        } else if ("tags".equals(fieldName)) {
            // An array becomes a new list of strings, and null elements are kept as null entries;
            // any other value, JSON null included, sets tags to null and replaces the initial
            // empty list. Example: ["a",null] gives a two-entry list.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<String> arrayList = new ArrayList<>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    arrayList.add(jsonParser.getValueAsString((String) null));
                }
                instance.tags = arrayList;
                // Returning here skips the null assignment meant for non-array values.
                return;
            }
            instance.tags = null;
        } else if ("thumbCount".equals(fieldName)) {
            instance.thumbCount = jsonParser.Y();
        } else if ("time".equals(fieldName)) {
            instance.time = jsonParser.getValueAsString((String) null);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString((String) null);
        } else if ("typeString".equals(fieldName)) {
            instance.typeString = jsonParser.getValueAsString((String) null);
        } else if ("url".equals(fieldName)) {
            instance.url = jsonParser.getValueAsString((String) null);
        } else {
            // Whether an unmatched name is stored or ignored depends only on the LessonBaseV1
            // mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    public void serialize(LessonHtmlV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // Passing false lets a caller put these fields inside an object it opened itself, as this
        // method does for the parent mapper further down.
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // String and object members are written only when non-null, so a null member is left out
        // instead of being written as JSON null.
        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.cover != null) {
            jsonGenerator.d("cover");
            // true makes the ImageV1 mapper emit the cover as a complete nested object after
            // d("cover").
            COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.serialize(object.cover, jsonGenerator, true);
        }
        // int members are always written, so isThumb, isTop, status and thumbCount appear even
        // when they are 0.
        jsonGenerator.writeNumberField("isThumb", object.isThumb);
        jsonGenerator.writeNumberField("isTop", object.isTop);
        if (object.lessonId != null) {
            jsonGenerator.writeStringField("lessonId", object.lessonId);
        }
        if (object.rejectReason != null) {
            jsonGenerator.writeStringField("rejectReason", object.rejectReason);
        }
        jsonGenerator.writeNumberField("status", object.status);
        List<String> list = object.tags;
        if (list != null) {
            jsonGenerator.d("tags");
            jsonGenerator.F();
            for (String str : list) {
                // Null entries are skipped, so a list ["a",null] is written with one element and
                // parses back as a one-entry list.
                if (str != null) {
                    jsonGenerator.k(str);
                }
            }
            jsonGenerator.A();
        }
        jsonGenerator.writeNumberField("thumbCount", object.thumbCount);
        if (object.time != null) {
            jsonGenerator.writeStringField("time", object.time);
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (object.typeString != null) {
            jsonGenerator.writeStringField("typeString", object.typeString);
        }
        if (object.url != null) {
            jsonGenerator.writeStringField("url", object.url);
        }
        // Called with false so the inherited fields go into the same object after this class's
        // fields; it must run before the closing call below.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // The generic overload casts to LessonHtmlV1, so an object of any other type throws
        // ClassCastException.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((LessonHtmlV1) object, fieldName, jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // The same cast rule applies here: a non-LessonHtmlV1 argument throws before anything is
        // written.
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((LessonHtmlV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    static {
        // A patch interceptor may replace the static initialization.
        boolean intercepted = false;
        // An interceptor may install $ic; if it also sets the lowest bit of flags, the mapper
        // fields below are not assigned by this block.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1893914261,
                    "Lcom/baidu/kc/network/LessonHtmlV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1893914261, "Lcom/baidu/kc/network/LessonHtmlV1$$JsonObjectMapper;");
                    intercepted = true;
                }
            }
        }
        if (!intercepted) {
            // LoganSquare.mapperFor returns the registered mapper for each class, and both must be
            // in place before parsing cover or unmatched names.
            parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
            COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImageV1.class);
        }
    }
}
