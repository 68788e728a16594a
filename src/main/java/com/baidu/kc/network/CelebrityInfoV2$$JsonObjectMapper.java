/*
 * Maps CelebrityInfoV2 to and from JSON under the LoganSquare JsonMapper contract. parse loops
 * over one object's fields and hands each name to parseField, which assigns the matching field.
 * serialize emits the fields in alphabetical key order. Each of the four nested types (Audit,
 * CelebrityDetail, Identity, Lemma) has its own mapper, fetched once into a static final field and
 * used in both directions.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CelebrityInfoV2$$JsonObjectMapper extends JsonMapper<CelebrityInfoV2> {
    /**
     * These four lookups run at class initialisation, so every parse and serialize call reuses the
     * same mapper instances.
     */
    public static final JsonMapper<Lemma> COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Lemma.class);
    public static final JsonMapper<CelebrityDetail> COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CelebrityDetail.class);
    public static final JsonMapper<Audit> COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Audit.class);
    public static final JsonMapper<Identity> COM_BAIDU_KC_NETWORK_IDENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Identity.class);

    @Override
    public CelebrityInfoV2 parse(JsonParser jsonParser) throws IOException {
        CelebrityInfoV2 instance = new CelebrityInfoV2();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input that does not sit on START_OBJECT returns null, not a blank CelebrityInfoV2, so
        // callers must handle null.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            // Unmatched keys leave the instance untouched. If a key repeats, the later value
            // overwrites the earlier one, because each match simply reassigns its field.
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    @Override
    public void parseField(CelebrityInfoV2 instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Each of the thirteen names maps to exactly one field. Adding a field to CelebrityInfoV2
        // needs a branch here and a write in serialize, or it is silently dropped.
        if ("audit".equals(fieldName)) {
            instance.audit = COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("celebrity".equals(fieldName)) {
            instance.celebrity = COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("editProtocol".equals(fieldName)) {
            instance.editProtocol = jsonParser.Y();
        } else if ("hasCard".equals(fieldName)) {
            instance.hasCard = jsonParser.Y();
        } else if ("identity".equals(fieldName)) {
            instance.identity = COM_BAIDU_KC_NETWORK_IDENTITY__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("lemma".equals(fieldName)) {
            instance.lemma = COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("msgUnreadNum".equals(fieldName)) {
            instance.msgUnreadNum = jsonParser.Y();
        } else if ("nameType".equals(fieldName)) {
            instance.nameType = jsonParser.Y();
        } else if ("newCardStatus".equals(fieldName)) {
            instance.newCardStatus = jsonParser.Y();
        } else if ("tk".equals(fieldName)) {
            instance.tk = jsonParser.c((String) null);
        } else if ("userProtocol".equals(fieldName)) {
            instance.userProtocol = jsonParser.Y();
        } else if ("userStatus".equals(fieldName)) {
            instance.userStatus = jsonParser.Y();
        } else if ("whiteUser".equals(fieldName)) {
            instance.whiteUser = jsonParser.Y();
        }
    }

    @Override
    public void serialize(CelebrityInfoV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }

        // Null nested objects are omitted entirely. Parsing that output leaves them null again, so
        // a missing audit survives a round trip.
        if (object.audit != null) {
            jsonGenerator.d("audit");
            COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER.serialize(object.audit, jsonGenerator, true);
        }

        if (object.celebrity != null) {
            jsonGenerator.d("celebrity");
            COM_BAIDU_KC_NETWORK_CELEBRITYDETAIL__JSONOBJECTMAPPER.serialize(object.celebrity, jsonGenerator, true);
        }

        // Every int field is written even when it is 0, so the output always holds all eight int
        // keys.
        jsonGenerator.a("editProtocol", object.editProtocol);
        jsonGenerator.a("hasCard", object.hasCard);
        if (object.identity != null) {
            jsonGenerator.d("identity");
            COM_BAIDU_KC_NETWORK_IDENTITY__JSONOBJECTMAPPER.serialize(object.identity, jsonGenerator, true);
        }

        if (object.lemma != null) {
            jsonGenerator.d("lemma");
            COM_BAIDU_KC_NETWORK_LEMMA__JSONOBJECTMAPPER.serialize(object.lemma, jsonGenerator, true);
        }

        jsonGenerator.a("msgUnreadNum", object.msgUnreadNum);
        jsonGenerator.a("nameType", object.nameType);
        jsonGenerator.a("newCardStatus", object.newCardStatus);
        // tk is the only String field. It is skipped when null, and parse leaves it null when the
        // key is absent.
        String str = object.tk;
        if (str != null) {
            jsonGenerator.a("tk", str);
        }

        jsonGenerator.a("userProtocol", object.userProtocol);
        jsonGenerator.a("userStatus", object.userStatus);
        jsonGenerator.a("whiteUser", object.whiteUser);
        // With writeStartAndEnd false, neither G nor C is called and only the key-value pairs are
        // emitted. Nested mappers above are always passed true.
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
