/*
 * Converts between JSON objects and ThumbDelV1 through LoganSquare and Jackson streaming. parse
 * checks that the stream holds an object, walks its keys and passes each value to parseField,
 * which stores only ret. serialize writes ret, adding braces only when writeStartAndEnd is true.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ThumbDelV1$$JsonObjectMapper extends JsonMapper {
    @Override
    public void parseField(Object objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        parseField((ThumbDelV1) objectInstance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        serialize((ThumbDelV1) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public ThumbDelV1 parse(JsonParser jsonParser) throws IOException {
        ThumbDelV1 instance = new ThumbDelV1();
        // A parser that has not been advanced is first moved onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested object or array under any key, so the loop resumes on the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(ThumbDelV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ret".equals(fieldName)) {
            // A null or non-numeric value becomes 0.
            instance.ret = jsonParser.getValueAsInt();
        }
    }

    public void serialize(ThumbDelV1 instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // ret is always written, even when it is 0.
        jsonGenerator.writeNumberField("ret", instance.ret);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
