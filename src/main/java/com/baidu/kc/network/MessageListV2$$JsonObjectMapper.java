/*
 * Maps MessageListV2 to and from JSON with LoganSquare, member for member like the MessageListV1
 * mapper. parse walks the top-level object and passes each member name to parseField. parseField
 * reads base and the two ints, and builds the list by parsing each array element with the shared
 * Message mapper. serialize omits base and list when null but always writes both ints. As a
 * result, an int missing from the input comes back as 0 and is then written as 0.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MessageListV2$$JsonObjectMapper extends JsonMapper<MessageListV2> {
  public static JsonMapper<com.baidu.kc.network.Message> COM_BAIDU_KC_NETWORK_MESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.baidu.kc.network.Message.class);

  @Override
  public MessageListV2 parse(JsonParser jsonParser) throws IOException {
    MessageListV2 instance = new MessageListV2();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // A top-level value other than START_OBJECT, for example an array, makes parse return null.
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
  public void parseField(MessageListV2 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("base".equals(fieldName)) {
      instance.base = jsonParser.c((String) null);
    } else if ("hasMore".equals(fieldName)) {
      instance.hasMore = jsonParser.Y();
    } else if ("list".equals(fieldName)) {
      // If list holds anything but an array, such as JSON null, the field is set to null,
      // overwriting any earlier value.
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        ArrayList<Message> collection = new ArrayList<Message>();
        while (jsonParser.i0() != JsonToken.END_ARRAY) {
          com.baidu.kc.network.Message mapped = COM_BAIDU_KC_NETWORK_MESSAGE__JSONOBJECTMAPPER.parse(jsonParser);
          // The mapped element is added even when it is null. Such entries are dropped again by
          // serialize.
          collection.add(mapped);
        }
        instance.list = collection;
      } else {
        instance.list = null;
      }
    } else if ("msgUnreadNum".equals(fieldName)) {
      instance.msgUnreadNum = jsonParser.Y();
    }
    
  }

  @Override
  public void serialize(MessageListV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    if (object.base != null) {
      jsonGenerator.a("base", object.base);
    }
    // The int fields have no presence check, so a default 0 is written just like any other value.
    jsonGenerator.a("hasMore", object.hasMore);
    List<Message> list = object.list;
    if (list != null) {
      jsonGenerator.d("list");
      jsonGenerator.F();
      // Null entries are skipped, so [m1, null] produces an array with one object.
      for (Message message : list) {
        if (message != null) {
          COM_BAIDU_KC_NETWORK_MESSAGE__JSONOBJECTMAPPER.serialize(message, jsonGenerator, true);
        }
      }
      jsonGenerator.A();
    }
    jsonGenerator.a("msgUnreadNum", object.msgUnreadNum);
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
