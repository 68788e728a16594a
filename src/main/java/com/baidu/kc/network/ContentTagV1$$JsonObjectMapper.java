/*
 * Converts ContentTagV1 to and from JSON under the keys _id, _type, count and name. parse walks
 * one JSON object and hands each key and its value to the typed parseField. serialize writes the
 * fields back in a fixed order, and the Object-typed overrides cast and delegate to the typed
 * overloads. Each method first checks the static $ic hook, and a non-null hook result replaces the
 * method's own work.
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
 *
 * 内容绑定标签
 */

public final class ContentTagV1$$JsonObjectMapper extends JsonMapper {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing while $ic is null. Otherwise it calls invokeUnInit, and when the low bit of the
     * returned flag is set it passes this instance through invokeInitBody and returns early.
     */
    public ContentTagV1$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int initFlags = initContext.flag;
            if ((initFlags & 1) != 0) {
                int superFlag = initFlags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * Called through the untyped JsonMapper API; a non-null argument that is not a ContentTagV1
     * throws ClassCastException.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((ContentTagV1) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, z) == null) {
            serialize((ContentTagV1) object, jsonGenerator, z);
        }
    }

    /**
     * Yields null, not an empty tag, when the input is not an object, such as a JSON null or an
     * array, which is skipped whole. An empty {} yields null strings and count 0.
     */
    @Override
    public ContentTagV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jsonParser);
            if (invokeL != null) {
                return (ContentTagV1) invokeL.objValue;
            }
        }
        ContentTagV1 contentTagV1 = new ContentTagV1();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass steps from a key to its value for parseField, then skipChildren jumps past any
        // nested object or array, so the next nextToken lands on the following key. Without it,
        // {"x":{"name":"a"}} would set name to a.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String v = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(contentTagV1, v, jsonParser);
            jsonParser.skipChildren();
        }
        return contentTagV1;
    }

    /**
     * Unknown keys are ignored, and a repeated key keeps its last value. A JSON null, object or
     * array reads as a null string, and an int that can't be read, as in {"count":null}, reads as
     * 0.
     */
    public void parseField(ContentTagV1 contentTagV1, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, contentTagV1, str, jsonParser) != null) {
            return;
        } else {
            if ("_id".equals(str)) {
                contentTagV1._id = jsonParser.getValueAsString((String) null);
            } else if ("_type".equals(str)) {
                contentTagV1._type = jsonParser.getValueAsString((String) null);
            } else if ("count".equals(str)) {
                contentTagV1.count = jsonParser.getValueAsInt();
            } else if ("name".equals(str)) {
                contentTagV1.name = jsonParser.getValueAsString((String) null);
            }
        }
    }

    /**
     * With z false no braces are written, so the fields go into an object the caller already
     * opened. Null strings are skipped but count is always written, so a tag parsed from {} writes
     * back {"count":0}.
     */
    public void serialize(ContentTagV1 contentTagV1, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, contentTagV1, jsonGenerator, z) != null) {
            return;
        }
        if (z) {
            jsonGenerator.writeStartObject();
        }
        if (contentTagV1._id != null) {
            jsonGenerator.writeStringField("_id", contentTagV1._id);
        }
        if (contentTagV1._type != null) {
            jsonGenerator.writeStringField("_type", contentTagV1._type);
        }
        jsonGenerator.writeNumberField("count", contentTagV1.count);
        if (contentTagV1.name != null) {
            jsonGenerator.writeStringField("name", contentTagV1.name);
        }
        if (z) {
            jsonGenerator.writeEndObject();
        }
    }
}
