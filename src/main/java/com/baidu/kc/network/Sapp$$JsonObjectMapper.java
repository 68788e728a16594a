/*
 * Converts Sapp objects to and from JSON for LoganSquare, reading and writing its eight string
 * fields under keys equal to the field names. parse steps through one JSON object and passes each
 * key to parseField, which assigns the matching field. serialize writes each non-null field as a
 * string entry. Every method first offers its call to the $ic interceptor, and a non-null result
 * replaces the body.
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

public final class Sapp$$JsonObjectMapper extends JsonMapper {
    // Titan hot-fix interceptor; set by the runtime when a patch is loaded.
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * If the interceptor sets bit 1 of the flag, it runs the body with this instance and the
     * constructor returns; otherwise construction has nothing more to do.
     */
    public Sapp$$JsonObjectMapper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public Sapp parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Sapp) result.objValue;
            }
        }
        Sapp sapp = new Sapp();
        // A parser that has not been advanced is moved onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object is skipped and null is returned, so a JSON null for a Sapp
        // gives null rather than an empty Sapp.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each key's value goes to parseField, and skipChildren then drops any nested object or
        // array. This keeps the loop aligned for unknown keys and for object values that the
        // string reads leave unconsumed.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(sapp, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return sapp;
    }

    public void parseField(Sapp sapp, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLL(1048578, this, sapp, fieldName, jsonParser) != null) {
            return;
        }
        // getValueAsString with a null default returns the text of strings and scalars and null
        // for JSON null, objects and arrays, so "_id": 42 stores "42". Keys not listed are
        // ignored.
        if ("_id".equals(fieldName)) {
            sapp._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            sapp._type = jsonParser.getValueAsString((String) null);
        } else if ("h5Url".equals(fieldName)) {
            sapp.h5Url = jsonParser.getValueAsString((String) null);
        } else if ("icon".equals(fieldName)) {
            sapp.icon = jsonParser.getValueAsString((String) null);
        } else if ("lpType".equals(fieldName)) {
            sapp.lpType = jsonParser.getValueAsString((String) null);
        } else if ("name".equals(fieldName)) {
            sapp.name = jsonParser.getValueAsString((String) null);
        } else if ("sappKey".equals(fieldName)) {
            sapp.sappKey = jsonParser.getValueAsString((String) null);
        } else if ("sappPath".equals(fieldName)) {
            sapp.sappPath = jsonParser.getValueAsString((String) null);
        }
    }

    public void serialize(Sapp sapp, JsonGenerator jsonGenerator, boolean writeObjectBounds) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLZ(1048580, this, sapp, jsonGenerator, writeObjectBounds) != null) {
            return;
        }
        // With writeObjectBounds false, the fields go into an object the caller has already
        // opened.
        if (writeObjectBounds) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out rather than written as JSON null; reading the output back still
        // yields null for them.
        String id = sapp._id;
        if (id != null) {
            jsonGenerator.writeStringField("_id", id);
        }
        String type = sapp._type;
        if (type != null) {
            jsonGenerator.writeStringField("_type", type);
        }
        String h5Url = sapp.h5Url;
        if (h5Url != null) {
            jsonGenerator.writeStringField("h5Url", h5Url);
        }
        String icon = sapp.icon;
        if (icon != null) {
            jsonGenerator.writeStringField("icon", icon);
        }
        String lpType = sapp.lpType;
        if (lpType != null) {
            jsonGenerator.writeStringField("lpType", lpType);
        }
        String name = sapp.name;
        if (name != null) {
            jsonGenerator.writeStringField("name", name);
        }
        String sappKey = sapp.sappKey;
        if (sappKey != null) {
            jsonGenerator.writeStringField("sappKey", sappKey);
        }
        String sappPath = sapp.sappPath;
        if (sappPath != null) {
            jsonGenerator.writeStringField("sappPath", sappPath);
        }
        if (writeObjectBounds) {
            jsonGenerator.writeEndObject();
        }
    }

    /**
     * Untyped override that JsonMapper requires; the typed method runs only when there is no
     * interceptor or it returns null, and the cast throws ClassCastException for anything that is
     * not a Sapp.
     */
    @Override
    public void parseField(Object obj, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, fieldName, jsonParser) == null) {
            parseField((Sapp) obj, fieldName, jsonParser);
        }
    }

    /**
     * Same dispatch for writing: the interceptor first, then a cast to Sapp and the typed
     * serialize.
     */
    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean writeObjectBounds) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, writeObjectBounds) == null) {
            serialize((Sapp) obj, jsonGenerator, writeObjectBounds);
        }
    }
}
