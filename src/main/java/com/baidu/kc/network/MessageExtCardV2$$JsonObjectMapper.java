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

public final class MessageExtCardV2$$JsonObjectMapper extends JsonMapper {
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public MessageExtCardV2$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        // If the interceptor is set and raises bit 1 of the context flag, it runs construction
        // with this as thisArg and the constructor returns early.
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
            // Casts obj to MessageExtCardV2, so an object of any other type fails with
            // ClassCastException.
            parseField((MessageExtCardV2) obj, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            serialize((MessageExtCardV2) obj, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public MessageExtCardV2 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            // A non-null interceptor result is returned directly as the parsed card.
            if (result != null) {
                return (MessageExtCardV2) result.objValue;
            }
        }
        MessageExtCardV2 messageExtCardV2 = new MessageExtCardV2();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A non-object value makes parse call m0() and return null rather than the card created
        // above.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass takes the name from v(), calls i0() once more, dispatches to parseField and
        // then calls m0(), whether or not the key was known. A repeated key keeps the later value.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(messageExtCardV2, fieldName, jsonParser);
            jsonParser.m0();
        }
        return messageExtCardV2;
    }

    public void parseField(MessageExtCardV2 messageExtCardV2, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, messageExtCardV2, str, jsonParser) == null) {
            // Matching is exact and case-sensitive, and any other key leaves the card untouched.
            if ("_id".equals(str)) {
                messageExtCardV2._id = jsonParser.c((String) null);
            } else if ("_type".equals(str)) {
                messageExtCardV2._type = jsonParser.c((String) null);
            } else if ("maxAuditId".equals(str)) {
                // maxAuditId is a long read with Z(); status is an int read with Y().
                messageExtCardV2.maxAuditId = jsonParser.Z();
            } else if ("status".equals(str)) {
                messageExtCardV2.status = jsonParser.Y();
            }
        }
    }

    public void serialize(MessageExtCardV2 messageExtCardV2, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, messageExtCardV2, jsonGenerator, writeStartAndEnd) == null) {
            // G() and C() wrap the fields only when writeStartAndEnd is true.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // Null strings are skipped, so they come back as absent keys rather than nulls.
            if (messageExtCardV2._id != null) {
                jsonGenerator.a("_id", messageExtCardV2._id);
            }
            if (messageExtCardV2._type != null) {
                jsonGenerator.a("_type", messageExtCardV2._type);
            }
            // Both numeric fields are always written. For example, a card with only status 2 set
            // still writes maxAuditId 0 and status 2.
            jsonGenerator.a("maxAuditId", messageExtCardV2.maxAuditId);
            jsonGenerator.a("status", messageExtCardV2.status);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
