/*
 * Converts SplashInfoV1 objects to and from JSON for LoganSquare, covering five numeric fields and
 * three String fields. parse rejects a non-object start with null. Otherwise it loops over
 * entries, with parseField reading long fields through Z(), int fields through Y() and Strings
 * through c(null). The typed serialize always writes the numeric fields, even at 0, but skips null
 * Strings, between G() and C() when writeStartAndEnd is true. Every method first offers the call
 * to the static $ic hook.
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

public final class SplashInfoV1$$JsonObjectMapper extends JsonMapper {

    /**
     * Static hook consulted first by each method. A null value leaves every method on its plain
     * path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set and bit 1 of its flag is on, the hook runs the init body and the constructor
     * returns early.
     */
    public SplashInfoV1$$JsonObjectMapper() {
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
     * A non-null hook result bypasses parsing, and its objValue is cast to SplashInfoV1.
     */
    @Override
    public SplashInfoV1 parse(final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (SplashInfoV1) result.objValue;
            }
        }
        SplashInfoV1 instance = new SplashInfoV1();
        // If w() is null, a single i0() call comes before the START_OBJECT check.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input that does not start an object returns null after m0(); no partially built instance
        // escapes.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Per entry the order is i0(), v(), i0(), parseField, m0(). The loop stops when i0()
        // returns END_OBJECT.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    /**
     * Z() feeds the long fields displayTimes and imgKey, and Y() feeds the int fields flag, id and
     * isAd. Keys missing from the input leave 0 or null. Unknown names change nothing, and a
     * repeated key keeps its last value.
     */
    public void parseField(final SplashInfoV1 instance, final String fieldName, final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("displayTimes".equals(fieldName)) {
                instance.displayTimes = jsonParser.Z();
            } else if ("flag".equals(fieldName)) {
                instance.flag = jsonParser.Y();
            } else if ("id".equals(fieldName)) {
                instance.id = jsonParser.Y();
            } else if ("imgKey".equals(fieldName)) {
                instance.imgKey = jsonParser.Z();
            } else if ("imgUrl".equals(fieldName)) {
                instance.imgUrl = jsonParser.c((String) null);
            } else if ("isAd".equals(fieldName)) {
                instance.isAd = jsonParser.Y();
            } else if ("leadText".equals(fieldName)) {
                instance.leadText = jsonParser.c((String) null);
            } else if ("url".equals(fieldName)) {
                instance.url = jsonParser.c((String) null);
            }
        }
    }

    /**
     * Numeric fields are written unconditionally, so an absent key and a key with value 0 produce
     * the same output. A fresh SplashInfoV1 writes displayTimes, flag, id, imgKey and isAd, all 0,
     * and no String entries.
     */
    public void serialize(final SplashInfoV1 object, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            jsonGenerator.a("displayTimes", object.displayTimes);
            jsonGenerator.a("flag", object.flag);
            jsonGenerator.a("id", object.id);
            jsonGenerator.a("imgKey", object.imgKey);
            // The String fields imgUrl, leadText and url are each written only when non-null, so
            // parsing the output leaves them null again.
            if (object.imgUrl != null) {
                jsonGenerator.a("imgUrl", object.imgUrl);
            }
            jsonGenerator.a("isAd", object.isAd);
            if (object.leadText != null) {
                jsonGenerator.a("leadText", object.leadText);
            }
            if (object.url != null) {
                jsonGenerator.a("url", object.url);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }

    /**
     * Casts o to SplashInfoV1 and delegates, and the typed overload checks the hook once more.
     */
    @Override
    public void serialize(final Object o, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, o, jsonGenerator, writeStartAndEnd) == null) {
            serialize((SplashInfoV1)o, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * Entry point from the base JsonMapper. It forwards to the typed parseField after a cast,
     * which fails for any other type.
     */
    @Override
    public void parseField(final Object o, final String s, final JsonParser jsonParser) throws java.io.IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, o, s, jsonParser) == null) {
            this.parseField((SplashInfoV1)o, s, jsonParser);
        }
    }
}
