/*
 * Maps UsercenterHomeV1 to and from JSON for LoganSquare. The object bundles a UserInfo, an Ad
 * banner, several strings and an int. parse reads one object and routes each field through
 * parseField. userInfo and adBanner are delegated to mappers for UserInfo and Ad, fetched once
 * into static fields, so the UserInfo mapper runs inside this parse loop. serialize writes keys in
 * alphabetical order and drops null strings and objects. Each parse, parseField and serialize call
 * is first offered to the interceptor in $ic.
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

public final class UsercenterHomeV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Both static mappers are assigned together in the same initializer branches. Either both are
     * set, or, when the interceptor's flag bit 1 is set, this code assigns neither.
     */
    public static JsonMapper<UserInfo> COM_BAIDU_KC_NETWORK_USERINFO__JSONOBJECTMAPPER;
    public static JsonMapper<Ad> COM_BAIDU_KC_NETWORK_AD__JSONOBJECTMAPPER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over the static initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(2074013711,
                    "Lcom/baidu/kc/network/UsercenterHomeV1$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 hands the rest of class setup to invokePostClinit. Every other path,
                // including no storage hook and a null result, looks up both mappers here.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(2074013711,
                            "Lcom/baidu/kc/network/UsercenterHomeV1$$JsonObjectMapper;");
                } else {
                    COM_BAIDU_KC_NETWORK_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);
                    COM_BAIDU_KC_NETWORK_AD__JSONOBJECTMAPPER = LoganSquare.mapperFor(Ad.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);
                COM_BAIDU_KC_NETWORK_AD__JSONOBJECTMAPPER = LoganSquare.mapperFor(Ad.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);
            COM_BAIDU_KC_NETWORK_AD__JSONOBJECTMAPPER = LoganSquare.mapperFor(Ad.class);
        }
    }

    public UsercenterHomeV1$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // With bit 1 of the context flag set, the interceptor runs the constructor body with
            // this as thisArg and returns early. Otherwise the body after super() is empty.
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
        // A null interceptor result falls through to the typed overload. The cast fails with
        // ClassCastException for anything that is not a UsercenterHomeV1.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((UsercenterHomeV1) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((UsercenterHomeV1) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public UsercenterHomeV1 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result replaces the whole parse, and its objValue is returned
            // directly.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (UsercenterHomeV1) result.objValue;
            }
        }
        // Built before the token check and thrown away if the input does not start an object.
        UsercenterHomeV1 instance = new UsercenterHomeV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input whose w() is not START_OBJECT gets one m0() call and yields null, so userInfo or
        // adBanner fields elsewhere can likewise end up null.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // The loop repeats until i0() returns END_OBJECT. For each key it reads the name with v(),
        // calls i0() again, dispatches to parseField and then calls m0().
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(UsercenterHomeV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Keys are matched exactly. Unknown keys change nothing, and duplicates overwrite. h5Open
        // is the only int field and is read with Y(); the others are strings or nested objects.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("adBanner".equals(fieldName)) {
                // The constructor creates no default Ad, so adBanner stays null when the key is
                // absent and also becomes null if the Ad mapper returns null.
                instance.adBanner = COM_BAIDU_KC_NETWORK_AD__JSONOBJECTMAPPER.parse(jsonParser);
            } else if ("browseHistory".equals(fieldName)) {
                instance.browseHistory = jsonParser.c((String) null);
            } else if ("discussion".equals(fieldName)) {
                instance.discussion = jsonParser.c((String) null);
            } else if ("favorite".equals(fieldName)) {
                instance.favorite = jsonParser.c((String) null);
            } else if ("h5Open".equals(fieldName)) {
                instance.h5Open = jsonParser.Y();
            } else if ("lemmaVersion".equals(fieldName)) {
                instance.lemmaVersion = jsonParser.c((String) null);
            } else if ("messageSchema".equals(fieldName)) {
                instance.messageSchema = jsonParser.c((String) null);
            } else if ("second".equals(fieldName)) {
                instance.second = jsonParser.c((String) null);
            } else if ("userInfo".equals(fieldName)) {
                // Delegates to the UserInfo mapper, which builds its own UserInfo, including the
                // default Helpedpeople, and fills it from the nested object.
                instance.userInfo = COM_BAIDU_KC_NETWORK_USERINFO__JSONOBJECTMAPPER.parse(jsonParser);
            }
        }
    }

    public void serialize(UsercenterHomeV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // With writeStartAndEnd false, only the inner fields are written, for a caller that
            // manages the surrounding object itself.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // Nested objects are written as a key via d() followed by the nested mapper's full
            // object, and are skipped entirely when null.
            if (object.adBanner != null) {
                jsonGenerator.d("adBanner");
                COM_BAIDU_KC_NETWORK_AD__JSONOBJECTMAPPER.serialize(object.adBanner, jsonGenerator, true);
            }
            if (object.browseHistory != null) {
                jsonGenerator.a("browseHistory", object.browseHistory);
            }
            if (object.discussion != null) {
                jsonGenerator.a("discussion", object.discussion);
            }
            if (object.favorite != null) {
                jsonGenerator.a("favorite", object.favorite);
            }
            // h5Open is always written, even when it is 0, because an int has no null state.
            jsonGenerator.a("h5Open", object.h5Open);
            if (object.lemmaVersion != null) {
                jsonGenerator.a("lemmaVersion", object.lemmaVersion);
            }
            if (object.messageSchema != null) {
                jsonGenerator.a("messageSchema", object.messageSchema);
            }
            if (object.second != null) {
                jsonGenerator.a("second", object.second);
            }
            if (object.userInfo != null) {
                jsonGenerator.d("userInfo");
                COM_BAIDU_KC_NETWORK_USERINFO__JSONOBJECTMAPPER.serialize(object.userInfo, jsonGenerator, true);
            }
            // This closing call pairs with the opening G() above and is made only under the same
            // flag.
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
