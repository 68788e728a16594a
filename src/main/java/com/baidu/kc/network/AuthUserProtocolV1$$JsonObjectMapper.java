/*
 * Converts AuthUserProtocolV1 to and from JSON for LoganSquare, mapping the single int field to
 * the key "result". The Object-typed parseField and serialize cast and forward to the typed
 * overloads, and parse drives the typed parseField once per key. Before doing its own work, each
 * method and the constructor check the static $ic hook, and skip their bodies when the hook
 * returns a non-null result.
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

public final class AuthUserProtocolV1$$JsonObjectMapper extends JsonMapper {
    // Titan 热修复拦截器，未加载补丁时为 null
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The hook may run the constructor body itself through invokeInitBody when the flag bit 1 it
     * sets in context is on. In that case the constructor returns at once.
     */
    public AuthUserProtocolV1$$JsonObjectMapper() {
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
        // Forwarding happens only when there is no hook or the hook returns null. A
        // non-AuthUserProtocolV1 argument then fails the cast.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((AuthUserProtocolV1) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((AuthUserProtocolV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public AuthUserProtocolV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (AuthUserProtocolV1) result.objValue;
            }
        }
        // The new instance is returned only when the input starts with START_OBJECT. For any other
        // start, m0() is called and null comes back, and the unused instance is dropped.
        AuthUserProtocolV1 instance = new AuthUserProtocolV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() == JsonToken.START_OBJECT) {
            // The loop stops when i0() yields END_OBJECT. Each key read by v() goes to parseField
            // after one more i0(), and m0() is called afterwards whatever the key was.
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

    public void parseField(AuthUserProtocolV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            // Keys other than "result" leave the instance untouched. For {"result":2,"extra":"a"}
            // only result changes.
            if ("result".equals(fieldName)) {
                instance.result = jsonParser.Y();
            }
        }
    }

    public void serialize(AuthUserProtocolV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // The G()/C() pair is emitted only when writeStartAndEnd is true. result is written
            // unconditionally, so a default 0 still appears in the output.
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
