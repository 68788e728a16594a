/*
 * Converts CardInfo between JSON and its public fields, handing the avatar, personal and list
 * elements to the nested types' mappers fetched once from LoganSquare. parse walks the object's
 * keys and gives each value to parseField, which matches the key and fills one field. serialize
 * writes the fields back and skips null ones, except the two ints. All three lists share one path:
 * a JSON array becomes a new ArrayList of parsed elements, and a list is written as an array of
 * its non-null elements.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.util.List;

public final class CardInfo$$JsonObjectMapper extends JsonMapper<CardInfo> {

    /**
     * Nested mappers are looked up once at class load and reused for every card. serialize passes
     * writeStartAndEnd true to them, so each nested value is written as a complete object.
     */
    public static final JsonMapper<CardAvatar> COM_BAIDU_KC_NETWORK_CARDAVATAR__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardAvatar.class);

    public static final JsonMapper<CardPersonal> COM_BAIDU_KC_NETWORK_CARDPERSONAL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardPersonal.class);

    public static final JsonMapper<CardExpertise> COM_BAIDU_KC_NETWORK_CARDEXPERTISE__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardExpertise.class);

    public static final JsonMapper<CardAchievement> COM_BAIDU_KC_NETWORK_CARDACHIEVEMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardAchievement.class);

    public static final JsonMapper<CardLesson> COM_BAIDU_KC_NETWORK_CARDLESSON__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardLesson.class);

    @Override
    public CardInfo parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        // The object is created before the token checks, so the constructor's empty lists stay in
        // place for any list key the input leaves out.
        CardInfo object = new CardInfo();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input whose w() is not START_OBJECT yields null after m0() rather than an exception.
        // Nested callers store that null directly, and the list loops add it as an element.
        if (jsonParser.w() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass reads the key with v(), calls i0() to reach its value, lets parseField consume
        // it and then calls m0(). Keys that parseField does not match go through the same steps
        // but assign nothing.
        while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(object, fieldName, jsonParser);
            jsonParser.m0();
        }
        return object;
    }

    @Override
    public void parseField(CardInfo object, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        if ("_id".equals(fieldName)) {
            object._id = jsonParser.c((String) null);
        } else if ("_type".equals(fieldName)) {
            object._type = jsonParser.c((String) null);
        } else if ("achievement".equals(fieldName)) {
            // Only an array replaces the field, with a fresh list; any other token, such as a JSON
            // null, sets the field to null instead of keeping the constructor's empty list. For
            // [{...},{...}] the loop parses two elements and stops at END_ARRAY.
            if (jsonParser.w() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                List<CardAchievement> collection1 = new java.util.ArrayList<>();
                while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    collection1.add(COM_BAIDU_KC_NETWORK_CARDACHIEVEMENT__JSONOBJECTMAPPER.parse(jsonParser));
                }
                object.achievement = collection1;
            } else {
                object.achievement = null;
            }
        } else if ("avatar".equals(fieldName)) {
            object.avatar = COM_BAIDU_KC_NETWORK_CARDAVATAR__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("expertise".equals(fieldName)) {
            if (jsonParser.w() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                List<CardExpertise> collection2 = new java.util.ArrayList<>();
                while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    collection2.add(COM_BAIDU_KC_NETWORK_CARDEXPERTISE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                object.expertise = collection2;
            } else {
                object.expertise = null;
            }
        } else if ("lemmaTitle".equals(fieldName)) {
            object.lemmaTitle = jsonParser.c((String) null);
        } else if ("lesson".equals(fieldName)) {
            if (jsonParser.w() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                List<CardLesson> collection3 = new java.util.ArrayList<>();
                while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    collection3.add(COM_BAIDU_KC_NETWORK_CARDLESSON__JSONOBJECTMAPPER.parse(jsonParser));
                }
                object.lesson = collection3;
            } else {
                object.lesson = null;
            }
        } else if ("personal".equals(fieldName)) {
            object.personal = COM_BAIDU_KC_NETWORK_CARDPERSONAL__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("status".equals(fieldName)) {
            // A missing key leaves these ints at their default of 0.
            object.status = jsonParser.Y();
        } else if ("userType".equals(fieldName)) {
            object.userType = jsonParser.Y();
        }
    }

    @Override
    public void serialize(CardInfo object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        // With writeStartAndEnd false, a caller that has already opened the enclosing object can
        // add these fields to it, so G() and C() must stay paired under the same flag.
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }

        // Null strings are left out rather than written as JSON null, and parsing the output
        // leaves them null again.
        if (object._id != null) {
            jsonGenerator.a("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.a("_type", object._type);
        }


        List<CardAchievement> achievementList = object.achievement;
        // A null list writes no key, so parsing the output gives the constructor's empty list
        // rather than null. Null elements are skipped, so the array can come out shorter than the
        // list.
        if (achievementList != null) {
            jsonGenerator.d("achievement");
            jsonGenerator.F();
            for (CardAchievement achievementItem : achievementList) {
                if (achievementItem != null) {
                    COM_BAIDU_KC_NETWORK_CARDACHIEVEMENT__JSONOBJECTMAPPER.serialize(achievementItem, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }

        if (object.avatar != null) {
            jsonGenerator.d("avatar");
            COM_BAIDU_KC_NETWORK_CARDAVATAR__JSONOBJECTMAPPER.serialize(object.avatar, jsonGenerator, true);
        }

        List<CardExpertise> expertiseList = object.expertise;
        if (expertiseList != null) {
            jsonGenerator.d("expertise");
            jsonGenerator.F();
            for (CardExpertise expertiseItem : expertiseList) {
                if (expertiseItem != null) {
                    COM_BAIDU_KC_NETWORK_CARDEXPERTISE__JSONOBJECTMAPPER.serialize(expertiseItem, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        if (object.lemmaTitle != null) {
            jsonGenerator.a("lemmaTitle", object.lemmaTitle);
        }


        List<CardLesson> lessonList = object.lesson;
        if (lessonList != null) {
            jsonGenerator.d("lesson");
            jsonGenerator.F();
            for (CardLesson lessonItem : lessonList) {
                if (lessonItem != null) {
                    COM_BAIDU_KC_NETWORK_CARDLESSON__JSONOBJECTMAPPER.serialize(lessonItem, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }

        if (object.personal != null) {
            jsonGenerator.d("personal");
            COM_BAIDU_KC_NETWORK_CARDPERSONAL__JSONOBJECTMAPPER.serialize(object.personal, jsonGenerator, true);
        }


        // The ints have no null state and are always written, 0 included.
        jsonGenerator.a("status", object.status);
        jsonGenerator.a("userType", object.userType);


        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
