/*
 * Maps CardInfoV1's two nested cards to and from JSON, using one CardInfo mapper for both keys.
 * parse walks the object's keys and passes each value to parseField. serialize writes each
 * non-null card under its key as a nested object.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

public final class CardInfoV1$$JsonObjectMapper extends JsonMapper<CardInfoV1> {

    public static JsonMapper<CardInfo> COM_BAIDU_KC_NETWORK_CARDINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardInfo.class);

    @Override
    public CardInfoV1 parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        CardInfoV1 object = new CardInfoV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // A value whose w() is not START_OBJECT yields null, so callers can get null instead of a
        // CardInfoV1.
        if (jsonParser.w() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(object, fieldName, jsonParser);
            jsonParser.m0();
        }
        return object;
    }

    @Override
    public void parseField(CardInfoV1 object, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
        // Both keys hold the same shape and go through the same mapper. A non-object value leaves
        // the field null, through that mapper's null return, and other keys are ignored.
        if ("auditInfo".equals(fieldName)) {
            object.auditInfo = COM_BAIDU_KC_NETWORK_CARDINFO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("cardInfo".equals(fieldName)) {
            object.cardInfo = COM_BAIDU_KC_NETWORK_CARDINFO__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(CardInfoV1 object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }

        // A null card is omitted, so an object with both cards null serializes to {}, or to
        // nothing when writeStartAndEnd is false.
        if (object.auditInfo != null) {
            jsonGenerator.d("auditInfo");
            COM_BAIDU_KC_NETWORK_CARDINFO__JSONOBJECTMAPPER.serialize(object.auditInfo, jsonGenerator, true);
        }
        if (object.cardInfo != null) {
            jsonGenerator.d("cardInfo");
            COM_BAIDU_KC_NETWORK_CARDINFO__JSONOBJECTMAPPER.serialize(object.cardInfo, jsonGenerator, true);
        }


        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
