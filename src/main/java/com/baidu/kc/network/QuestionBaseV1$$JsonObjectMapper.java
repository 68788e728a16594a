/*
 * Converts QuestionBaseV1 objects to and from JSON for the LoganSquare library, with Jackson
 * parser and generator calls doing the token work. parse creates an empty instance, walks the keys
 * of one JSON object and hands each key with its value to parseField, which fills the matching
 * field and ignores unknown keys. serialize writes the fields back under the same key names,
 * leaving out null strings and a null tailLine.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QuestionBaseV1$$JsonObjectMapper extends JsonMapper<QuestionBaseV1> {


    /**
     * Returns null without filling any field when the token checked here is not START_OBJECT.
     * Otherwise every key read in the loop goes to parseField until END_OBJECT, so
     * {"_id":"q1","isFavor":1} yields _id "q1", isFavor 1 and the default empty tailLine.
     */
    public QuestionBaseV1 parse(JsonParser jsonParser) throws IOException {
        QuestionBaseV1 instance = new QuestionBaseV1();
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
     * Only the seven listed keys change the instance; any other key falls through every branch and
     * leaves it untouched.
     */
    public void parseField(QuestionBaseV1 fieldNameStr, String str, JsonParser jsonParser) throws IOException {
        if ("_id".equals(str)) {
            fieldNameStr._id = jsonParser.c((String) null);
        } else if ("_type".equals(str)) {
            fieldNameStr._type = jsonParser.c((String) null);
        } else if ("cover".equals(str)) {
            fieldNameStr.cover = jsonParser.c((String) null);
        } else if ("headLine".equals(str)) {
            fieldNameStr.headLine = jsonParser.c((String) null);
        } else if ("icon".equals(str)) {
            fieldNameStr.icon = jsonParser.c((String) null);
        } else if ("isFavor".equals(str)) {
            fieldNameStr.isFavor = jsonParser.Y();
        } else if ("tailLine".equals(str)) {
            // A tailLine value that is not an array, JSON null included, sets the field to null
            // rather than keeping the empty default list, while ["a","b"] becomes a fresh
            // two-element list.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<String> arrayList = new ArrayList<String>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    arrayList.add(jsonParser.c((String) null));
                }
                fieldNameStr.tailLine = arrayList;
                return;
            }
            fieldNameStr.tailLine = null;
        }
    }


    /**
     * The first and last calls run only when flag is true; the other mappers in this package pass
     * true when they write this object nested inside theirs.
     */
    public void serialize(QuestionBaseV1 questionbasev1, JsonGenerator jsongenerator, boolean flag) throws IOException {
        if (flag) {
            jsongenerator.G();
        }
        if (questionbasev1._id != null) {
            jsongenerator.a("_id", questionbasev1._id);
        }
        if (questionbasev1._type != null) {
            jsongenerator.a("_type", questionbasev1._type);
        }
        if (questionbasev1.cover != null) {
            jsongenerator.a("cover", questionbasev1.cover);
        }
        if (questionbasev1.headLine != null) {
            jsongenerator.a("headLine", questionbasev1.headLine);
        }
        if (questionbasev1.icon != null) {
            jsongenerator.a("icon", questionbasev1.icon);
        }
        // isFavor is a primitive int, so it is written every time, 0 included, unlike the
        // null-checked strings above.
        jsongenerator.a("isFavor", questionbasev1.isFavor);
        List<String> list = questionbasev1.tailLine;
        if (list != null) {
            jsongenerator.d("tailLine");
            jsongenerator.F();
            for (String s : list) {
                // Null entries are dropped, so a tailLine of ["a", null] is written as a
                // one-element array.
                if (s != null) {
                    jsongenerator.k(s);
                }
            }

            jsongenerator.A();
        }
        if (flag) {
            jsongenerator.C();
        }
    }
}
