/*
 * Converts CreateLessonArticleV1 to and from JSON under the keys result and toast. parse walks one
 * JSON object, handing each key and value to the typed parseField, and serialize writes result and
 * then toast. The Object-typed overrides cast and delegate. Each method first checks the static
 * $ic hook and lets a non-null result replace its work.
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
 * 绑定返回类
 */

public final class CreateLessonArticleV1$$JsonObjectMapper extends JsonMapper {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Does nothing while $ic is null. Otherwise, when the low bit of the flag from invokeUnInit is
     * set, it hands this instance to invokeInitBody and returns early.
     */
    public CreateLessonArticleV1$$JsonObjectMapper() {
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
     * Untyped JsonMapper entry; a non-null argument that is not a CreateLessonArticleV1 throws
     * ClassCastException.
     */
    @Override
    public void parseField(Object object, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, str, jsonParser) == null) {
            parseField((CreateLessonArticleV1) object, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, z) == null) {
            serialize((CreateLessonArticleV1) object, jsonGenerator, z);
        }
    }

    /**
     * A fresh parser is advanced to its first token. Input that is not an object yields null, and
     * {} yields result 0 with toast null.
     */
    @Override
    public CreateLessonArticleV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, jsonParser);
            if (invokeL != null) {
                return (CreateLessonArticleV1) invokeL.objValue;
            }
        }
        CreateLessonArticleV1 createLessonArticleV1 = new CreateLessonArticleV1();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // skipChildren after each value jumps past nested objects or arrays, so only this object's
        // own keys reach parseField. In {"data":{"result":5},"result":2} the inner 5 is never
        // seen, and result becomes 2.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String v = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(createLessonArticleV1, v, jsonParser);
            jsonParser.skipChildren();
        }
        return createLessonArticleV1;
    }

    /**
     * Unknown keys are ignored. result reads through getValueAsInt, so a null or unreadable value
     * gives 0; toast reads as null for a JSON null, object or array.
     */
    public void parseField(CreateLessonArticleV1 createLessonArticleV1, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, createLessonArticleV1, str, jsonParser) != null) {
            return;
        } else {
            if ("result".equals(str)) {
                createLessonArticleV1.result = jsonParser.getValueAsInt();
            } else if ("toast".equals(str)) {
                createLessonArticleV1.toast = jsonParser.getValueAsString((String) null);
            }
        }
    }

    /**
     * With z false no braces are written, so the fields join an object the caller opened.
     */
    public void serialize(CreateLessonArticleV1 createLessonArticleV1, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, createLessonArticleV1, jsonGenerator, z) != null) {
            return;
        }
        if (z) {
            jsonGenerator.writeStartObject();
        }
        // Always written, so a missing or null result in the input comes back as "result":0. toast
        // is left out while null.
        jsonGenerator.writeNumberField("result", createLessonArticleV1.result);
        if (createLessonArticleV1.toast != null) {
            jsonGenerator.writeStringField("toast", createLessonArticleV1.toast);
        }
        if (z) {
            jsonGenerator.writeEndObject();
        }
    }
}
