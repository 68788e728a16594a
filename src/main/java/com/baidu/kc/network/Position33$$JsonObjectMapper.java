/*
 * Converts Position33 objects to and from JSON as a LoganSquare JsonMapper built on Jackson's
 * streaming API. parse checks for an opening object, then passes each key, with the parser on its
 * value, to parseField. parseField matches the key against nineteen field names and coerces the
 * value to that field's String, int or long type. serialize writes the same keys in the same
 * alphabetical order, dropping null strings but writing the four numeric fields unconditionally.
 * Every method first offers the call to the Titan interceptor in $ic.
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

public final class Position33$$JsonObjectMapper extends JsonMapper {
    /**
     * Nothing in this class assigns it. While it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Position33$$JsonObjectMapper() {
        super();
        // Titan hotfix hook: a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the context flag means the patch supplies the constructor body, so it
            // receives this and the original body is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public Position33 parse(JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result is returned as the parsed Position33, and none of the
            // parsing below runs.
            InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
            if (result != null) {
                return (Position33) result.objValue;
            }
        }
        Position33 instance = new Position33();
        // A parser that has not been advanced has no current token yet, so move to the first one
        // before checking it.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, such as JSON null or an array, is skipped and produces null
        // rather than a blank Position33.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each key's value goes to parseField. skipChildren then passes over any object or array
        // value that parseField did not read, so an unexpected nested value leaves the loop
        // aligned on the next key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(Position33 instance, String fieldName, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        // Keys match exactly and case-sensitively, so "Name" or "ID" matches no branch and its
        // value is skipped by parse. Missing keys leave fields at null or 0.
        if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
            if ("_id".equals(fieldName)) {
                // getValueAsString with a null default returns text for any scalar (42 becomes
                // "42") and null for JSON null, objects and arrays. A repeated key keeps its last
                // value.
                instance._id = jsonParser.getValueAsString((String) null);
            } else if ("_type".equals(fieldName)) {
                instance._type = jsonParser.getValueAsString((String) null);
            } else if ("adId".equals(fieldName)) {
                // getValueAsInt coerces the value: "12" becomes 12, true becomes 1, and null or
                // non-numeric text becomes 0.
                instance.adId = jsonParser.getValueAsInt();
            } else if ("adTerm".equals(fieldName)) {
                instance.adTerm = jsonParser.getValueAsString((String) null);
            } else if ("androidScheme".equals(fieldName)) {
                instance.androidScheme = jsonParser.getValueAsString((String) null);
            } else if ("appId".equals(fieldName)) {
                instance.appId = jsonParser.getValueAsString((String) null);
            } else if ("appKey".equals(fieldName)) {
                instance.appKey = jsonParser.getValueAsString((String) null);
            } else if ("iosSchema".equals(fieldName)) {
                instance.iosSchema = jsonParser.getValueAsString((String) null);
            } else if ("jumpType".equals(fieldName)) {
                instance.jumpType = jsonParser.getValueAsString((String) null);
            } else if ("link".equals(fieldName)) {
                instance.link = jsonParser.getValueAsString((String) null);
            } else if ("name".equals(fieldName)) {
                instance.name = jsonParser.getValueAsString((String) null);
            } else if ("path".equals(fieldName)) {
                instance.path = jsonParser.getValueAsString((String) null);
            } else if ("picUrl".equals(fieldName)) {
                instance.picUrl = jsonParser.getValueAsString((String) null);
            } else if ("position".equals(fieldName)) {
                // position goes through the same int coercion as adId, so an absent or unparsable
                // value reads as 0.
                instance.position = jsonParser.getValueAsInt();
            } else if ("promoteType".equals(fieldName)) {
                instance.promoteType = jsonParser.getValueAsString((String) null);
            } else if ("rank".equals(fieldName)) {
                // getValueAsLong keeps values beyond int range, e.g. 3000000000, parses numeric
                // strings, and gives 0 for anything it cannot convert.
                instance.rank = jsonParser.getValueAsLong();
            } else if ("sequence".equals(fieldName)) {
                // sequence gets the same long coercion as rank, with 0 for null or unparsable
                // input.
                instance.sequence = jsonParser.getValueAsLong();
            } else if ("text".equals(fieldName)) {
                instance.text = jsonParser.getValueAsString((String) null);
            } else if ("url".equals(fieldName)) {
                // Keys that match none of these branches leave the instance unchanged.
                instance.url = jsonParser.getValueAsString((String) null);
            }
        }
    }

    /**
     * Keys are written in the same alphabetical order that parseField tests them. writeStartAndEnd
     * set to false writes only the fields, into an object the caller has already opened.
     */
    public void serialize(Position33 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
            if (writeStartAndEnd) {
                jsonGenerator.writeStartObject();
            }
            // Each string key is written only when its field is non-null, so a value that was
            // absent or JSON null is dropped from the output rather than written as null.
            if (object._id != null) {
                jsonGenerator.writeStringField("_id", object._id);
            }
            if (object._type != null) {
                jsonGenerator.writeStringField("_type", object._type);
            }
            // Numeric fields cannot be null, so adId is written even at its default 0. A fresh
            // Position33 serializes as {"adId":0,"position":0,"rank":0,"sequence":0}.
            jsonGenerator.writeNumberField("adId", object.adId);
            if (object.adTerm != null) {
                jsonGenerator.writeStringField("adTerm", object.adTerm);
            }
            if (object.androidScheme != null) {
                jsonGenerator.writeStringField("androidScheme", object.androidScheme);
            }
            if (object.appId != null) {
                jsonGenerator.writeStringField("appId", object.appId);
            }
            if (object.appKey != null) {
                jsonGenerator.writeStringField("appKey", object.appKey);
            }
            if (object.iosSchema != null) {
                jsonGenerator.writeStringField("iosSchema", object.iosSchema);
            }
            if (object.jumpType != null) {
                jsonGenerator.writeStringField("jumpType", object.jumpType);
            }
            if (object.link != null) {
                jsonGenerator.writeStringField("link", object.link);
            }
            if (object.name != null) {
                jsonGenerator.writeStringField("name", object.name);
            }
            if (object.path != null) {
                jsonGenerator.writeStringField("path", object.path);
            }
            if (object.picUrl != null) {
                jsonGenerator.writeStringField("picUrl", object.picUrl);
            }
            jsonGenerator.writeNumberField("position", object.position);
            if (object.promoteType != null) {
                jsonGenerator.writeStringField("promoteType", object.promoteType);
            }
            // rank and sequence are written as long values, so numbers past int range round-trip
            // unchanged.
            jsonGenerator.writeNumberField("rank", object.rank);
            jsonGenerator.writeNumberField("sequence", object.sequence);
            if (object.text != null) {
                jsonGenerator.writeStringField("text", object.text);
            }
            if (object.url != null) {
                jsonGenerator.writeStringField("url", object.url);
            }
            // Closes the object only when this call opened it, matching writeStartObject at the
            // start.
            if (writeStartAndEnd) {
                jsonGenerator.writeEndObject();
            }
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, boolean z) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(1048581, this, obj, jsonGenerator, z) == null) {
            serialize((Position33) obj, jsonGenerator, z);
        }
    }

    @Override
    public void parseField(Object obj, String str, JsonParser jsonParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048579, this, obj, str, jsonParser) == null) {
            parseField((Position33) obj, str, jsonParser);
        }
    }
}
