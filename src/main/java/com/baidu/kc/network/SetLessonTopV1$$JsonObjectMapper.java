/*
 * Converts SetLessonTopV1, a type with no data fields, to and from JSON for LoganSquare. parse
 * still requires a START_OBJECT first token and returns null otherwise. It then walks every entry,
 * calling the empty parseField and m0() on each, so any keys present are consumed and discarded.
 * serialize writes no fields and, when writeStartAndEnd is true, only the G() and C() pair. Each
 * method first offers the call to the static $ic hook.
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

public final class SetLessonTopV1$$JsonObjectMapper extends JsonMapper {

    /**
     * Static hook checked first by every method. While null, the methods below run as written.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If $ic is set and bit 1 of its flag is on, the hook runs the init body with this as thisArg.
     */
    public SetLessonTopV1$$JsonObjectMapper() {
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
     * A non-null hook result is returned directly after a cast to SetLessonTopV1.
     */
    @Override
    public SetLessonTopV1 parse(final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (SetLessonTopV1) result.objValue;
            }
        }
        SetLessonTopV1 instance = new SetLessonTopV1();
        // The object is made first; a null w() triggers one i0() call before the START_OBJECT
        // check.
        if(jsonParser.w() == null) {
            jsonParser.i0();
        }
        if(jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop still visits every entry, because each call to parseField below ignores the
        // name. For an input with three keys, parseField and m0() each run three times and the
        // result is a bare instance.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    // The type has no fields, so there is nothing to read.
    public void parseField(final SetLessonTopV1 instance, final String fieldName, final JsonParser jsonParser) throws java.io.IOException {
        // Beyond the hook check, a call here has no effect for any name or value.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
        }
    }

    /**
     * Whatever the object holds, the output is either nothing or, with writeStartAndEnd true, just
     * G() followed by C().
     */
    public void serialize(final SetLessonTopV1 object, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    @Override
    public void serialize(final Object o, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, o, jsonGenerator, writeStartAndEnd) == null) {
            serialize((SetLessonTopV1)o, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * Casts o to SetLessonTopV1, then calls the typed overload, which checks the hook again.
     */
    @Override
    public void parseField(final Object o, final String s, final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, o, s, jsonParser) == null) {
            this.parseField((SetLessonTopV1)o, s, jsonParser);
        }
    }
}
