/*
 * Converts PersonalInfoV2 objects to and from JSON for LoganSquare, using the Jackson streaming
 * parser and generator. parse creates a PersonalInfoV2 and walks the object's keys, handing each
 * one to the typed parseField, which matches it against a fixed set of names. serialize writes
 * those same keys back out. The personalTags array is read and written one element at a time
 * through a Tag mapper that is looked up once when the class loads. Each parse, parseField and
 * serialize method first offers the call to the Titan interceptor in $ic, and runs its own body
 * only when there is no interceptor or it returns null.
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

public final class PersonalInfoV2$$JsonObjectMapper extends JsonMapper {

    /**
     * Tag mapper shared by all instances. parseField uses it to read each personalTags element,
     * and serialize uses it to write each non-null one. It is assigned only in the static block
     * below, on the paths where the class-init interceptor does not take over.
     */
    public static JsonMapper<Tag> COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER;
    /**
     * Titan interceptor for this class. While it is null, every method runs its own body. The
     * static block sets it when the class-init interceptor hands one back.
     */
    public static Interceptable $ic;
    /**
     * Because it is transient, Java serialization skips it; no method in this class reads it.
     */
    public transient FieldHolder $fh;

    static {
        // Titan hot-fix hook: a patch may take over class initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Three of the four paths end with the Tag mapper fetched from LoganSquare: no class-init
        // interceptor, a null result, or a result whose flag bit 1 is clear. Only when bit 1 is
        // set does invokePostClinit run instead, and then the mapper field is left unassigned
        // here.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1702466847,
                    "Lcom/baidu/kc/network/PersonalInfoV2$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1702466847,
                            "Lcom/baidu/kc/network/PersonalInfoV2$$JsonObjectMapper;");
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
     * Keeps no state of its own. If $ic is set, the interceptor is consulted first, and when the
     * returned context has flag bit 1 set, invokeInitBody runs with this instance as thisArg.
     */
    public PersonalInfoV2$$JsonObjectMapper() {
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
 * Entry point typed on Object: it casts to PersonalInfoV2 and forwards the call. The cast throws
 * ClassCastException for any other type, and the forward is skipped when the interceptor returns a
 * non-null result.
 */
@Override
public void parseField(Object instance, String field_name, JsonParser _p) throws IOException {
Interceptable interceptable = $ic;
if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, field_name, _p) == null) {
parseField((PersonalInfoV2) instance, field_name, _p);
}
}

/**
 * Casts to PersonalInfoV2 and forwards to the typed serialize, unless the interceptor returns a
 * non-null result; any other type throws ClassCastException.
 */
