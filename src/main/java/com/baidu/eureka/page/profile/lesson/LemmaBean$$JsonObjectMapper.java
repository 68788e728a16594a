/*
 * Reads and writes LemmaBean objects as JSON for LoganSquare, covering the two string fields
 * lemmaId and lemmaTitle. parse checks for an opening object, then walks it key by key and passes
 * each key to the typed parseField. serialize writes each field only when it is non-null. The
 * untyped overrides cast to LemmaBean and forward to the typed overloads. Every method defers to
 * the static interceptor $ic when it returns a result.
 */
package com.baidu.eureka.page.profile.lesson;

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

public final class LemmaBean$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public LemmaBean$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // Only bit 1 of the flag decides whether the interceptor runs the constructor
                // body.
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        // The cast throws ClassCastException if instance is not a LemmaBean.
        parseField((LemmaBean) instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((LemmaBean) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public LemmaBean parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (LemmaBean) result.objValue;
            }
        }
        // Created before the token check, so it is discarded when the input is not an object.
        LemmaBean instance = new LemmaBean();
        // When w() reports null, i0() is called once before the START_OBJECT test.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            // For a value other than START_OBJECT, m0() is called and null is returned instead of
            // a bean.
            jsonParser.m0();
            return null;
        }
        // Each pass takes the key from v(), calls i0() before parseField, and calls m0() after it.
        // The loop stops when i0() yields END_OBJECT.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(LemmaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        // Keys are matched case-sensitively. Any other key, such as "LemmaId", is ignored and
        // leaves the field null.
        if ("lemmaId".equals(fieldName)) {
            instance.lemmaId = jsonParser.c((String) null);
        } else if ("lemmaTitle".equals(fieldName)) {
            instance.lemmaTitle = jsonParser.c((String) null);
        }
    }

    public void serialize(LemmaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        // The object delimiters G() and C() are written only when writeStartAndEnd is true, which
        // is what an element of a list needs.
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // Null fields are omitted, so a bean with only lemmaTitle set writes just that key, and
        // parsing the output back leaves lemmaId null.
        String str = object.lemmaId;
        if (str != null) {
            jsonGenerator.a("lemmaId", str);
        }
        str = object.lemmaTitle;
        if (str != null) {
            jsonGenerator.a("lemmaTitle", str);
        }
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
