/*
 * Converts UserInfoModel to and from JSON. parse builds the model and passes every field of the
 * object to parseField, which matches ten keys by exact name and hands the levelData array to the
 * UserLevelDataModel mapper. serialize always writes the primitive fields, and writes the strings
 * and the list only when they are non-null, using the same nested mapper for each level entry.
 * Unknown keys are ignored on input.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UserInfoModel$$JsonObjectMapper extends JsonMapper<UserInfoModel> {
  /**
   * Fetched once from LoganSquare and shared by parse and serialize for every levelData entry.
   */
  private static final JsonMapper<UserLevelDataModel> COM_BAIDU_BAIKE_COMMON_NET_USERLEVELDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserLevelDataModel.class);

  @Override
  public UserInfoModel parse(JsonParser jsonParser) throws IOException {
    UserInfoModel instance = new UserInfoModel();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      // A value that is not an object yields null, not an empty model.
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
  public void parseField(UserInfoModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are compared case-sensitively. A key that appears twice is assigned twice, so the
    // later value wins.
    if ("canEditSecond".equals(fieldName)) {
      instance.canEditSecond = jsonParser.R();
    }
    else if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.b((String) null);
    }
    else if ("experience".equals(fieldName)) {
      instance.experience = jsonParser.S();
    }
    else if ("level".equals(fieldName)) {
      instance.level = jsonParser.S();
    }
    else if ("levelData".equals(fieldName)) {
      // Any non-array value for levelData, JSON null included, sets the list to null rather than
      // to an empty list.
      if (jsonParser.o() == JsonToken.START_ARRAY) {
        ArrayList<UserLevelDataModel> collection1 = new ArrayList<UserLevelDataModel>();
        while (jsonParser.h() != JsonToken.END_ARRAY) {
          UserLevelDataModel item1;
          item1 = COM_BAIDU_BAIKE_COMMON_NET_USERLEVELDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          // Entries are kept exactly as the nested parse returns them, so a non-object element is
          // stored as null.
          collection1.add(item1);
        }
        instance.levelData = collection1;
      } else {
        instance.levelData = null;
      }
    }
    else if ("levelPercentage".equals(fieldName)) {
      instance.levelPercentage = jsonParser.S();
    }
    else if ("portraitUrl".equals(fieldName)) {
      instance.portraitUrl = jsonParser.b((String) null);
    }
    else if ("uk".equals(fieldName)) {
      instance.uk = jsonParser.b((String) null);
    }
    else if ("uname".equals(fieldName)) {
      instance.uname = jsonParser.b((String) null);
    }
    else if ("wealth".equals(fieldName)) {
      instance.wealth = jsonParser.S();
    }
  }

  @Override
  public void serialize(UserInfoModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // canEditSecond, experience, level, levelPercentage and wealth are primitives and are always
    // written; any of them missing from the input is emitted as 0.
    jsonGenerator.a("canEditSecond", object.canEditSecond);
    if (object.displayName != null) {
      jsonGenerator.a("displayName", object.displayName);
    }
    jsonGenerator.a("experience", object.experience);
    jsonGenerator.a("level", object.level);
    List<UserLevelDataModel> llevelData = object.levelData;
    // A null levelData leaves the key out, while an empty list is written as [].
    if (llevelData != null) {
      jsonGenerator.a("levelData");
      jsonGenerator.o();
      for (UserLevelDataModel levelDataItem : llevelData) {
        // Null entries are skipped, so a list like [first, null, third] is written with two
        // elements.
        if (levelDataItem != null) {
          COM_BAIDU_BAIKE_COMMON_NET_USERLEVELDATAMODEL__JSONOBJECTMAPPER.serialize(levelDataItem, jsonGenerator, true);
        }
      }
      jsonGenerator.p();
    }
    jsonGenerator.a("levelPercentage", object.levelPercentage);
    if (object.portraitUrl != null) {
      jsonGenerator.a("portraitUrl", object.portraitUrl);
    }
    if (object.uk != null) {
      jsonGenerator.a("uk", object.uk);
    }
    if (object.uname != null) {
      jsonGenerator.a("uname", object.uname);
    }
    jsonGenerator.a("wealth", object.wealth);
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
