/*
 * Mapper for CreateCardV1, which has no JSON fields. parse checks that the input is an object and
 * walks its keys, keeping none, so any object gives an empty CreateCardV1; serialize writes at
 * most an empty pair of braces. Each method first checks the static $ic hook and skips its own
 * work on a non-null result.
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
 * 内容绑定图文卡片信息
 */

public final class CreateCardV1$$JsonObjectMapper extends JsonMapper {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing while $ic is null. Otherwise, when the low bit of the flag from invokeUnInit is
     * set, it hands this instance to invokeInitBody and returns early.
     */
    public CreateCardV1$$JsonObjectMapper() {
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
     * Untyped JsonMapper entry; a non-null argument of another type throws ClassCastException.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((CreateCardV1) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, z) == null) {
            serialize((CreateCardV1) object, jsonGenerator, z);
        }
    }

    /**
     * For {"a":1,"b":[2]} the loop reads each key, parseField drops it and skipChildren passes
     * over the array, leaving the parser on the closing brace. Input that is not an object yields
     * null.
     */
    @Override
    public CreateCardV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jsonParser);
            if (invokeL != null) {
                return (CreateCardV1) invokeL.objValue;
            }
        }
        CreateCardV1 createCardV1 = new CreateCardV1();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String v = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(createCardV1, v, jsonParser);
            jsonParser.skipChildren();
        }
        return createCardV1;
    }

    /**
     * Without a non-null hook result this returns without reading the value. The caller's
     * skipChildren still moves past any nested value.
     */
    public void parseField(CreateCardV1 createCardV1, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, createCardV1, str, jsonParser) != null) {
            return;
        }
    }

    /**
     * With z true this writes {}; with z false it writes nothing at all.
     */
    public void serialize(CreateCardV1 createCardV1, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, createCardV1, jsonGenerator, z) != null) {
            return;
        }
        if (z) {
            jsonGenerator.writeStartObject();
        }
        if (z) {
            jsonGenerator.writeEndObject();
        }
    }
}
