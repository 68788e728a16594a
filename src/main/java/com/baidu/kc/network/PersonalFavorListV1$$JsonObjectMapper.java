/*
 * Maps PersonalFavorListV1 to and from JSON for LoganSquare, using the keys base, favorList and
 * hasMore. parse walks the fields of one JSON object and hands each key and value to parseField.
 * parseField stores the value and sends every favorList array element to the shared FavorItemV1
 * mapper kept in a static field. serialize writes the three keys back and uses the same nested
 * mapper for each element. Each entry point gives the Titan interceptor $ic the first chance to
 * handle the call, and skips its own body when that call returns non-null.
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

public final class PersonalFavorListV1$$JsonObjectMapper extends JsonMapper<PersonalFavorListV1> {
    /**
     * Nested element mapper, assigned once per class load by LoganSquare.mapperFor on every path
     * of the static block except the one where the patch result has bit 1 set.
     */
    public static JsonMapper<FavorItemV1> COM_BAIDU_KC_NETWORK_FAVORITEMV1__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed patch may take over class initialisation
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // The id and type descriptor passed here name this class to the class-init
            // interceptor. Flag bit 1 makes the block run only the post-init call; any other
            // outcome, including a null result, looks up the nested mapper.
            InterceptResult result = interceptable.invokeClinit(-1196874234,
                    "Lcom/baidu/kc/network/PersonalFavorListV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1196874234,
                            "Lcom/baidu/kc/network/PersonalFavorListV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_FAVORITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(FavorItemV1.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_FAVORITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(FavorItemV1.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_FAVORITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(FavorItemV1.class);
        }
    }

    /**
     * Without a patch, nothing runs after super. With a patch whose init context has bit 1 set,
     * the patch executes the body for this instance.
     */
    public PersonalFavorListV1$$JsonObjectMapper() {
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
    public PersonalFavorListV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When the patch returns a result, its objValue is cast and returned unchanged, so a
            // patch can also make parse return null.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (PersonalFavorListV1) result.objValue;
            }
        }
        PersonalFavorListV1 instance = new PersonalFavorListV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input whose token is not START_OBJECT produces null after m0() is called, not an
        // instance with default fields.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop takes the key from v(), calls i0() before storing the value, then calls m0()
        // after every key, whether or not it is known. Keys absent from the input keep base and
        // favorList at null and hasMore at 0.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(PersonalFavorListV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // If there is no patch, or the patch call returns null, the key is matched here; an
        // unrecognised key falls through every branch without effect.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("base".equals(fieldName)) {
                instance.base = jsonParser.c((String) null);
            } else if ("favorList".equals(fieldName)) {
                // A favorList value that is not an array sets the field to null. For an array,
                // each element goes to the nested mapper and its return value, null included, is
                // added in order, so three elements give a list of size three.
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<FavorItemV1> list = new ArrayList<FavorItemV1>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        FavorItemV1 item = COM_BAIDU_KC_NETWORK_FAVORITEMV1__JSONOBJECTMAPPER.parse(jsonParser);
                        list.add(item);
                    }
                    instance.favorList = list;
                } else {
                    instance.favorList = null;
                }
            } else if ("hasMore".equals(fieldName)) {
                instance.hasMore = jsonParser.Y();
            }
        }
    }

    public void serialize(PersonalFavorListV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // Keys go out in sorted order: base, favorList, hasMore. Passing writeStartAndEnd false
        // lets a caller merge these keys into an object it has already opened. Elements are
        // written with true, so each one is wrapped in its own object.
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }

            // A null base omits the key. An int hasMore is always written, 0 included.
            if (object.base != null) {
                jsonGenerator.a("base", object.base);
            }
            List<FavorItemV1> list = object.favorList;
            // A null favorList writes no favorList key, while an empty list produces an empty
            // array. Null elements are dropped, so a list of four with one null is written as
            // three objects.
            if (list != null) {
                jsonGenerator.d("favorList");
                jsonGenerator.F();

                for (FavorItemV1 element : list) {
                    if (element != null) {
                        COM_BAIDU_KC_NETWORK_FAVORITEMV1__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                    }
                }

                jsonGenerator.A();
            }
            jsonGenerator.a("hasMore", object.hasMore);

            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
