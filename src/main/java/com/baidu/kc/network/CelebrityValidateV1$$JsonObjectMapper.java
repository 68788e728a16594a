/*
 * Maps CelebrityValidateV1 to and from JSON. parse reads only the validateRet key and ignores any
 * others. serialize writes validateRet only when it is non-null.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CelebrityValidateV1$$JsonObjectMapper extends JsonMapper<CelebrityValidateV1> {
    @Override
    public CelebrityValidateV1 parse(JsonParser jsonParser) throws IOException {
        CelebrityValidateV1 instance = new CelebrityValidateV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input not on START_OBJECT yields null instead of an empty instance.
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

    @Override
    public void parseField(CelebrityValidateV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("validateRet".equals(fieldName)) {
            instance.validateRet = jsonParser.c((String) null);
        }
    }

    @Override
    public void serialize(CelebrityValidateV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }

        // With validateRet null and writeStartAndEnd false, nothing is written at all. With
        // writeStartAndEnd true, only G and C are called.
        String str = object.validateRet;
        if (str != null) {
            jsonGenerator.a("validateRet", str);
        }
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
