/*
 * Converts QuestionListV1 objects to and from JSON for LoganSquare, passing every element of its
 * two item lists to the QuestionItemV1 mapper. parse walks one JSON object and hands each key to
 * parseField, which builds activityList and list item by item and fills base and hasMore.
 * serialize writes activityList, base, hasMore and list in that order, skipping null lists and
 * null items.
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

public final class QuestionListV1$$JsonObjectMapper extends JsonMapper<QuestionListV1> {

    /**
     * One shared item mapper serves both lists, for parsing and for writing.
     */
    public static JsonMapper<QuestionItemV1> COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionItemV1.class);


    public QuestionListV1 parse(JsonParser jsonParser) throws IOException {
        QuestionListV1 instance = new QuestionListV1();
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
     * Both list keys follow one rule: an array gives a new list with one entry per element, and
     * any other value, JSON null included, sets the field to null. For {"list":[{...},null]} the
     * list holds two entries, the second one null.
     */
    public void parseField(QuestionListV1 questionlistv1, String s, JsonParser jsonParser) throws IOException {
        if ("activityList".equals(s)) {
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<QuestionItemV1> arrayList = new ArrayList<QuestionItemV1>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.parse(jsonParser));
                }
                questionlistv1.activityList = arrayList;
            } else {
                questionlistv1.activityList = null;
            }
        } else if ("base".equals(s)) {
            questionlistv1.base = jsonParser.c((String) null);
        } else if ("hasMore".equals(s)) {
        	questionlistv1.hasMore = jsonParser.Y();
        } else if ("list".equals(s)) {
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<QuestionItemV1> arrayList = new ArrayList<QuestionItemV1>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.parse(jsonParser));
                }
                questionlistv1.list = arrayList;
            } else {
                questionlistv1.list = null;
            }
        }
    }


    public void serialize(QuestionListV1 questionlistv1, JsonGenerator jsongenerator, boolean flag) throws IOException {
        if (flag) {
            jsongenerator.G();
        }
        // activityList and list are written the same way, and null items are left out, so a parsed
        // list holding a null element comes back one entry shorter on output.
        List<QuestionItemV1> list = questionlistv1.activityList;
        if (list != null) {
            jsongenerator.d("activityList");
            jsongenerator.F();
            for (QuestionItemV1 item : list) {
                if (item != null) {
                    COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.serialize(item, jsongenerator, true);
                }
            }
            jsongenerator.A();
        }
        if (questionlistv1.base != null) {
            jsongenerator.a("base", questionlistv1.base);
        }
        // hasMore is a primitive int and is always written, even when it is 0.
        jsongenerator.a("hasMore", questionlistv1.hasMore);
        List<QuestionItemV1> list1 = questionlistv1.list;
        if (list1 != null) {
            jsongenerator.d("list");
            jsongenerator.F();
            for (QuestionItemV1 item: list1) {
                if (item!= null) {
                	COM_BAIDU_KC_NETWORK_QUESTIONITEMV1__JSONOBJECTMAPPER.serialize(item, jsongenerator, true);
                }
            }
            jsongenerator.A();
        }
        if (flag) {
            jsongenerator.C();
        }
    }
}
