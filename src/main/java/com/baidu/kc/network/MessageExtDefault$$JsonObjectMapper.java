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

public final class MessageExtDefault$$JsonObjectMapper extends JsonMapper {
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageExtDefault$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        // The interceptor can take over construction by raising bit 1 of the context flag, in
        // which case the constructor returns early.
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
    public void parseField(Object obj, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, str, jsonParser) == null) {
            // Casts obj to MessageExtDefault, so an object of any other type fails with
            // ClassCastException.
            parseField((MessageExtDefault) obj, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            serialize((MessageExtDefault) obj, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public MessageExtDefault parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            // A non-null interceptor result is returned as the parsed object without reading the
            // parser.
            if (result != null) {
                return (MessageExtDefault) result.objValue;
            }
        }
        MessageExtDefault messageExtDefault = new MessageExtDefault();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A value other than START_OBJECT makes parse call m0() and return null.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Every field is handed to parseField, and m0() follows each one, including keys this type
        // ignores.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(messageExtDefault, fieldName, jsonParser);
            jsonParser.m0();
        }
        return messageExtDefault;
    }

    public void parseField(MessageExtDefault messageExtDefault, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, messageExtDefault, str, jsonParser) == null) {
            // Only _id and _type are recognised, by exact case-sensitive match; every other key is
            // ignored.
            if ("_id".equals(str)) {
                messageExtDefault._id = jsonParser.c((String) null);
            } else if ("_type".equals(str)) {
                messageExtDefault._type = jsonParser.c((String) null);
            }
        }
    }

    public void serialize(MessageExtDefault messageExtDefault, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, messageExtDefault, jsonGenerator, writeStartAndEnd) == null) {
            // With writeStartAndEnd true and both strings null, only the G() and C() calls are
            // made.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // Each string is written only when non-null.
            if (messageExtDefault._id != null) {
                jsonGenerator.a("_id", messageExtDefault._id);
            }
            if (messageExtDefault._type != null) {
                jsonGenerator.a("_type", messageExtDefault._type);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
