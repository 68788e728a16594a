/*
 * Maps LessonListV1 to and from JSON for LoganSquare. parse walks a JSON object field by field.
 * parseField fills base, contentTagList, hasMore and list, and parses list by calling the LessonV1
 * mapper once per array element. serialize writes the same members and hands nested values to the
 * ContentTagListV1 and LessonV1 mappers, which the static block sets. Each parse, parseField and
 * serialize method first gives the static $ic interceptor the chance to handle the call.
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

public final class LessonListV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Shared mapper for the nested contentTagList object, used when parsing and when writing.
     */
    public static JsonMapper<ContentTagListV1> COM_BAIDU_KC_NETWORK_CONTENTTAGLISTV1__JSONOBJECTMAPPER;
    /**
     * Shared mapper applied to each element of the list array, in both directions.
     */
    public static JsonMapper<LessonV1> COM_BAIDU_KC_NETWORK_LESSONV1__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LessonListV1$$JsonObjectMapper() {
        super();
        // A patch interceptor may take over the constructor body.
        Interceptable interceptable = $ic;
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
    public LessonListV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result is returned as the parsed page, and the JSON is not
            // read here.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LessonListV1) result.objValue;
            }
        }
        LessonListV1 instance = new LessonListV1();
        // The token checks mirror the lesson mapper: when w() gives null, i0() is called once;
        // anything other than START_OBJECT leads to m0() and a null return.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Example: {"hasMore":1,"list":[{},{}]} sets hasMore to 1 and list to the two values the
        // LessonV1 mapper returns; m0() follows each field.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(LessonListV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        // No branch matches other names, so unknown fields leave the instance unchanged.
        if ("base".equals(fieldName)) {
            instance.base = jsonParser.getValueAsString((String) null);
        } else if ("contentTagList".equals(fieldName)) {
            instance.contentTagList = COM_BAIDU_KC_NETWORK_CONTENTTAGLISTV1__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("hasMore".equals(fieldName)) {
            // hasMore is an int read through Y(), not a boolean.
            instance.hasMore = jsonParser.Y();
        } else if ("list".equals(fieldName)) {
            // An empty array gives an empty list rather than null. Each element is added exactly
            // as the LessonV1 mapper returns it.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<LessonV1> arrayList = new ArrayList<>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_BAIDU_KC_NETWORK_LESSONV1__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.list = arrayList;
                return;
            }
            // Any value that is not an array, JSON null included, leaves list null.
            instance.list = null;
        }
    }

    public void serialize(LessonListV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // base and contentTagList are written only when non-null.
        if (object.base != null) {
            jsonGenerator.writeStringField("base", object.base);
        }
        if (object.contentTagList != null) {
            jsonGenerator.d("contentTagList");
            COM_BAIDU_KC_NETWORK_CONTENTTAGLISTV1__JSONOBJECTMAPPER.serialize(object.contentTagList, jsonGenerator, true);
        }
        // hasMore is always written, even as 0.
        jsonGenerator.writeNumberField("hasMore", object.hasMore);
        List<LessonV1> list = object.list;
        if (list != null) {
            jsonGenerator.d("list");
            jsonGenerator.F();
            for (LessonV1 lessonV1 : list) {
                // Null elements are skipped; each other element is written as its own nested
                // object because true is passed.
                if (lessonV1 != null) {
                    COM_BAIDU_KC_NETWORK_LESSONV1__JSONOBJECTMAPPER.serialize(lessonV1, jsonGenerator, true);
                }
            }
            // F() before the loop and A() after it both run even for an empty list.
            jsonGenerator.A();
        }
        // There is no parent mapper to call here, so closing follows the list directly.
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // The cast means a non-LessonListV1 argument throws ClassCastException.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((LessonListV1) object, fieldName, jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // The same cast applies: only LessonListV1 objects reach the typed serialize.
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((LessonListV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    static {
        // A patch interceptor may replace the static initialization.
        boolean intercepted = false;
        // When the interceptor result sets the lowest bit of flags, this block leaves both mapper
        // fields unassigned.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1121671592,
                    "Lcom/baidu/kc/network/LessonListV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1121671592, "Lcom/baidu/kc/network/LessonListV1$$JsonObjectMapper;");
                    intercepted = true;
                }
            }
        }
        if (!intercepted) {
            // Both mappers are looked up through LoganSquare.mapperFor when the class is
            // initialised.
            COM_BAIDU_KC_NETWORK_CONTENTTAGLISTV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContentTagListV1.class);
            COM_BAIDU_KC_NETWORK_LESSONV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonV1.class);
        }
    }
}
