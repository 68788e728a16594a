/*
 * Maps one entry of a message list between JSON and UserMessageModel, covering createTime, id,
 * status and title. parse hands each object field to parseField, and serialize writes the same
 * fields back.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserMessageList$UserMessageModel$$JsonObjectMapper extends JsonMapper<UserMessageList.UserMessageModel> {
  @Override
  public UserMessageList.UserMessageModel parse(JsonParser jsonParser) throws IOException {
    UserMessageList.UserMessageModel instance = new UserMessageList.UserMessageModel();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      // A non-object value yields null instead of a model.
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
  public void parseField(UserMessageList.UserMessageModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any key outside these four, such as a field the server adds later, is ignored without error.
    if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.S();
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.S();
    }
    else if ("status".equals(fieldName)) {
      instance.status = jsonParser.S();
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(UserMessageList.UserMessageModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // The three numeric fields are always written, so an entry parsed without an id writes id as
    // 0; title is left out when null.
    jsonGenerator.a("createTime", object.createTime);
    jsonGenerator.a("id", object.id);
    jsonGenerator.a("status", object.status);
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
