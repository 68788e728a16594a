/*
 * Converts MessageStatusV1 to and from JSON through its one integer field, "ret". parse checks
 * that the input opens with an object. It then loops over the fields up to the object's end and
 * hands each field name and the parser to parseField, which fills only "ret" and ignores any other
 * name. serialize writes "ret" as a number field, and makes extra generator calls before and after
 * it only when writeStartAndEnd is true.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MessageStatusV1$$JsonObjectMapper extends JsonMapper<MessageStatusV1> {
    @Override
    public MessageStatusV1 parse(JsonParser jsonParser) throws IOException {
        MessageStatusV1 instance = new MessageStatusV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input that does not open with an object returns null instead of a partly filled
        // instance.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    @Override
    public void parseField(MessageStatusV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ret".equals(fieldName)) {
            instance.ret = jsonParser.Y();
        }
    }

    @Override
    public void serialize(MessageStatusV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        jsonGenerator.writeNumberField("ret", object.ret);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
