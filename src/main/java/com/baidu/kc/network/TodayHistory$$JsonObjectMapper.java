/*
 * Converts between JSON objects and TodayHistory instances. parse checks that the stream holds an
 * object, then for each key moves to its value; parseField stores four strings directly and hands
 * the nested fieldValue object to the FieldValue mapper held in a static field. serialize leaves
 * out null members instead of writing JSON null, and writes fieldValue as a nested object through
 * that same shared mapper.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TodayHistory$$JsonObjectMapper extends JsonMapper {
    /**
     * Resolved once when the class initializes and shared by parse and serialize for the nested
     * object.
     */
    public static JsonMapper<FieldValue> COM_BAIDU_KC_NETWORK_FIELDVALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(FieldValue.class);

    @Override
    public void parseField(Object objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        parseField((TodayHistory) objectInstance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        serialize((TodayHistory) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public TodayHistory parse(JsonParser jsonParser) throws IOException {
        TodayHistory instance = new TodayHistory();
        // A parser that has not been advanced is moved onto its first token before the object
        // check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes whatever a key left unread, such as an unknown nested object, so the next
            // token is a key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(TodayHistory instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("_id".equals(fieldName)) {
            // Returns null for JSON null or for an object or array; numbers and booleans come back
            // as text, so 5 becomes "5".
            instance._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.getValueAsString((String) null);
        } else if ("fieldValue".equals(fieldName)) {
            // The nested mapper returns null for a non-object, so "fieldValue": null replaces the
            // default empty FieldValue with null, while a missing key keeps the default.
            instance.fieldValue = COM_BAIDU_KC_NETWORK_FIELDVALUE__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString((String) null);
        } else if ("today".equals(fieldName)) {
            instance.today = jsonParser.getValueAsString((String) null);
        }
    }

    public void serialize(TodayHistory instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null string is omitted, so parsing the output leaves that field null again.
        if (instance._id != null) {
            jsonGenerator.writeStringField("_id", instance._id);
        }
        if (instance._type != null) {
            jsonGenerator.writeStringField("_type", instance._type);
        }
        if (instance.fieldValue != null) {
            jsonGenerator.writeFieldName("fieldValue");
            // Only the key has been written here, so true makes the nested mapper write its own
            // braces.
            COM_BAIDU_KC_NETWORK_FIELDVALUE__JSONOBJECTMAPPER.serialize(instance.fieldValue, jsonGenerator, true);
        }
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title);
        }
        if (instance.today != null) {
            jsonGenerator.writeStringField("today", instance.today);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
