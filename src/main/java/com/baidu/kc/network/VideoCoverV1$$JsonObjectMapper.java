/*
 * Converts VideoCoverV1 objects to and from JSON for LoganSquare; all six fields are strings, so
 * no nested mapper or static initializer is needed. parse walks one object's keys and passes each
 * key to the typed parseField, and serialize writes the non-null fields in the order parseField
 * tests them. Each method first lets the Titan interceptor in $ic handle the call and runs its own
 * body only when the interceptor is absent or returns null.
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

public final class VideoCoverV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Shared by all instances; null means every method runs only its generated body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Only when invokeUnInit sets bit 1 in the context flag does anything happen here: the
     * interceptor runs a replacement body with this instance as thisArg.
     */
    public VideoCoverV1$$JsonObjectMapper() {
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

    /**
     * Casts and delegates; an argument that is not a VideoCoverV1 throws ClassCastException.
     */
    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((VideoCoverV1) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((VideoCoverV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    /**
     * Returns null if the parser is not at START_OBJECT, checked after one i0() call when w()
     * starts out null, and calls m0() before that return. Otherwise it fills a new VideoCoverV1
     * key by key.
     */
    @Override
    public VideoCoverV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (VideoCoverV1) result.objValue;
            }
        }
        VideoCoverV1 videoCoverV1 = new VideoCoverV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // For each key read through v(), i0() is called before parseField and m0() after, until
        // i0() yields END_OBJECT. Keys outside the six names pass through parseField without
        // effect, and a repeated key leaves the last value.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(videoCoverV1, fieldName, jsonParser);
            jsonParser.m0();
        }
        return videoCoverV1;
    }

    /**
     * Each of the six string fields is set from c(null). Matching is exact, so a key that differs
     * only in case is ignored.
     */
    public void parseField(VideoCoverV1 videoCoverV1, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, videoCoverV1, fieldName, jsonParser) == null) {
            if ("horizontalSrc".equals(fieldName)) {
                videoCoverV1.horizontalSrc = jsonParser.c((String) null);
            } else if ("horizontalUrl".equals(fieldName)) {
                videoCoverV1.horizontalUrl = jsonParser.c((String) null);
            } else if ("squareSrc".equals(fieldName)) {
                videoCoverV1.squareSrc = jsonParser.c((String) null);
            } else if ("squareUrl".equals(fieldName)) {
                videoCoverV1.squareUrl = jsonParser.c((String) null);
            } else if ("verticalSrc".equals(fieldName)) {
                videoCoverV1.verticalSrc = jsonParser.c((String) null);
            } else if ("verticalUrl".equals(fieldName)) {
                videoCoverV1.verticalUrl = jsonParser.c((String) null);
            }
        }
    }

    /**
     * Only non-null strings are written. For example, {"squareUrl":"x"} parsed and then serialized
     * with writeStartAndEnd true gives G(), one a("squareUrl", "x") call and C().
     */
    public void serialize(VideoCoverV1 videoCoverV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, videoCoverV1, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            String horizontalSrc = videoCoverV1.horizontalSrc;
            if (horizontalSrc != null) {
                jsonGenerator.a("horizontalSrc", horizontalSrc);
            }
            String horizontalUrl = videoCoverV1.horizontalUrl;
            if (horizontalUrl != null) {
                jsonGenerator.a("horizontalUrl", horizontalUrl);
            }
            String squareSrc = videoCoverV1.squareSrc;
            if (squareSrc != null) {
                jsonGenerator.a("squareSrc", squareSrc);
            }
            String squareUrl = videoCoverV1.squareUrl;
            if (squareUrl != null) {
                jsonGenerator.a("squareUrl", squareUrl);
            }
            String verticalSrc = videoCoverV1.verticalSrc;
            if (verticalSrc != null) {
                jsonGenerator.a("verticalSrc", verticalSrc);
            }
            String verticalUrl = videoCoverV1.verticalUrl;
            if (verticalUrl != null) {
                jsonGenerator.a("verticalUrl", verticalUrl);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
