/*
 * Reads and writes PersonalV2 as JSON for LoganSquare. The object holds an info member, delegated
 * to the PersonalInfoV2 mapper that LoganSquare resolves, and an int userStatus. parse walks the
 * keys through the typed parseField. serialize writes info only when non-null and writes
 * userStatus always. The nested mapper is fetched once in the static block and shared across
 * instances. Each parse, parseField and serialize method first gives the Titan interceptor in $ic
 * a chance to handle the call.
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

public final class PersonalV2$$JsonObjectMapper extends JsonMapper {

    /**
     * Nested mapper for info, used when both reading and writing. It is left unassigned when the
     * class-init interceptor's result has flag bit 1 set.
     */
    public static JsonMapper<PersonalInfoV2> COM_BAIDU_KC_NETWORK_PERSONALINFOV2__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hot-fix hook: a patch may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The PersonalInfoV2 mapper is looked up from LoganSquare on every path except a result
        // with flag bit 1 set, where invokePostClinit runs instead.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(797228077,
                    "Lcom/baidu/kc/network/PersonalV2$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(797228077, "Lcom/baidu/kc/network/PersonalV2$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_PERSONALINFOV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(PersonalInfoV2.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_PERSONALINFOV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(PersonalInfoV2.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_PERSONALINFOV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(PersonalInfoV2.class);
        }
    }

    /**
     * Has no state; when $ic is set and the context has flag bit 1, invokeInitBody runs with this
     * instance as thisArg.
     */
    public PersonalV2$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

/**
 * Casts to PersonalV2 and forwards to the typed parseField. Another type throws
 * ClassCastException, and a non-null interceptor result skips the forward.
 */
@Override
public void parseField(Object instance, String field_name, JsonParser _p) throws IOException {
Interceptable interceptable = $ic;
if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, field_name, _p) == null) {
parseField((PersonalV2) instance, field_name, _p);
}
}

/**
 * Casts to PersonalV2 and forwards to the typed serialize unless the interceptor returns a
 * non-null result.
 */
@Override
public void serialize(Object instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
Interceptable interceptable = $ic;
if (interceptable == null || interceptable.invokeLLZ(1048581, this, instance, jsonGenerator, writeStartAndEnd) == null) {
serialize((PersonalV2) instance, jsonGenerator, writeStartAndEnd);
}
}


    @Override 
    public PersonalV2 parse(JsonParser jsonParser) throws IOException {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
                    if (result != null) {
                        return (PersonalV2) result.objValue;
                    }
                }
                PersonalV2 object = new PersonalV2();
                if (jsonParser.w() == null) {
                    jsonParser.i0();
                }
        // A non-object value gets one m0() call and returns null, discarding the new PersonalV2.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
                // For each key, v() reads the name, i0() runs before parseField and m0() runs
                // after it, whether the key is known or not, until i0() returns END_OBJECT.
                while (jsonParser.i0() != JsonToken.END_OBJECT) {
                    String fieldName = jsonParser.v();
                    jsonParser.i0();
                    parseField(object, fieldName, jsonParser);
                    jsonParser.m0();
                }

                return object;
            }

    /**
     * Only "info" and "userStatus" are recognized. Unknown keys are ignored, and a missing
     * userStatus stays 0. LoganSquare resolves PersonalInfoV2 to PersonalInfoV2$$JsonObjectMapper,
     * whose parse returns null for a non-object value, so a JSON null for info leaves info null.
     */
    public void parseField(PersonalV2 instance, String field_name, JsonParser _p) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, field_name, _p) != null) {
            return;
        }
        if ("info".equals(field_name)) {
            instance.info = COM_BAIDU_KC_NETWORK_PERSONALINFOV2__JSONOBJECTMAPPER.parse(_p);
        } else if ("userStatus".equals(field_name)) {
            instance.userStatus = _p.Y();
        }
        
    }

      public void serialize(PersonalV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
                return;
            }
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
        // info is omitted when null, but userStatus is always written, so a new PersonalV2()
        // yields only userStatus 0. Passing true lets the nested mapper run its writeStartAndEnd
        // branches around info's fields.
        if (object.info != null) {
            jsonGenerator.d("info");
            COM_BAIDU_KC_NETWORK_PERSONALINFOV2__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
        }
              jsonGenerator.writeNumberField("userStatus", object.userStatus);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
