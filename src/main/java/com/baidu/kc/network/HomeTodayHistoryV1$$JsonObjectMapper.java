/*
 * Converts between HomeTodayHistoryV1 and JSON for LoganSquare across four keys: one nested
 * FieldInfo object, two ints and a string. The FieldInfo mapper is fetched once in the static
 * block and shared by parse and serialize. parse steps through an object and sends each key to the
 * typed parseField, and serialize writes the keys in the same alphabetical order. Each parse and
 * serialize method lets the Titan interceptor in $ic answer first and skips its own body when it
 * returns a non-null result.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeTodayHistoryV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Not final: when the patch takes over class initialization, no branch assigns it, so it keeps
     * its default null.
     */
    public static JsonMapper<FieldInfo> COM_BAIDU_KC_NETWORK_FIELDINFO__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may replace the static initialization.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(921274556,
                    "Lcom/baidu/kc/network/HomeTodayHistoryV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Only this path skips mapperFor; the two else branches below cover a null result
                // and the absence of any class-init interceptor.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(921274556,
                            "Lcom/baidu/kc/network/HomeTodayHistoryV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_FIELDINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldInfo.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_FIELDINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldInfo.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_FIELDINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldInfo.class);
        }
    }

    /**
     * Construction is handed to invokeInitBody only when an interceptor exists and invokeUnInit
     * sets bit 1 of the context flag.
     */
    public HomeTodayHistoryV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((HomeTodayHistoryV1) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((HomeTodayHistoryV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public HomeTodayHistoryV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (HomeTodayHistoryV1) result.objValue;
            }
        }
        HomeTodayHistoryV1 instance = new HomeTodayHistoryV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A token other than START_OBJECT gets m0() and a null return; otherwise keys are read
        // until i0() returns END_OBJECT, with m0() called after each parseField.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    /**
     * Unknown keys fall through every branch and leave the instance untouched; fieldValue is one
     * nested object parsed by the shared FieldInfo mapper.
     */
    public void parseField(HomeTodayHistoryV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        if ("fieldValue".equals(fieldName)) {
            instance.fieldValue = COM_BAIDU_KC_NETWORK_FIELDINFO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("itemId".equals(fieldName)) {
            instance.itemId = jsonParser.Y();
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.c((String) null);
        } else if ("updateTime".equals(fieldName)) {
            instance.updateTime = jsonParser.Y();
        }
    }

    /**
     * itemId and updateTime are always written, even when 0, while fieldValue and title are
     * skipped when null, so a freshly built instance writes only the two int keys.
     */
    public void serialize(HomeTodayHistoryV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        if (object.fieldValue != null) {
            jsonGenerator.d("fieldValue");
            COM_BAIDU_KC_NETWORK_FIELDINFO__JSONOBJECTMAPPER.serialize(object.fieldValue, jsonGenerator, true);
        }
        jsonGenerator.a("itemId", object.itemId);
        String str1 = object.title;
        if (str1 != null) {
            jsonGenerator.a("title", str1);
        }
        jsonGenerator.a("updateTime", object.updateTime);
        // C() is gated by the same flag as G() above, so the two calls always come as a pair.
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
