/*
 * Converts between JSON objects and TaskRewordV1 instances as a LoganSquare mapper over Jackson's
 * streaming parser and generator. parse checks that the stream holds an object, then for each key
 * moves to its value and hands it to parseField, which matches seven names and reads each as an
 * int; unknown keys are ignored. serialize writes all seven ints, inside braces only when asked.
 * The Object-typed overrides cast and forward to the typed overloads.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TaskRewordV1$$JsonObjectMapper extends JsonMapper {
    @Override
    public void parseField(Object objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        parseField((TaskRewordV1) objectInstance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        serialize((TaskRewordV1) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public TaskRewordV1 parse(JsonParser jsonParser) throws IOException {
        TaskRewordV1 instance = new TaskRewordV1();
        // A parser that has not been advanced has no current token yet, so this step lets both a
        // fresh parser and one already positioned on the value work.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, is skipped whole and
        // yields null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes a nested object or array that a key left unread, so the next loop token is
            // the following key; for scalars it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(TaskRewordV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("gongyiReward".equals(fieldName)) {
            // getValueAsInt gives 0 for null or non-numeric text, so a null gongyiReward
            // overwrites its -1 default with 0, while a missing key keeps -1.
            instance.gongyiReward = jsonParser.getValueAsInt();
        } else if ("helloEarthReward".equals(fieldName)) {
            instance.helloEarthReward = jsonParser.getValueAsInt();
        } else if ("helloEarthRewardValue".equals(fieldName)) {
            instance.helloEarthRewardValue = jsonParser.getValueAsInt();
        } else if ("loginReward".equals(fieldName)) {
            instance.loginReward = jsonParser.getValueAsInt();
        } else if ("loginRewardValue".equals(fieldName)) {
            instance.loginRewardValue = jsonParser.getValueAsInt();
        } else if ("sparkReward".equals(fieldName)) {
            instance.sparkReward = jsonParser.getValueAsInt();
        } else if ("sparkRewardValue".equals(fieldName)) {
            instance.sparkRewardValue = jsonParser.getValueAsInt();
        }
    }

    public void serialize(TaskRewordV1 instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller embed these fields in an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitives have no absent state, so every field is written, including a gongyiReward
        // still at -1.
        jsonGenerator.writeNumberField("gongyiReward", instance.gongyiReward);
        jsonGenerator.writeNumberField("helloEarthReward", instance.helloEarthReward);
        jsonGenerator.writeNumberField("helloEarthRewardValue", instance.helloEarthRewardValue);
        jsonGenerator.writeNumberField("loginReward", instance.loginReward);
        jsonGenerator.writeNumberField("loginRewardValue", instance.loginRewardValue);
        jsonGenerator.writeNumberField("sparkReward", instance.sparkReward);
        jsonGenerator.writeNumberField("sparkRewardValue", instance.sparkRewardValue);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
