/*
 * Converts PersonalVideoListV1 objects to and from JSON as a LoganSquare JsonMapper built on
 * Jackson's streaming parser and generator. parse checks that the input is an object, then hands
 * each key, with the parser on its value, to parseField. parseField fills base, hasMore and
 * videoList, and passes each array element to the Video mapper held in a static field. serialize
 * writes the same three keys back. Each method first offers the call to the Titan interceptor in
 * $ic, and runs its own body when no interceptor is installed or the interceptor returns nothing.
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

public final class PersonalVideoListV1$$JsonObjectMapper extends JsonMapper {

    /**
     * Mapper for nested Video elements. It is resolved once in the static initializer and shared
     * by every instance's parseField and serialize.
     */
    public static JsonMapper<Video> COM_BAIDU_KC_NETWORK_VIDEO__JSONOBJECTMAPPER;
    /**
     * Set by the static initializer only when the patch runtime hands back an interceptor. While
     * it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over the static initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-594944407,
                    "Lcom/baidu/kc/network/PersonalVideoListV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When flag bit 1 is set, the patch's post-init step runs instead, and this block
                // does not assign the Video mapper field.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-594944407,
                            "Lcom/baidu/kc/network/PersonalVideoListV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_VIDEO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Video.class);
                }
            } else {
                // With no patch result, or with no interceptor at all, the Video mapper comes
                // straight from LoganSquare's registry.
                COM_BAIDU_KC_NETWORK_VIDEO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Video.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_VIDEO__JSONOBJECTMAPPER = LoganSquare.mapperFor(Video.class);
        }
    }

    public PersonalVideoListV1$$JsonObjectMapper() {
        super();
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // Bit 1 of the context flag means the patch supplies the whole constructor body, so it
            // receives this and the constructor returns early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public PersonalVideoListV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result replaces parsing entirely, and its objValue is
            // returned as the parsed object.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (PersonalVideoListV1) result.objValue;
            }
        }
        PersonalVideoListV1 instance = new PersonalVideoListV1();
        // On a fresh parser no token has been read yet, so step to the first one; when nested
        // inside a larger parse, the parser already sits on the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and lets parseField consume it. skipChildren
        // then jumps past any object or array value parseField ignored, so an unknown key like
        // "extra":{"a":1} does not derail the loop.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(PersonalVideoListV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // When an interceptor returns non-null, the field is treated as fully handled. Keys other
        // than the three below are left for parse to skip.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("base".equals(fieldName)) {
                // With a null default, getValueAsString gives text for any scalar (5 becomes "5")
                // and null for JSON null. A duplicate key overwrites the earlier value.
                instance.base = jsonParser.getValueAsString((String) null);
            } else if ("hasMore".equals(fieldName)) {
                // getValueAsInt coerces the value: true becomes 1, "3" becomes 3, and null or
                // unparsable text becomes 0.
                instance.hasMore = jsonParser.getValueAsInt();
            } else if ("videoList".equals(fieldName)) {
                // Only a real array builds a list, so [] yields an empty list, while JSON null or
                // any other token leaves videoList null.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    List<Video> list = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // The loop relies on the Video mapper consuming one whole element per
                        // pass, so the next nextToken lands on the following element or on
                        // END_ARRAY.
                        list.add(COM_BAIDU_KC_NETWORK_VIDEO__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    instance.videoList = list;
                    return;
                }
                instance.videoList = null;
            }
        }
    }

    /**
     * base and videoList are written only when non-null, but hasMore is written every time, so a
     * fresh instance comes out as {"hasMore":0}. Passing false for writeStartAndEnd emits bare
     * fields into an object the caller has already opened.
     */
    public void serialize(PersonalVideoListV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject();
            }
            if (object.base != null) {
                jsonGenerator.writeStringField("base", object.base);
            }
            jsonGenerator.writeNumberField("hasMore", object.hasMore);
            List<Video> list = object.videoList;
            if (list != null) {
                jsonGenerator.writeFieldName("videoList");
                jsonGenerator.writeStartArray();
                for (Video video : list) {
                    // Null elements are dropped, so a list [a, null, b] is written as two objects
                    // and parses back with two entries.
                    if (video != null) {
                        // Passing true makes each Video write its own braces, since every array
                        // entry must be a complete object.
                        COM_BAIDU_KC_NETWORK_VIDEO__JSONOBJECTMAPPER.serialize(video, jsonGenerator, true);
                    }
                }
                jsonGenerator.writeEndArray();
            }
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject();
            }
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, z) == null) {
            serialize((PersonalVideoListV1) obj, jsonGenerator, z);
        }
    }

    @Override
    public void parseField(Object obj, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, str, jsonParser) == null) {
            parseField((PersonalVideoListV1) obj, str, jsonParser);
        }
    }
}
