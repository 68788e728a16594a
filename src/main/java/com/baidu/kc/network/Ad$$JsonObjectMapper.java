/*
 * Converts Ad objects to and from JSON for LoganSquare. It reads and writes _id, _type and a
 * position33 array whose elements are handled by the Position33 mapper. parse creates an Ad and
 * dispatches each key to the typed parseField. serialize writes the fields in order and nests each
 * list item as its own object. As in the ActivityV1 mapper, each method first offers the call to
 * $ic, and the static block sets $ic and the element mapper once per class load.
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
import java.util.ArrayList;
import java.util.List;

public final class Ad$$JsonObjectMapper extends JsonMapper {
    /**
     * Element mapper for position33, used both to parse and to write list items, so it has to be
     * assigned before either path runs.
     */
    public static JsonMapper<Position33> COM_BAIDU_KC_NETWORK_POSITION33__JSONOBJECTMAPPER;
    // Hot-patch interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Ad$$JsonObjectMapper() {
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
     * Raw-typed override that casts to Ad, so any other argument type throws ClassCastException,
     * and forwards to the typed overload.
     */
    @Override
    public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        parseField((Ad) instance, fieldName, jsonParser);
    }

    /**
     * Raw-typed override that casts to Ad and forwards unless the interceptor returns a result.
     */
    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        serialize((Ad) object, jsonGenerator, writeStartAndEnd);
    }

    /**
     * Uses the same token walk as the ActivityV1 mapper: null is returned for a non-object value,
     * and m0() follows every field.
     */
    @Override
    public Ad parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Ad) result.objValue;
            }
        }
        Ad instance = new Ad();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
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
     * There is no fallback branch here. Keys other than _id, _type and position33 leave the
     * instance unchanged, and parse then calls m0().
     */
    public void parseField(Ad instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
            return;
        }
        if ("_id".equals(fieldName)) {
            instance._id = jsonParser.c((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.c((String) null);
        } else if ("position33".equals(fieldName)) {
            // For an array, each i0() call moves to the next element, which the Position33 mapper
            // parses. On END_ARRAY the finished list replaces the default one and the method
            // returns, so a two-element array gives a two-item list.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                List<Position33> arraylist = new ArrayList<>();
                while (true) {
                    if (jsonParser.i0() != JsonToken.END_ARRAY) {
                        Position33 mapped = COM_BAIDU_KC_NETWORK_POSITION33__JSONOBJECTMAPPER.parse(jsonParser);
                        arraylist.add(mapped);
                    } else {
                        instance.position33 = arraylist;
                        return;
                    }
                }
            } else {
                // Any value that is not an array, including JSON null, sets position33 to null.
                instance.position33 = null;
            }
        }
    }

    /**
     * Only non-null _id and _type are written. position33 is written as an array only when the
     * list is non-null, so an empty list still produces [].
     */
    public void serialize(Ad object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
            return;
        }
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        if (object._id != null) {
            jsonGenerator.a("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.a("_type", object._type);
        }
        List<Position33> list = object.position33;
        if (list != null) {
            jsonGenerator.d("position33");
            jsonGenerator.F();
            // Null items are skipped. The others are written with writeStartAndEnd true, because
            // each array element needs its own enclosing object.
            for (Position33 _item : list) {
                if (_item != null) {
                    COM_BAIDU_KC_NETWORK_POSITION33__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }

    static {
        // Same class-load sequence as the ActivityV1 mapper, here resolving the Position33 element
        // mapper.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-292250746,
                    "Lcom/baidu/kc/network/Ad$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-292250746, "Lcom/baidu/kc/network/Ad$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_POSITION33__JSONOBJECTMAPPER = LoganSquare.mapperFor(Position33.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_POSITION33__JSONOBJECTMAPPER = LoganSquare.mapperFor(Position33.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_POSITION33__JSONOBJECTMAPPER = LoganSquare.mapperFor(Position33.class);
        }
    }
}
