/*
 * Maps UserInfo objects to and from JSON for LoganSquare. parse walks one JSON object and passes
 * each field name to the typed parseField, which fills the matching UserInfo field and ignores
 * names it does not know. serialize writes the fields back in alphabetical key order. The nested
 * helpedPeople value goes through a Helpedpeople mapper that the static initializer looks up once
 * and stores in a static field shared by every instance. Each parse, parseField and serialize
 * method first offers its call to the interceptor in $ic, and runs its own body only when no
 * interceptor is set or the interceptor returns null.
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

public final class UserInfo$$JsonObjectMapper extends JsonMapper {
    /**
     * Mapper for the nested helpedPeople object. The static initializer assigns it unless the
     * interceptor's result has flag bit 1 set; in that case invokePostClinit runs instead and this
     * code leaves the field unassigned.
     */
    public static JsonMapper<Helpedpeople> COM_BAIDU_KC_NETWORK_HELPEDPEOPLE__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over the static initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(949758032,
                    "Lcom/baidu/kc/network/UserInfo$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the returned flags chooses between handing class setup to the
                // interceptor and looking up the Helpedpeople mapper here. The three mapperFor
                // branches cover a missing storage hook, a null result and a clear bit.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(949758032, "Lcom/baidu/kc/network/UserInfo$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_HELPEDPEOPLE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Helpedpeople.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_HELPEDPEOPLE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Helpedpeople.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_HELPEDPEOPLE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Helpedpeople.class);
        }
    }

    public UserInfo$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the context flag, it runs the constructor body
            // itself with this object as thisArg and returns early. Otherwise nothing runs after
            // super().
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A null return from the interceptor means the call was not handled, so it falls through
        // to the typed overload. The cast throws ClassCastException if the object is not a
        // UserInfo.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((UserInfo) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((UserInfo) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public UserInfo parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result skips parsing entirely, and its objValue is returned as the
            // UserInfo.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (UserInfo) result.objValue;
            }
        }
        // The instance is created before the token check, so for input that does not start an
        // object it is discarded.
        UserInfo instance = new UserInfo();
        // If w() returns null, i0() is called once so that w() is tested again against
        // START_OBJECT below.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // When w() is anything other than START_OBJECT, m0() is called and null is returned
        // instead of an exception, so callers and nested users of this mapper must handle a null
        // UserInfo.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop ends only when i0() returns END_OBJECT. For each field it takes the name from
        // v(), calls i0() again, dispatches to parseField and then calls m0() before the next
        // round. Nested mappers such as the Helpedpeople one run inside this loop.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Names are matched exactly and case-sensitively. An unknown name matches no branch and
        // leaves the instance unchanged, and a repeated key overwrites the value stored earlier.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                instance._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.c((String) null);
            } else if ("bdAppUk".equals(fieldName)) {
                instance.bdAppUk = jsonParser.c((String) null);
            } else if ("browseHistoryCount".equals(fieldName)) {
                // The count fields are longs read with Z(), while level, an int, is read with Y().
                instance.browseHistoryCount = jsonParser.Z();
            } else if ("commitCount".equals(fieldName)) {
                instance.commitCount = jsonParser.Z();
            } else if ("contributeFlags".equals(fieldName)) {
                instance.contributeFlags = jsonParser.c((String) null);
            } else if ("favoriteCount".equals(fieldName)) {
                instance.favoriteCount = jsonParser.Z();
            } else if ("helpedPeople".equals(fieldName)) {
                // The field takes whatever the Helpedpeople mapper returns, so it replaces the
                // default object the UserInfo constructor created, possibly with null.
                instance.helpedPeople = COM_BAIDU_KC_NETWORK_HELPEDPEOPLE__JSONOBJECTMAPPER.parse(jsonParser);
            } else if ("issueCount".equals(fieldName)) {
                instance.issueCount = jsonParser.Z();
            } else if ("level".equals(fieldName)) {
                instance.level = jsonParser.Y();
            } else if ("portrait".equals(fieldName)) {
                instance.portrait = jsonParser.c((String) null);
            } else if ("uk".equals(fieldName)) {
                instance.uk = jsonParser.c((String) null);
            } else if ("uname".equals(fieldName)) {
                instance.uname = jsonParser.c((String) null);
            } else if ("videoCount".equals(fieldName)) {
                instance.videoCount = jsonParser.Z();
            } else if ("wealth".equals(fieldName)) {
                instance.wealth = jsonParser.Z();
            }
        }
    }

    public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // G() and C() are called only when writeStartAndEnd is true, so a caller can pass
            // false to write these fields into an object it has already opened. Nested objects
            // below are always written with true.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // Null strings and a null helpedPeople are left out of the output, but numeric fields
            // are always written, so a count of 0 still appears as a key.
            if (object._id != null) {
                jsonGenerator.a("_id", object._id);
            }
            if (object._type != null) {
                jsonGenerator.a("_type", object._type);
            }
            if (object.bdAppUk != null) {
                jsonGenerator.a("bdAppUk", object.bdAppUk);
            }
            jsonGenerator.a("browseHistoryCount", object.browseHistoryCount);
            jsonGenerator.a("commitCount", object.commitCount);
            if (object.contributeFlags != null) {
                jsonGenerator.a("contributeFlags", object.contributeFlags);
            }
            jsonGenerator.a("favoriteCount", object.favoriteCount);
            if (object.helpedPeople != null) {
                // The key is written with d() first, and the nested mapper then writes the value
                // with its own start and end calls.
                jsonGenerator.d("helpedPeople");
                COM_BAIDU_KC_NETWORK_HELPEDPEOPLE__JSONOBJECTMAPPER.serialize(object.helpedPeople, jsonGenerator, true);
            }
            jsonGenerator.a("issueCount", object.issueCount);
            jsonGenerator.a("level", object.level);
            if (object.portrait != null) {
                jsonGenerator.a("portrait", object.portrait);
            }
            if (object.uk != null) {
                jsonGenerator.a("uk", object.uk);
            }
            if (object.uname != null) {
                jsonGenerator.a("uname", object.uname);
            }
            jsonGenerator.a("videoCount", object.videoCount);
            jsonGenerator.a("wealth", object.wealth);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
