/*
 * Converts LemmaQuestionV1 to and from JSON with LoganSquare's streaming Jackson calls. parse
 * walks one JSON object and passes each field's value to parseField, which fills the matching
 * property and hands lemma and each questions element to the shared nested mappers. serialize
 * writes the same four properties back and skips nulls.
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

public final class LemmaQuestionV1$$JsonObjectMapper extends JsonMapper<LemmaQuestionV1> {
    public static JsonMapper<LemmaTop> COM_BAIDU_KC_NETWORK_LEMMATOP__JSONOBJECTMAPPER = LoganSquare.mapperFor(LemmaTop.class);
    public static JsonMapper<LemmaQuestionItemV1> COM_BAIDU_KC_NETWORK_LEMMAQUESTIONITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LemmaQuestionItemV1.class);

    @Override
    public LemmaQuestionV1 parse(JsonParser jsonParser) throws IOException {
        LemmaQuestionV1 instance = new LemmaQuestionV1();
        // A parser that has not been advanced yet has no current token, so it is stepped once; a
        // parser already positioned by an outer mapper is left alone.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, such as JSON null, yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass moves from a field name onto its value and lets parseField read it;
        // skipChildren then jumps past any object or array left unread, such as an unknown field's
        // value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LemmaQuestionV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("_id".equals(fieldName)) {
            instance._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.getValueAsString((String) null);
        } else if ("lemma".equals(fieldName)) {
            instance.lemma = COM_BAIDU_KC_NETWORK_LEMMATOP__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("questions".equals(fieldName)) {
            // A non-array value, including null, clears the list, while an absent key keeps the
            // constructor's empty list; a null element is kept, so [{}, null] gives two entries.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LemmaQuestionItemV1> collection1 = new ArrayList<LemmaQuestionItemV1>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    LemmaQuestionItemV1 item1 = COM_BAIDU_KC_NETWORK_LEMMAQUESTIONITEMV1__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(item1);
                }
                instance.questions = collection1;
            } else {
                instance.questions = null;
            }
        }
    }

    @Override
    public void serialize(LemmaQuestionV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Nulls are omitted rather than written as JSON null, so reading the output back restores
        // the constructor's defaults for lemma and questions.
        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.lemma != null) {
            jsonGenerator.writeFieldName("lemma");
            COM_BAIDU_KC_NETWORK_LEMMATOP__JSONOBJECTMAPPER.serialize(object.lemma, jsonGenerator, true);
        }
        List<LemmaQuestionItemV1> lslemmaQuestionItemV1 = object.questions;
        if (lslemmaQuestionItemV1 != null) {
            jsonGenerator.writeFieldName("questions");
            jsonGenerator.writeStartArray();
            for (LemmaQuestionItemV1 s : lslemmaQuestionItemV1) {
                // Null elements are dropped, so a list's size may not survive a round trip.
                if (s != null) {
                    COM_BAIDU_KC_NETWORK_LEMMAQUESTIONITEMV1__JSONOBJECTMAPPER.serialize(s, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
