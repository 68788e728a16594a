/*
 * Converts AuthSubmitV1 to and from JSON for LoganSquare, using only the JSON key "result". parse
 * creates a new instance and hands each key to the typed parseField, while serialize writes that
 * one number field. The Object-typed overrides only cast and forward to the typed versions. Every
 * method first offers the call to the static $ic hook, and runs its own body only when $ic is null
 * or the hook returns null, so a loaded patch can take over any step.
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

public final class AuthSubmitV1$$JsonObjectMapper extends JsonMapper {
    // Titan 热修复拦截器，未加载补丁时为 null
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If $ic is set and the flag it fills in context has bit 1 set, the hook runs the constructor
     * body through invokeInitBody with this as thisArg and the constructor returns. Otherwise
     * nothing runs beyond super().
     */
    public AuthSubmitV1$$JsonObjectMapper() {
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
                return;
            }
        }
    }

    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A non-null hook result means the hook handled the call, so the cast and forward are
        // skipped. Without the hook, an object that is not an AuthSubmitV1 makes the cast throw
        // ClassCastException.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((AuthSubmitV1) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((AuthSubmitV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public AuthSubmitV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (AuthSubmitV1) result.objValue;
            }
        }
        // The instance is created before the token checks but is returned only when w() equals
        // START_OBJECT. Any other start ends with m0() and a null return.
        AuthSubmitV1 instance = new AuthSubmitV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() == JsonToken.START_OBJECT) {
            // On each pass the key comes from v(), i0() is called once more before parseField, and
            // m0() follows whether or not the key matched. For {"result":1,"x":2}, "result" is
            // stored and "x" changes nothing.
            while (jsonParser.i0() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.v();
                jsonParser.i0();
                parseField(instance, fieldName, jsonParser);
                jsonParser.m0();
            }
            return instance;
        }
        jsonParser.m0();
        return null;
    }

    public void parseField(AuthSubmitV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            // Only "result" is recognised and every other key is ignored. If the key never
            // appears, result keeps its default of 0.
            if ("result".equals(fieldName)) {
                instance.result = jsonParser.Y();
            }
        }
    }

    public void serialize(AuthSubmitV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // With writeStartAndEnd false, G() and C() are skipped and only the field itself is
            // written. result is always written, even when it is 0.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            jsonGenerator.writeNumberField("result", object.result);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
