/*
 * Maps CelebrityInfoV1 to and from JSON under the LoganSquare JsonMapper contract. parse walks one
 * object's fields and passes each name to parseField, which fills only celebrity, msgUnreadNum and
 * userStatus. serialize writes the same three fields back. Both directions hand the nested
 * celebrity value to the CelebrityDetail mapper held in a static field.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CelebrityInfoV1$$JsonObjectMapper extends JsonMapper<CelebrityInfoV1> {
    /**
     * Looked up once, when the class is initialised, and shared by parse and serialize.
     */
    public static JsonMapper<CelebrityDetail> COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebrityDetail.class);

    @Override
    public CelebrityInfoV1 parse(JsonParser jsonParser) throws IOException {
        CelebrityInfoV1 instance = new CelebrityInfoV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Anything other than START_OBJECT here yields null rather than an empty instance, so
        // callers must check the result.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            // A key that parseField does not match leaves the instance unchanged. Absent keys
            // therefore keep Java defaults, such as 0 for msgUnreadNum.
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    @Override
    public void parseField(CelebrityInfoV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("celebrity".equals(fieldName)) {
            instance.celebrity = COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER.parse(jsonParser);
        }
        else if ("msgUnreadNum".equals(fieldName)) {
            instance.msgUnreadNum = jsonParser.Y();
        }
        else if ("userStatus".equals(fieldName)) {
            instance.userStatus = jsonParser.Y();
        }
    }

    @Override
    public void serialize(CelebrityInfoV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }

        // A null celebrity is left out, while both ints are always written. A fresh instance
        // serializes with msgUnreadNum 0 and userStatus 0.
        if (object.celebrity != null) {
            jsonGenerator.d("celebrity");
            COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER.serialize(object.celebrity, jsonGenerator, true);
        }

        jsonGenerator.a("msgUnreadNum", object.msgUnreadNum);
        jsonGenerator.a("userStatus", object.userStatus);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
