/*
 * Maps one level entry (level number, experience bounds and name) between JSON and
 * UserLevelDataModel. UserInfoModel's mapper requests this mapper from LoganSquare for each
 * levelData element.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UserLevelDataModel$$JsonObjectMapper extends JsonMapper<UserLevelDataModel> {
  @Override
  public UserLevelDataModel parse(JsonParser jsonParser) throws IOException {
    UserLevelDataModel instance = new UserLevelDataModel();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      // Returning null for non-object input is what puts null entries into an enclosing levelData
      // list.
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
  public void parseField(UserLevelDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key that matches no branch is ignored, and a missing numeric key leaves its field at 0.
    if ("level".equals(fieldName)) {
      instance.level = jsonParser.S();
    }
    else if ("maxExperience".equals(fieldName)) {
      instance.maxExperience = jsonParser.S();
    }
    else if ("minExperience".equals(fieldName)) {
      instance.minExperience = jsonParser.S();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(UserLevelDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // The three numeric fields are always written, so an entry with no bounds serializes
    // minExperience and maxExperience as 0; name is written only when non-null.
    jsonGenerator.a("level", object.level);
    jsonGenerator.a("maxExperience", object.maxExperience);
    jsonGenerator.a("minExperience", object.minExperience);
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
