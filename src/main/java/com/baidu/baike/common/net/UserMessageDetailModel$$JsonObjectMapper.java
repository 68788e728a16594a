/*
 * Reads and writes the detail of a single message (content, createTime, title) as a JSON object.
 * parse sends each field to parseField, and serialize writes the three keys back.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserMessageDetailModel$$JsonObjectMapper extends JsonMapper<UserMessageDetailModel> {
  @Override
  public UserMessageDetailModel parse(JsonParser jsonParser) throws IOException {
    UserMessageDetailModel instance = new UserMessageDetailModel();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      // Non-object input returns null, so a result that is JSON null produces no model.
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
  public void parseField(UserMessageDetailModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only these three keys are recognized; a duplicate key is assigned again and the last value
    // wins.
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.b((String) null);
    }
    else if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.S();
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(UserMessageDetailModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    // createTime is a primitive and is always written, as 0 when the input lacked it; content and
    // title are skipped when null.
    jsonGenerator.a("createTime", object.createTime);
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
