/*
 * Reads and writes SecondZanResult as a JSON object whose only recognized key is goodNum. parse
 * routes each field to parseField, which ignores every other key.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SecondZanResult$$JsonObjectMapper extends JsonMapper<SecondZanResult> {
  @Override
  public SecondZanResult parse(JsonParser jsonParser) throws IOException {
    SecondZanResult instance = new SecondZanResult();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      // A non-object value yields null, not a model with goodNum 0, so callers must check for
      // null.
      return null;
    }
    while (jsonParser.h() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.r();
      jsonParser.h();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m();
    }
    return instance;
  }

  @Override
  public void parseField(SecondZanResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("goodNum".equals(fieldName)) {
      instance.goodNum = jsonParser.S();
    }
  }

  @Override
  public void serialize(SecondZanResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // goodNum is a primitive, so it is always written; if the key was absent from the parsed
    // input, it is written as 0.
    jsonGenerator.a("goodNum", object.goodNum);
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
