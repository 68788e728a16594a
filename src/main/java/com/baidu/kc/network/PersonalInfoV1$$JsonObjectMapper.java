/*
 * Reads and writes PersonalInfoV1 as JSON for LoganSquare, covering twelve keys: seven ints, four
 * strings and the personalTags array. parse iterates over one JSON object and gives each key and
 * value to parseField. parseField assigns strings through c(null), ints through Y(), and sends
 * each personalTags element to the shared Tag mapper held statically. serialize writes the same
 * keys in the same sorted order, using the Tag mapper for each element. Every entry point first
 * consults the Titan interceptor $ic and skips its own body when a patch call returns non-null.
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

public final class PersonalInfoV1$$JsonObjectMapper extends JsonMapper<PersonalInfoV1> {
    /**
     * Tag element mapper shared across instances. The static block assigns it through
     * LoganSquare.mapperFor unless the patch result has bit 1 set.
     */
    public static JsonMapper<Tag> COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed patch may take over class initialisation
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            // The class id and descriptor go to the class-init interceptor. Bit 1 in the result
            // flags runs only the post-init call. Every other case, including a missing
            // interceptor or a null result, resolves the Tag mapper.
            InterceptResult result = interceptable.invokeClinit(2111291072,
                    "Lcom/baidu/kc/network/PersonalInfoV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(2111291072,
                            "Lcom/baidu/kc/network/PersonalInfoV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(Tag.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(Tag.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(Tag.class);
        }
    }

    /**
     * Without a patch the constructor only calls super. When bit 1 of the init context flag is
     * set, the patch runs the body with this instance as thisArg.
     */
    public PersonalInfoV1$$JsonObjectMapper() {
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
    public PersonalInfoV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null patch result returns its objValue directly, so the parsing below never
            // runs for that call.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (PersonalInfoV1) result.objValue;
            }
        }
        PersonalInfoV1 instance = new PersonalInfoV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A value whose token is not START_OBJECT gives null, not a default instance, after m0()
        // is called.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // For each key, v() gives the name, i0() is called, parseField stores the value, and m0()
        // is called for known and unknown keys alike. A missing key keeps the constructor default:
        // null strings, 0 ints, and the empty personalTags list.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(PersonalInfoV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // The branches are tested in sorted key order. A key matching none of them, or a non-null
        // patch result, leaves the instance unchanged.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                instance._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.c((String) null);
            } else if ("avatar".equals(fieldName)) {
                instance.avatar = jsonParser.c((String) null);
            } else if ("brief".equals(fieldName)) {
                instance.brief = jsonParser.c((String) null);
            } else if ("celebrityType".equals(fieldName)) {
                instance.celebrityType = jsonParser.Y();
            } else if ("contribution".equals(fieldName)) {
                instance.contribution = jsonParser.Y();
            } else if ("lemmaPage".equals(fieldName)) {
                instance.lemmaPage = jsonParser.c((String) null);
            } else if ("name".equals(fieldName)) {
                instance.name = jsonParser.c((String) null);
            } else if ("oneself".equals(fieldName)) {
                instance.oneself = jsonParser.Y();
            } else if ("personalTags".equals(fieldName)) {
                // A personalTags value that is not an array replaces the constructor's empty list
                // with null. An array builds a fresh list, appending whatever the Tag mapper
                // returns for each element, null included.
                if (jsonParser.w() == JsonToken.START_ARRAY) {
                    ArrayList<Tag> list = new ArrayList<Tag>();
                    while (jsonParser.i0() != JsonToken.END_ARRAY) {
                        Tag item = COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.parse(jsonParser);
                        list.add(item);
                    }
                    instance.personalTags = list;
                } else {
                    instance.personalTags = null;
                }
            } else if ("playCount".equals(fieldName)) {
                instance.playCount = jsonParser.Y();
            } else if ("thumbCount".equals(fieldName)) {
                instance.thumbCount = jsonParser.Y();
            }
        }
    }

    public void serialize(PersonalInfoV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        // The writing order matches the sorted order used by parseField. With writeStartAndEnd
        // false, the keys go into an object opened by the caller. Each Tag is written with true,
        // so it becomes its own object.
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }

            // Each of _id, _type, avatar, brief, lemmaPage and name is written only when it is
            // non-null. celebrityType, contribution, oneself, playCount and thumbCount are ints
            // and are always written, even at 0.
            if (object._id != null) {
                jsonGenerator.a("_id", object._id);
            }
            if (object._type != null) {
                jsonGenerator.a("_type", object._type);
            }
            if (object.avatar != null) {
                jsonGenerator.a("avatar", object.avatar);
            }
            if (object.brief != null) {
                jsonGenerator.a("brief", object.brief);
            }
            jsonGenerator.a("celebrityType", object.celebrityType);
            jsonGenerator.a("contribution", object.contribution);
            if (object.lemmaPage != null) {
                jsonGenerator.a("lemmaPage", object.lemmaPage);
            }
            if (object.name != null) {
                jsonGenerator.a("name", object.name);
            }
            jsonGenerator.a("oneself", object.oneself);

            List<Tag> list = object.personalTags;
            // Because the constructor starts personalTags as an empty list, a fresh instance
            // writes the five int keys and an empty personalTags array, but no string keys. Only a
            // null list omits the key, and null Tag elements are skipped, so [t1, null] writes one
            // object.
            if (list != null) {
                jsonGenerator.d("personalTags");
                jsonGenerator.F();

                for (Tag element : list) {
                    if (element != null) {
                        COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                    }
                }

                jsonGenerator.A();
            }
            jsonGenerator.a("playCount", object.playCount);
            jsonGenerator.a("thumbCount", object.thumbCount);

            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
