/*
 * Converts QuestionItemV1 objects to and from JSON for LoganSquare. An item carries up to three
 * nested template payloads, and this mapper reads and writes each one through the mapper
 * LoganSquare returns for that payload's class. parse walks one JSON object and passes each key to
 * parseField; serialize writes the string fields first and then each non-null payload under its
 * own key.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuestionItemV1$$JsonObjectMapper extends JsonMapper<QuestionItemV1> {

    /**
     * Looked up once when the class loads and shared by every parse and serialize call on this
     * mapper.
     */
    public static JsonMapper<ActivityV1> COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityV1.class);
    public static JsonMapper<LemmaQuestionV1> COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LemmaQuestionV1.class);
    public static JsonMapper<FanQuestionV1> COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(FanQuestionV1.class);


    /**
     * Returns null when the token checked first is not START_OBJECT, which is how a JSON null
     * element in a list of items becomes a null entry in the caller's list.
     */
    public QuestionItemV1 parse(JsonParser jsonParser) throws IOException {
        QuestionItemV1 instance = new QuestionItemV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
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



    /**
     * Nothing here ties _subType to the payload keys: one object may fill any number of the three
     * tpl fields regardless of its _subType, and an unlisted key such as "tplOther" is ignored.
     */
    public void parseField(QuestionItemV1 fieldNameStr, String str, JsonParser jsonParser) throws IOException {
        if ("_id".equals(str)) {
            fieldNameStr._id = jsonParser.c((String) null);
        } else if ("_subType".equals(str)) {
            fieldNameStr._subType = jsonParser.c((String) null);
        } else if ("_type".equals(str)) {
            fieldNameStr._type = jsonParser.c((String) null);
        } else if ("tplActivityV1".equals(str)) {
            fieldNameStr.tplActivityV1 = COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("tplFanQuestionV1".equals(str)) {
            fieldNameStr.tplFanQuestionV1 = COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("tplLemmaQuestionV1".equals(str)) {
            fieldNameStr.tplLemmaQuestionV1 = COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }


    /**
     * Payloads are written in the order activity, fan, lemma, each only when set, with true passed
     * as flag so the nested mapper runs its own guarded first and last calls.
     */
    public void serialize(QuestionItemV1 questionitemv1, JsonGenerator jsongenerator, boolean flag) throws IOException {
        if (flag) {
            jsongenerator.G();
        }
        if (questionitemv1._id != null) {
            jsongenerator.a("_id", questionitemv1._id);
        }
        if (questionitemv1._subType != null) {
            jsongenerator.a("_subType", questionitemv1._subType);
        }
        if (questionitemv1._type != null) {
            jsongenerator.a("_type", questionitemv1._type);
        }
        if (questionitemv1.tplActivityV1 != null) {
            // The nested mapper is called right after the call that takes the key name, so the two
            // calls must stay paired in this order.
            jsongenerator.d("tplActivityV1");
            COM_BAIDU_KC_NETWORK_ACTIVITYV1__JSONOBJECTMAPPER.serialize(questionitemv1.tplActivityV1, jsongenerator, true);
        }
        if (questionitemv1.tplFanQuestionV1 != null) {
            jsongenerator.d("tplFanQuestionV1");
            COM_BAIDU_KC_NETWORK_FANQUESTIONV1__JSONOBJECTMAPPER.serialize(questionitemv1.tplFanQuestionV1, jsongenerator, true);
        }
        if (questionitemv1.tplLemmaQuestionV1 != null) {
            jsongenerator.d("tplLemmaQuestionV1");
            COM_BAIDU_KC_NETWORK_LEMMAQUESTIONV1__JSONOBJECTMAPPER.serialize(questionitemv1.tplLemmaQuestionV1, jsongenerator, true);
        }
        if (flag) {
            jsongenerator.C();
        }
    }
}
