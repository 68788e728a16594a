/*
 * Maps Vbaike objects to and from JSON for LoganSquare. Vbaike has no nested objects, so this
 * mapper needs no static initializer and no helper mappers. parse walks one object and passes each
 * key to the typed parseField, and serialize writes the fields in alphabetical key order. The
 * untyped parseField and serialize overrides only cast and forward to the typed ones. Each of
 * these methods first offers its call to the interceptor in $ic and runs its own body only when
 * none is set or it returns null.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Vbaike$$JsonObjectMapper extends JsonMapper {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Vbaike$$JsonObjectMapper() {
        super();
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the context flag, it runs the constructor body
            // with this as thisArg and returns early. Otherwise nothing follows super().
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // A null interceptor result means the call is unhandled, so it is forwarded to the typed
        // overload. A non-Vbaike argument fails the cast.
        if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
            parseField((Vbaike) object, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
            serialize((Vbaike) object, jsonGenerator, writeStartAndEnd);
        }
    }

    @Override
    public Vbaike parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result's objValue is returned as the parsed Vbaike without touching the
            // parser.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Vbaike) result.objValue;
            }
        }
        // Created before the token check, so it is discarded whenever null is returned below.
        Vbaike instance = new Vbaike();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // If w() is still not START_OBJECT, even after the extra i0() call for a null w(), m0() is
        // called and null is returned.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Repeats until i0() returns END_OBJECT. For each key it takes the name from v(), calls
        // i0() again, dispatches to parseField and then calls m0().
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(Vbaike instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Keys are matched exactly, including the one-letter key "v". Unknown keys are ignored,
        // and repeated keys overwrite. itemId is an int read with Y(), while praiseNum and viewNum
        // are longs read with Z().
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                instance._id = jsonParser.c((String) null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.c((String) null);
            } else if ("author".equals(fieldName)) {
                instance.author = jsonParser.c((String) null);
            } else if ("feedType".equals(fieldName)) {
                instance.feedType = jsonParser.c((String) null);
            } else if ("headPhoto".equals(fieldName)) {
                instance.headPhoto = jsonParser.c((String) null);
            } else if ("itemId".equals(fieldName)) {
                instance.itemId = jsonParser.Y();
            } else if ("picUrl".equals(fieldName)) {
                instance.picUrl = jsonParser.c((String) null);
            } else if ("praiseNum".equals(fieldName)) {
                instance.praiseNum = jsonParser.Z();
            } else if ("schema".equals(fieldName)) {
                instance.schema = jsonParser.c((String) null);
            } else if ("title".equals(fieldName)) {
                instance.title = jsonParser.c((String) null);
            } else if ("v".equals(fieldName)) {
                instance.v = jsonParser.c((String) null);
            } else if ("viewNum".equals(fieldName)) {
                instance.viewNum = jsonParser.Z();
            }
        }
    }

    public void serialize(Vbaike object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            // G() and C() are written only when writeStartAndEnd is true, so a caller that opened
            // the object itself passes false.
            if (writeStartAndEnd) {
                jsonGenerator.G();
            }
            // Null strings are left out, but itemId, praiseNum and viewNum are always written, so
            // a 0 value still appears in the output.
            if (object._id != null) {
                jsonGenerator.a("_id", object._id);
            }
            if (object._type != null) {
                jsonGenerator.a("_type", object._type);
            }
            if (object.author != null) {
                jsonGenerator.a("author", object.author);
            }
            if (object.feedType != null) {
                jsonGenerator.a("feedType", object.feedType);
            }
            if (object.headPhoto != null) {
                jsonGenerator.a("headPhoto", object.headPhoto);
            }
            jsonGenerator.a("itemId", object.itemId);
            if (object.picUrl != null) {
                jsonGenerator.a("picUrl", object.picUrl);
            }
            jsonGenerator.a("praiseNum", object.praiseNum);
            if (object.schema != null) {
                jsonGenerator.a("schema", object.schema);
            }
            if (object.title != null) {
                jsonGenerator.a("title", object.title);
            }
            if (object.v != null) {
                jsonGenerator.a("v", object.v);
            }
            jsonGenerator.a("viewNum", object.viewNum);
            // Closes the object only when the matching G() was written above.
            if (writeStartAndEnd) {
                jsonGenerator.C();
            }
        }
    }
}