@Override
public void serialize(Object instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
Interceptable interceptable = $ic;
if (interceptable == null || interceptable.invokeLLZ(1048581, this, instance, jsonGenerator, writeStartAndEnd) == null) {
serialize((PersonalInfoV2) instance, jsonGenerator, writeStartAndEnd);
}
}


    /**
     * When the interceptor supplies a result, its objValue is returned as is. Otherwise a new
     * PersonalInfoV2 is filled from the parser.
     */
    @Override 
    public PersonalInfoV2 parse(JsonParser jsonParser) throws IOException {
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
                    if (result != null) {
                        return (PersonalInfoV2) result.objValue;
                    }
                }
                PersonalInfoV2 object = new PersonalInfoV2();
                // A null from w() gets one i0() call before the START_OBJECT test, so both a
                // parser with no current token and one already on a token reach the same check.
                if (jsonParser.w() == null) {
                    jsonParser.i0();
                }
        // Any value other than an object, such as a JSON null, makes parse call m0() and return
        // null. The PersonalInfoV2 created above is thrown away, so callers must handle a null
        // result.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
                // Each round reads the key with v() and calls i0() before handing the parser to
                // parseField. It then calls m0() whether or not the key was recognized. The loop
                // ends when i0() returns END_OBJECT.
                while (jsonParser.i0() != JsonToken.END_OBJECT) {
                    String fieldName = jsonParser.v();
                    jsonParser.i0();
                    parseField(object, fieldName, jsonParser);
                    jsonParser.m0();
                }

                return object;
            }

    /**
     * Keys are matched by exact, case-sensitive comparison, and an unknown key changes nothing. A
     * key absent from the JSON leaves its field at the constructor value: null for strings, 0 for
     * ints and an empty list for personalTags. String fields pass null as the getValueAsString
     * default.
     */
    public void parseField(PersonalInfoV2 instance, String field_name, JsonParser _p) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, field_name, _p) != null) {
            return;
        }
        if ("_id".equals(field_name)) {
            instance._id = _p.getValueAsString((String) null);
        } else if ("_type".equals(field_name)) {
            instance._type = _p.getValueAsString((String) null);
        } else if ("avatar".equals(field_name)) {
            instance.avatar = _p.getValueAsString((String) null);
        } else if ("brief".equals(field_name)) {
            instance.brief = _p.getValueAsString((String) null);
        } else if ("celebrityType".equals(field_name)) {
            instance.celebrityType = _p.Y();
        } else if ("contribution".equals(field_name)) {
            instance.contribution = _p.Y();
        } else if ("lemmaPage".equals(field_name)) {
            instance.lemmaPage = _p.getValueAsString((String) null);
        } else if ("lemmaViewCount".equals(field_name)) {
            instance.lemmaViewCount = _p.Y();
        } else if ("name".equals(field_name)) {
            instance.name = _p.getValueAsString((String) null);
        } else if ("oneself".equals(field_name)) {
            instance.oneself = _p.Y();
        } else if ("personalTags".equals(field_name)) {
            // Only an array value fills personalTags: a new ArrayList gets one Tag per i0() call
            // until END_ARRAY, so [] gives an empty list. Any other value, including a JSON null,
            // replaces the constructor's empty list with null.
            if (_p.w() == JsonToken.START_ARRAY) {
                List<Tag> collection1;
                for (collection1 = new ArrayList<Tag>(); _p.i0() != JsonToken.END_ARRAY; ) {
                    collection1.add(COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.parse(_p));
                }

                instance.personalTags = collection1;
            
            } else {
                instance.personalTags = null;
            }
        } else if ("playCount".equals(field_name)) {
            instance.playCount = _p.Y();
        } else if ("thumbCount".equals(field_name)) {
            instance.thumbCount = _p.Y();
        }
        
    }

      /**
       * The two writeStartAndEnd branches surround the fields, so a caller that writes the
       * enclosing object itself can pass false. Strings and personalTags are written only when
       * non-null, but all six int fields are always written. A freshly constructed instance
       * therefore yields the six int keys with 0 plus a personalTags entry holding no tags.
       */
      public void serialize(PersonalInfoV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
                return;
            }
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.avatar != null) {
            jsonGenerator.writeStringField("avatar", object.avatar);
        }
        if (object.brief != null) {
            jsonGenerator.writeStringField("brief", object.brief);
        }
              jsonGenerator.writeNumberField("celebrityType", object.celebrityType);
              jsonGenerator.writeNumberField("contribution", object.contribution);
        if (object.lemmaPage != null) {
            jsonGenerator.writeStringField("lemmaPage", object.lemmaPage);
        }
              jsonGenerator.writeNumberField("lemmaViewCount", object.lemmaViewCount);
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
              jsonGenerator.writeNumberField("oneself", object.oneself);
        if (object.personalTags != null) {
            jsonGenerator.d("personalTags");
            jsonGenerator.F();

            // Null elements are skipped, so a list [a, null, b] writes two tags. Each tag goes
            // through the shared Tag mapper with writeStartAndEnd set to true.
            for (Tag obj : object.personalTags) { 
                if (obj != null) {
                    COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.serialize(obj, jsonGenerator, true);
                }
            }

            jsonGenerator.A();
        }
              jsonGenerator.writeNumberField("playCount", object.playCount);
              jsonGenerator.writeNumberField("thumbCount", object.thumbCount);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
