/*
 * Converts Session objects to and from JSON through the LoganSquare JsonMapper API. parse creates
 * a fresh Session and checks the first token. It then loops over the object's entries and passes
 * each name to the typed parseField, which fills one of five String fields by exact name. The
 * typed serialize writes each non-null field under the same five names, with G() before and C()
 * after only when writeStartAndEnd is true. The Object overloads cast and delegate to the typed
 * ones, and every method first offers the call to the static $ic hook.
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

public final class Session$$JsonObjectMapper extends JsonMapper {

    /**
     * Static hook shared by every instance of this mapper. While it is null, each method runs its
     * own body and no interception happens.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, the hook is told through invokeUnInit. If bit 1 of the flag it returns is
     * set, the hook runs the init body with this as thisArg, and the constructor returns early.
     */
    public Session$$JsonObjectMapper() {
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
     * A non-null InterceptResult from the hook replaces parsing entirely. Its objValue is cast to
     * Session, so anything else there throws ClassCastException.
     */
    @Override
    public Session parse(final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Session) result.objValue;
            }
        }
        // The instance is created before the token check, so on the rejected path it is dropped
        // and the caller gets null.
        Session instance = new Session();
        // When w() yields null, i0() is called once first, so the START_OBJECT check below
        // compares a fresh token.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A first token other than START_OBJECT makes parse return null after m0(), instead of
        // throwing.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop ends only when i0() returns END_OBJECT. Each pass reads a name with v(), calls
        // i0() again, dispatches, and then calls m0() whether or not parseField matched the name.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    /**
     * Names are matched exactly and case-sensitively, and a null or unknown name changes nothing.
     * Each match overwrites the field, so for a key that appears twice the last value is kept.
     */
    public void parseField(final Session instance, final String fieldName, final JsonParser jsonParser) throws java.io.IOException {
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
     * Null fields are left out of the output, not written as null. Parsing that output through
     * parse above gives them null again. The keys are always written in the same fixed order.
     */
    public void serialize(final Session object, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // G() and C() hang on the same flag, so they appear together or not at all.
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
     * The cast fails with ClassCastException for a non-Session argument. The hook is checked here
     * and again inside the typed overload, under a different id each time.
     */
    @Override
    public void serialize(final Object o, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, o, jsonGenerator, writeStartAndEnd) == null) {
            serialize((Session)o, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * This overload is the one the base JsonMapper type exposes. It casts o to Session and hands
     * it to the typed parseField, which consults the hook once more.
     */
    @Override
    public void parseField(final Object o, final String s, final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, o, s, jsonParser) == null) {
            this.parseField((Session)o, s, jsonParser);
        }
    }
}
