/*
 * Converts LemmaIndex objects to and from JSON by walking Jackson tokens directly. parse checks
 * that the parser sits on an object start. It then moves to each key's value and hands it to the
 * typed parseField, which copies recognised keys into the matching fields and ignores the rest.
 * The untyped parseField and serialize overrides only cast and forward, so LoganSquare can call
 * them without knowing the type. serialize writes the same keys back and leaves out null strings.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LemmaIndex$$JsonObjectMapper extends JsonMapper {
    @Override
    public void parseField(Object objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        parseField((LemmaIndex) objectInstance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        serialize((LemmaIndex) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public LemmaIndex parse(JsonParser jsonParser) throws IOException {
        LemmaIndex inst = new LemmaIndex();
        // A fresh parser has no current token yet, so one step is taken to reach the first token;
        // a parser a caller has already positioned is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, is skipped whole and
        // yields null rather than an empty LemmaIndex.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(inst, fieldName, jsonParser);
            // If the value was a nested object or array, for example under an unrecognised key,
            // this skips to its end so the next loop step lands on the following key.
            jsonParser.skipChildren();
        }
        return inst;
    }

    public void parseField(LemmaIndex objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("_id".equals(fieldName)) {
            // getValueAsString with a null default turns a scalar into its text, so an _id of 42
            // becomes "42", while a JSON null gives null.
            objectInstance._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            objectInstance._type = jsonParser.getValueAsString((String) null);
        } else if ("desc".equals(fieldName)) {
            objectInstance.desc = jsonParser.getValueAsString((String) null);
        } else if ("hotScore".equals(fieldName)) {
            objectInstance.hotScore = jsonParser.Z();
        } else if ("link".equals(fieldName)) {
            objectInstance.link = jsonParser.getValueAsString((String) null);
        } else if ("schema".equals(fieldName)) {
            objectInstance.schema = jsonParser.getValueAsString((String) null);
        } else if ("title".equals(fieldName)) {
            objectInstance.title = jsonParser.getValueAsString((String) null);
        } else if ("trend".equals(fieldName)) {
            objectInstance.trend = jsonParser.getValueAsString((String) null);
        }
    }

    public void serialize(LemmaIndex object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these keys into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.desc != null) {
            jsonGenerator.writeStringField("desc", object.desc);
        }
        // hotScore is a primitive, so it is always written, as 0 when it was never set.
        jsonGenerator.writeNumberField("hotScore", object.hotScore);
        if (object.link != null) {
            jsonGenerator.writeStringField("link", object.link);
        }
        if (object.schema != null) {
            jsonGenerator.writeStringField("schema", object.schema);
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (object.trend != null) {
            jsonGenerator.writeStringField("trend", object.trend);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
