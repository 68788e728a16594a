/*
 * Reads and writes SplashAD as JSON with LoganSquare. parse requires a JSON object and passes each
 * field to parseField. That method handles localPath itself and hands every other name to the
 * SplashInfoV1 mapper, so inherited fields follow the parent's rules. serialize writes localPath
 * and then the parent's fields, both inside one object.
 */
package com.baidu.baike.activity;

import com.baidu.kc.network.SplashInfoV1;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SplashAD$$JsonObjectMapper extends JsonMapper<SplashAD> {
  public static final JsonMapper<SplashInfoV1> parentObjectMapper = LoganSquare.mapperFor(SplashInfoV1.class);

  @Override
  public SplashAD parse(JsonParser jsonParser) throws IOException {
    SplashAD instance = new SplashAD();
    // A parser that has not started yet has no current token, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array, is skipped whole and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips any nested value that parseField did not consume, so the next nextToken() lands
      // on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SplashAD instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("localPath".equals(fieldName)) {
      // A JSON null yields null here, which replaces the "" default.
      instance.localPath = jsonParser.getValueAsString((String) null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SplashAD object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.localPath != null) {
      jsonGenerator.writeStringField("localPath", object.localPath);
    }
    // false stops the parent from opening a nested object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
