/*
 * Maps CardConsultV1, a type with no fields, to and from JSON for LoganSquare. parse still demands
 * a START_OBJECT token and walks every key, but the typed parseField assigns nothing, so any
 * object input yields a blank instance. serialize writes at most the G() and C() pair. As in the
 * other mappers, a non-null static $ic gets each call first, and the Object overloads cast and
 * forward.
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

public final class CardConsultV1$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CardConsultV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the context flag sends construction to invokeInitBody with this instance
            // and returns early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public CardConsultV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (CardConsultV1) result.objValue;
            }
        }
        // Returned for any object input, whatever keys it holds; input that is not an object
        // returns null instead.
        CardConsultV1 cardConsultV1 = new CardConsultV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each key still goes through v(), i0(), parseField and m0(), so the token calls match
        // those in the mappers that do store fields.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(cardConsultV1, fieldName, jsonParser);
            jsonParser.m0();
        }
        return cardConsultV1;
    }

    /**
     * Only the $ic call can have an effect here; without it, every key is ignored.
     */
    public void parseField(CardConsultV1 cardConsultV1, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, cardConsultV1, fieldName, jsonParser) == null) {
            // the class has no fields to read
        }
    }

    /**
     * With writeStartAndEnd false nothing is written at all; true gives only the G() and C() pair,
     * with no entries between.
     */
    public void serialize(CardConsultV1 cardConsultV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, cardConsultV1, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Throws ClassCastException for any object that is not a CardConsultV1; a non-null invokeLLL
     * result skips the typed call.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((CardConsultV1) object, fieldName, jsonParser);
        }
    }

    /**
     * Same cast and $ic gate as the parseField overload above.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((CardConsultV1) object, jsonGenerator, writeStartAndEnd);
        }
    }
}
