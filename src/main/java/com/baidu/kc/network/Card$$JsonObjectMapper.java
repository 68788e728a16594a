/*
 * Converts Card to and from JSON for LoganSquare, and passes the work for Tag's part of a Card to
 * a Tag mapper held in parentObjectMapper. The static initializer sets up that mapper once per
 * class load, unless the Titan class-init hook takes over. parseField matches the eleven Card keys
 * and sends every other key to parentObjectMapper. serialize writes the Card fields first and then
 * lets parentObjectMapper append Tag's fields into the same JSON object. As in the other mappers,
 * each method runs its own body only when $ic is null or the hook returns null.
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

public final class Card$$JsonObjectMapper extends JsonMapper {
    /**
     * Shared by all instances and used by both parseField and serialize. It must be set before
     * either runs an unmatched key or reaches the parent step.
     */
    public static JsonMapper<Tag> parentObjectMapper;
    // Titan 热修复拦截器，未加载补丁时为 null
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // 补丁可接管类初始化；未接管时照常取得父类的 mapper
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The Tag mapper is looked up in three cases: when there is no class-init hook, when the
        // hook returns null, and when the hook's result lacks flag bit 1. With bit 1 set,
        // invokePostClinit runs instead, and this block does not assign parentObjectMapper.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1589274105,
                    "Lcom/baidu/kc/network/Card$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // A non-null interceptor from the class-init result is installed as $ic, and
                    // it is in place before any instance method checks it.
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1589274105, "Lcom/baidu/kc/network/Card$$JsonObjectMapper;");
                } else {
                    parentObjectMapper = LoganSquare.mapperFor(Tag.class);
                }
            } else {
                parentObjectMapper = LoganSquare.mapperFor(Tag.class);
            }
        } else {
            parentObjectMapper = LoganSquare.mapperFor(Tag.class);
        }
    }

    /**
     * Same hook handshake as the other mappers, but with key 65537 instead of 65536. With flag bit
     * 1 set, the hook runs the body and the constructor returns early.
     */
    public Card$$JsonObjectMapper() {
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
        // Forwards to the typed overload unless the hook handles the call. The cast throws for any
        // object that is not a Card.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((Card) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((Card) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public Card parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Card) result.objValue;
            }
        }
        // A Card is returned only for input starting at START_OBJECT. Otherwise the result is null
        // after m0().
        Card instance = new Card();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() == JsonToken.START_OBJECT) {
            // Each key from v() is sent to parseField after a further i0(), then m0() is called.
            // Keys that neither Card nor Tag knows leave the instance as it was.
            while (jsonParser.i0() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.v();
                jsonParser.i0();
                parseField(instance, fieldName, jsonParser);
                jsonParser.m0();
            }
            return instance;
        }
        jsonParser.m0();
        return null;
    }

    public void parseField(Card instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            // String keys take getValueAsString with a null default, and int keys take Y(). A key
            // absent from the JSON keeps the field's default of null or 0.
            if ("_id".equals(fieldName)) {
                instance._id = jsonParser.getValueAsString((String) null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.getValueAsString((String) null);
            } else if ("cover".equals(fieldName)) {
                instance.cover = jsonParser.getValueAsString((String) null);
            } else if ("description".equals(fieldName)) {
                instance.description = jsonParser.getValueAsString((String) null);
            } else if ("iconType".equals(fieldName)) {
                instance.iconType = jsonParser.Y();
            } else if ("isDefault".equals(fieldName)) {
                instance.isDefault = jsonParser.Y();
            } else if ("isShot".equals(fieldName)) {
                instance.isShot = jsonParser.Y();
            } else if ("tag".equals(fieldName)) {
                instance.tag = jsonParser.getValueAsString((String) null);
            } else if ("tagId".equals(fieldName)) {
                instance.tagId = jsonParser.Y();
            } else if ("tagType".equals(fieldName)) {
                instance.tagType = jsonParser.Y();
            } else if ("weight".equals(fieldName)) {
                instance.weight = jsonParser.Y();
            } else {
                // Any key not listed above goes to the Tag mapper with the same instance. This
                // needs parentObjectMapper to be set, which the static initializer does on its
                // normal path.
                parentObjectMapper.parseField(instance, fieldName, jsonParser);
            }
        }
    }

    public void serialize(Card object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // A string field is written only when it is non-null. For a Card with _id null and
            // cover "c", the output has "cover" but no "_id" key.
            if (object._id != null) {
                jsonGenerator.writeStringField("_id", object._id);
            }
            if (object._type != null) {
                jsonGenerator.writeStringField("_type", object._type);
            }
            if (object.cover != null) {
                jsonGenerator.writeStringField("cover", object.cover);
            }
            if (object.description != null) {
                jsonGenerator.writeStringField("description", object.description);
            }
            // Int fields have no null check, so each one is always written, including 0 values
            // such as an unset weight.
            jsonGenerator.writeNumberField("iconType", object.iconType);
            jsonGenerator.writeNumberField("isDefault", object.isDefault);
            jsonGenerator.writeNumberField("isShot", object.isShot);
            if (object.tag != null) {
                jsonGenerator.writeStringField("tag", object.tag);
            }
            jsonGenerator.writeNumberField("tagId", object.tagId);
            jsonGenerator.writeNumberField("tagType", object.tagType);
            jsonGenerator.writeNumberField("weight", object.weight);
            // Passing false keeps the Tag mapper from opening or closing its own object. Its
            // fields land inside the object this call started, after Card's own fields.
            parentObjectMapper.serialize(object, jsonGenerator, false);
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
