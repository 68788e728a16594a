/*
 * Reads and writes CardExpertise as JSON for LoganSquare using four string keys: _id, _type, name
 * and reason. parse requires a START_OBJECT token, then loops over the keys and hands each to the
 * typed parseField, which sets the matching field through c(null). serialize writes those keys in
 * the same order, skipping null values, and calls G() and C() around them only when
 * writeStartAndEnd is true. A non-null static $ic can take over any call, and the Object overloads
 * cast and forward.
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

public final class CardExpertise$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CardExpertise$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag returned by invokeUnInit is set, this instance is handed to
            // invokeInitBody and the constructor exits.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * A non-null InterceptResult is cast and returned without reading the parser.
     */
    @Override
    public CardExpertise parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (CardExpertise) result.objValue;
            }
        }
        CardExpertise cardExpertise = new CardExpertise();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Any token other than START_OBJECT, even after the one extra i0() call for a null w(),
        // ends in m0() and a null result.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // For each key, v() names it, i0() runs before parseField and m0() runs after, so unknown
        // keys take the same path and change nothing.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(cardExpertise, fieldName, jsonParser);
            jsonParser.m0();
        }
        return cardExpertise;
    }

    /**
     * A repeated key overwrites: if name is given twice, the second value stays.
     */
    public void parseField(CardExpertise cardExpertise, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, cardExpertise, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                cardExpertise._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                cardExpertise._type = jsonParser.c((String) null);
            } else if ("name".equals(fieldName)) {
                cardExpertise.name = jsonParser.c((String) null);
            } else if ("reason".equals(fieldName)) {
                cardExpertise.reason = jsonParser.c((String) null);
            }
        }
    }

    /**
     * An instance with only name set writes the single key name. With all fields null and
     * writeStartAndEnd true, only G() and C() are called.
     */
    public void serialize(CardExpertise cardExpertise, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, cardExpertise, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String id = cardExpertise._id;
            if (id != null) {
                jsonGenerator.a("_id", id);
            }
            String type = cardExpertise._type;
            if (type != null) {
                jsonGenerator.a("_type", type);
            }
            String name = cardExpertise.name;
            if (name != null) {
                jsonGenerator.a("name", name);
            }
            String reason = cardExpertise.reason;
            if (reason != null) {
                jsonGenerator.a("reason", reason);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Objects that are not CardExpertise throw ClassCastException at the cast; a non-null
     * invokeLLL result skips the typed call.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((CardExpertise) object, fieldName, jsonParser);
        }
    }

    /**
     * Same forwarding and $ic gate as the parseField overload above.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((CardExpertise) object, jsonGenerator, writeStartAndEnd);
        }
    }
}
