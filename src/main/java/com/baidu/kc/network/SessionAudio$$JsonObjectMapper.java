/*
 * Converts SessionAudio objects to and from JSON for LoganSquare, with the same five String keys
 * as the Session mapper. parse rejects input whose first token is not START_OBJECT by returning
 * null. Otherwise it walks the entries and lets the typed parseField copy matching values into a
 * new instance. The typed serialize emits only non-null fields, and adds the G() and C() calls
 * when writeStartAndEnd is true. Each method first lets the static $ic hook take over, falling
 * back to its own body when the hook returns null.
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

public final class SessionAudio$$JsonObjectMapper extends JsonMapper {

    /**
     * Static interception hook consulted at the start of every method and constructor here. A null
     * value means plain behaviour.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With $ic set and bit 1 of the returned flag on, the hook runs the init body for this object,
     * and the constructor returns right after.
     */
    public SessionAudio$$JsonObjectMapper() {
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

    /**
     * Whatever non-null result the hook gives is returned as the parsed object, after a cast to
     * SessionAudio.
     */
    @Override
    public SessionAudio parse(final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (SessionAudio) result.objValue;
            }
        }
        SessionAudio instance = new SessionAudio();
        // If w() gives no token yet, i0() is called once before the START_OBJECT check.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A non-object start, for example a JSON null, yields a null result after m0(), not an
        // empty SessionAudio.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Every entry costs i0(), v(), i0(), parseField and m0(), in that order. The final i0()
        // returning END_OBJECT ends the loop, and the filled instance is returned.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    /**
     * Only the five known names set a field, matched exactly and case-sensitively. A repeated key
     * overwrites the earlier value, and other names are ignored.
     */
    public void parseField(final SessionAudio instance, final String fieldName, final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                instance._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.c((String) null);
            } else if ("accessKeyId".equals(fieldName)) {
                instance.accessKeyId = jsonParser.c((String) null);
            } else if ("secretAccessKey".equals(fieldName)) {
                instance.secretAccessKey = jsonParser.c((String) null);
            } else if ("sessionToken".equals(fieldName)) {
                instance.sessionToken = jsonParser.c((String) null);
            }
        }
    }

    /**
     * Fields are written in a fixed order, and each null one is skipped. A SessionAudio with only
     * _id set therefore produces just the _id entry.
     */
    public void serialize(final SessionAudio object, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // The same flag governs both the G() here and the C() at the end, keeping them paired.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            if (object._id != null) {
                jsonGenerator.a("_id", object._id);
            }
            if (object._type != null) {
                jsonGenerator.a("_type", object._type);
            }
            if (object.accessKeyId != null) {
                jsonGenerator.a("accessKeyId", object.accessKeyId);
            }
            if (object.secretAccessKey != null) {
                jsonGenerator.a("secretAccessKey", object.secretAccessKey);
            }
            if (object.sessionToken != null) {
                jsonGenerator.a("sessionToken", object.sessionToken);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Casts o to SessionAudio and delegates. The typed overload checks the hook again under its
     * own id.
     */
    @Override
    public void serialize(final Object o, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, o, jsonGenerator, writeStartAndEnd) == null) {
            serialize((SessionAudio)o, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * Generic entry from the base JsonMapper. It forwards to the typed parseField after a cast,
     * which throws for any other type.
     */
    @Override
    public void parseField(final Object o, final String s, final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, o, s, jsonParser) == null) {
            this.parseField((SessionAudio)o, s, jsonParser);
        }
    }
}
