/*
 * Converts LemmaTop to and from JSON with LoganSquare's streaming Jackson calls. It covers the
 * fields LemmaTop declares and passes every other field to the mapper for its superclass Lemma.
 * parse walks one JSON object and routes each field through parseField. serialize writes
 * LemmaTop's own fields and then has the Lemma mapper append its fields into the same object.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LemmaTop$$JsonObjectMapper extends JsonMapper<LemmaTop> {
    /**
     * Mapper for the superclass, used for fields this class does not declare.
     */
    public static JsonMapper<Lemma> parentObjectMapper = LoganSquare.mapperFor(Lemma.class);

    @Override
    public LemmaTop parse(JsonParser jsonParser) throws IOException {
        LemmaTop instance = new LemmaTop();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // skipChildren after each field moves past any nested value that parseField left
        // unconsumed, which keeps the loop on field names.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LemmaTop instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("_id".equals(fieldName)) {
            instance._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.getValueAsString((String) null);
        } else if ("headLine".equals(fieldName)) {
            instance.headLine = jsonParser.getValueAsString((String) null);
        } else if ("isFavor".equals(fieldName)) {
            // getValueAsInt falls back to 0 when the value is null or not numeric, so such a flag
            // reads as 0.
            instance.isFavor = jsonParser.getValueAsInt();
        } else if ("lemmaId".equals(fieldName)) {
            instance.lemmaId = jsonParser.getValueAsInt();
        } else if ("lemmaTitle".equals(fieldName)) {
            instance.lemmaTitle = jsonParser.getValueAsString((String) null);
        } else if ("lemmaUrl".equals(fieldName)) {
            instance.lemmaUrl = jsonParser.getValueAsString((String) null);
        } else if ("tailLine".equals(fieldName)) {
            // A non-array tailLine, including null, sets the list to null, and an absent key keeps
            // the initial empty list; null strings inside the array are kept as entries.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String item1 = jsonParser.getValueAsString((String) null);
                    collection1.add(item1);
                }
                instance.tailLine = collection1;
            } else {
                instance.tailLine = null;
            }
        } else {
            // Every name not matched above goes to the Lemma mapper rather than being ignored
            // here.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(LemmaTop object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.headLine != null) {
            jsonGenerator.writeStringField("headLine", object.headLine);
        }
        // The int fields have no null state, so they are always written, as 0 when never set.
        jsonGenerator.writeNumberField("isFavor", object.isFavor);
        jsonGenerator.writeNumberField("lemmaId", object.lemmaId);
        if (object.lemmaTitle != null) {
            jsonGenerator.writeStringField("lemmaTitle", object.lemmaTitle);
        }
        if (object.lemmaUrl != null) {
            jsonGenerator.writeStringField("lemmaUrl", object.lemmaUrl);
        }
        List<String> lsString = object.tailLine;
        if (lsString != null) {
            jsonGenerator.writeFieldName("tailLine");
            jsonGenerator.writeStartArray();
            for (String s : lsString) {
                if (s != null) {
                    jsonGenerator.writeString(s);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false makes the Lemma mapper add its fields inside this object without opening
        // or closing braces, so it must run before writeEndObject.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
