/*
 * Converts FavorItemV1 objects to and from JSON through the LoganSquare JsonMapper contract,
 * working on Jackson's streaming tokens. parse walks one JSON object and hands each key to
 * parseField. parseField fills the three string fields itself and passes the three nested objects
 * to the ActivityV1, FanQuestionV1 and LemmaQuestionV1 mappers held in the static fields.
 * serialize writes the same keys back and leaves out any that are null.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FavorItemV1$$JsonObjectMapper extends JsonMapper<FavorItemV1> {
    public static com.bluelinelabs.logansquare.JsonMapper<ActivityV1> COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER;
    public static com.bluelinelabs.logansquare.JsonMapper<LemmaQuestionV1> COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER;
    public static com.bluelinelabs.logansquare.JsonMapper<FanQuestionV1> COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER;

    static {
        COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(ActivityV1.class);

        COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(LemmaQuestionV1.class);

        COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(FanQuestionV1.class);

    }

    @Override
    public FavorItemV1 parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
        FavorItemV1 instance = new FavorItemV1();
        // A parser that has not yet been advanced has no current token; stepping once puts it on
        // the first token of the value, so callers may pass a parser in either state.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as a JSON null or a bare string, is skipped whole
        // and gives null rather than a half-filled instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // An unknown key whose value is an object or array leaves the parser on its opening
            // token, and this steps past that value so the next turn of the loop reads a key.
            // After a nested mapper has consumed its object, the parser is on the closing token
            // and this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FavorItemV1 instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
        // With duplicate keys the last value wins, and unknown keys change nothing.
        // getValueAsString turns scalars into text, so 42 becomes "42", while a JSON null or an
        // object gives null.
        if ("_id".equals(fieldName)) {
            instance._id = jsonParser.getValueAsString((String) null);
        } else if ("_subType".equals(fieldName)) {
            instance._subType = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.getValueAsString((String) null);
        } else if ("tplActivityV1".equals(fieldName)) {
            instance.tplActivityV1 = COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("tplFanQuestionV1".equals(fieldName)) {
            instance.tplFanQuestionV1 = COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("tplLemmaQuestionV1".equals(fieldName)) {
            instance.tplLemmaQuestionV1 = COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(FavorItemV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these keys into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._subType != null) {
            jsonGenerator.writeStringField("_subType", object._subType);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.tplActivityV1 != null) {
            jsonGenerator.writeFieldName("tplActivityV1");
            COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER.serialize(object.tplActivityV1, jsonGenerator, true);
        }
        if (object.tplFanQuestionV1 != null) {
            jsonGenerator.writeFieldName("tplFanQuestionV1");
            COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER.serialize(object.tplFanQuestionV1, jsonGenerator, true);
        }
        if (object.tplLemmaQuestionV1 != null) {
            jsonGenerator.writeFieldName("tplLemmaQuestionV1");
            COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER.serialize(object.tplLemmaQuestionV1, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
