/*
 * Converts DeviceRegV1 to and from JSON under LoganSquare's JsonMapper contract. parse runs a loop
 * over the keys of one object and hands each key to parseField. parseField fills only data and
 * expire and leaves every other key unhandled. serialize writes those two fields back, and emits
 * the object start and end only when asked to.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeviceRegV1$$JsonObjectMapper extends JsonMapper<DeviceRegV1> {
  @Override
  public DeviceRegV1 parse(JsonParser jsonParser) throws IOException {
    DeviceRegV1 instance = new DeviceRegV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      // Input that does not start with an object gives null rather than an empty instance, so
      // callers must check the result.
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
  public void parseField(DeviceRegV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = jsonParser.c((String) null);
    } else if ("expire".equals(fieldName)) {
      instance.expire = jsonParser.Y();
    }
  }

  @Override
  public void serialize(DeviceRegV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }

    if (object.data != null) {
      jsonGenerator.a("data", object.data);
    }
    jsonGenerator.a("expire", object.expire);
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
