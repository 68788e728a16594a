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

public final class Message$$JsonObjectMapper extends JsonMapper {
    /**
     * Shared by every instance of this mapper for the ext field. It is set once in the static
     * block below and read by both parseField and serialize.
     */
    public static JsonMapper<MessageExtV2> COM_BAIDU_KC_NETWORK_MESSAGEEXTV2__JSONOBJECTMAPPER;
    // Titan hotfix hook; when set, a patch may take over the methods of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Class setup is first offered to the class-init interceptor store, and a non-null result
        // can install $ic for this class.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1546062902,
                    "Lcom/baidu/kc/network/Message$$JsonObjectMapper;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When bit 1 of the result flags is set, invokePostClinit runs in place of the
                // mapper lookup, and this block does not assign the mapper field.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1546062902, "Lcom/baidu/kc/network/Message$$JsonObjectMapper;");
                } else {
                    // In each remaining path, the mapper is fetched from LoganSquare for
                    // MessageExtV2.
                    COM_BAIDU_KC_NETWORK_MESSAGEEXTV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageExtV2.class);
                }
            } else {
                COM_BAIDU_KC_NETWORK_MESSAGEEXTV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageExtV2.class);
            }
        } else {
            COM_BAIDU_KC_NETWORK_MESSAGEEXTV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageExtV2.class);
        }
    }

    public Message$$JsonObjectMapper() {
        super();
        Interceptable interceptable = $ic;
        // The interceptor is asked first. If bit 1 of its flag is raised, it runs the construction
        // body and the constructor returns early.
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
    public void parseField(Object obj, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, str, jsonParser) == null) {
            // Casts obj to Message, so an object of any other type fails with ClassCastException.
            parseField((Message) obj, str, jsonParser);
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeStartAndEnd) == null) {
            // The same cast to Message applies before the typed serialize runs.
            serialize((Message) obj, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public Message parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            // A non-null interceptor result is returned as the Message, and no parsing takes
            // place.
            if (result != null) {
                return (Message) result.objValue;
            }
        }
        Message message = new Message();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // When w() is anything but START_OBJECT, parse calls m0() and returns null instead of the
        // Message it just created.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each field name comes from v() and is followed by one i0() call before dispatch. m0()
        // runs after every field, matched or not. For a repeated key, the last value wins.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(message, fieldName, jsonParser);
            jsonParser.m0();
        }
        return message;
    }

    public void parseField(Message message, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048578, this, message, str, jsonParser) == null) {
            // Keys are matched exactly and case-sensitively. Unknown keys fall through every
            // branch without changing the message.
            if ("_id".equals(str)) {
                message._id = jsonParser.c((String) null);
            } else if ("_type".equals(str)) {
                message._type = jsonParser.c((String) null);
            } else if ("content".equals(str)) {
                message.content = jsonParser.c((String) null);
            } else if ("createTime".equals(str)) {
                // createTime, messageType and status are int fields read with Y(); entityId and
                // messageId are long fields read with Z().
                message.createTime = jsonParser.Y();
            } else if ("desc".equals(str)) {
                message.desc = jsonParser.c((String) null);
            } else if ("entityId".equals(str)) {
                message.entityId = jsonParser.Z();
            } else if ("ext".equals(str)) {
                // Whatever the nested mapper returns replaces the MessageExtV2 that the Message
                // constructor created, so if that mapper returns null, ext becomes null.
                message.ext = COM_BAIDU_KC_NETWORK_MESSAGEEXTV2__JSONOBJECTMAPPER.parse(jsonParser);
            } else if ("icon".equals(str)) {
                message.icon = jsonParser.c((String) null);
            } else if ("messageId".equals(str)) {
                message.messageId = jsonParser.Z();
            } else if ("messageType".equals(str)) {
                message.messageType = jsonParser.Y();
            } else if ("status".equals(str)) {
                message.status = jsonParser.Y();
            } else if ("title".equals(str)) {
                message.title = jsonParser.c((String) null);
            }
        }
    }

    public void serialize(Message message, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, message, jsonGenerator, writeStartAndEnd) == null) {
            // Passing true brackets the output with G() and C(); passing false lets a caller write
            // these fields into an object it has already opened.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // Strings are written only when non-null, so a null string is simply absent from the
            // output.
            if (message._id != null) {
                jsonGenerator.a("_id", message._id);
            }
            if (message._type != null) {
                jsonGenerator.a("_type", message._type);
            }
            if (message.content != null) {
                jsonGenerator.a("content", message.content);
            }
            // createTime and entityId are primitives and are always written, zero included.
            jsonGenerator.a("createTime", message.createTime);
            if (message.desc != null) {
                jsonGenerator.a("desc", message.desc);
            }
            jsonGenerator.a("entityId", message.entityId);
            // The key is passed to d() before the nested mapper runs with writeStartAndEnd set to
            // true. The nested fields are therefore written by that mapper under the "ext" key
            // rather than into this object's own field list.
            if (message.ext != null) {
                jsonGenerator.d("ext");
                COM_BAIDU_KC_NETWORK_MESSAGEEXTV2__JSONOBJECTMAPPER.serialize(message.ext, jsonGenerator, true);
            }
            if (message.icon != null) {
                jsonGenerator.a("icon", message.icon);
            }
            // messageId, messageType and status have no null check because they are primitives. A
            // fresh Message therefore writes 0 for each of them.
            jsonGenerator.a("messageId", message.messageId);
            jsonGenerator.a("messageType", message.messageType);
            jsonGenerator.a("status", message.status);
            if (message.title != null) {
                jsonGenerator.a("title", message.title);
            }
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
