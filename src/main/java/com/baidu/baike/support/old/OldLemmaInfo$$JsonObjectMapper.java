/*
 * LoganSquare JsonMapper for OldLemmaInfo. parse walks one JSON object and hands each field's
 * value to parseField, which fills oldId and subId as longs and ignores any other name. serialize
 * writes both fields as numbers, with or without the surrounding braces.
 */
package com.baidu.baike.support.old;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OldLemmaInfo$$JsonObjectMapper extends JsonMapper<OldLemmaInfo> {
    @Override
    public OldLemmaInfo parse(JsonParser jsonParser) throws IOException {
        OldLemmaInfo instance = new OldLemmaInfo();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object is skipped whole and yields null rather than an empty
        // instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);
            // Skips the nested content of an object or array value, so an unknown structured field
            // does not derail the field loop.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(OldLemmaInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("oldId".equals(fieldName)) {
            instance.oldId = jsonParser.getValueAsLong();
        } else if ("subId".equals(fieldName)) {
            instance.subId = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(OldLemmaInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these two fields into an object it opens and closes
        // itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeNumberField("oldId", object.oldId);
        jsonGenerator.writeNumberField("subId", object.subId);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
