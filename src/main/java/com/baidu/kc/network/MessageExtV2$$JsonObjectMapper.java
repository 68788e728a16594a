/*
 * Converts MessageExtV2 objects to and from JSON for LoganSquare. parse walks one JSON object and
 * hands each member name to parseField. parseField fills the three string fields itself and passes
 * the two card members to the MessageExtCardV2 and MessageExtDefault mappers held in static
 * fields. serialize writes the same member names back and skips every null field, so a round trip
 * keeps only the fields that were set. Member names with no branch in parseField are ignored, not
 * rejected.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MessageExtV2$$JsonObjectMapper extends JsonMapper<MessageExtV2> {
  /**
   * Both nested mappers are looked up once, when this class is initialised, and every parse and
   * serialize call of this mapper shares them.
   */
  public static JsonMapper<com.baidu.kc.network.MessageExtCardV2> COM_BAIDU_KC_NETWORK_MESSAGEEXTCARDV2__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.baidu.kc.network.MessageExtCardV2.class);
  public static JsonMapper<com.baidu.kc.network.MessageExtDefault> COM_BAIDU_KC_NETWORK_MESSAGEEXTDEFAULT__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.baidu.kc.network.MessageExtDefault.class);

  @Override
  public MessageExtV2 parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, but if the input is not an object it is
    // discarded and null is returned.
    MessageExtV2 instance = new MessageExtV2();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Any token other than START_OBJECT here, for example a JSON null or an array, makes the
    // result null rather than an empty MessageExtV2.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pass handles one member. The name is taken before the second i0() call, so parseField
    // receives the name apart from the value position. The loop stops once i0() yields END_OBJECT.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(MessageExtV2 instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and case-sensitively. A name with no branch, such as "extra",
    // leaves the instance untouched, and a repeated name overwrites the earlier value.
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.c((String) null);
    } else if ("_subType".equals(fieldName)) {
      instance._subType = jsonParser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.c((String) null);
    } else if ("tplMessageExtCardV2".equals(fieldName)) {
      instance.tplMessageExtCardV2 = COM_BAIDU_KC_NETWORK_MESSAGEEXTCARDV2__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplMessageExtDefault".equals(fieldName)) {
      instance.tplMessageExtDefault = COM_BAIDU_KC_NETWORK_MESSAGEEXTDEFAULT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    
  }

  @Override
  public void serialize(MessageExtV2 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these members into an object it has already opened. The
    // nested cards below are always written with true, so each one becomes its own JSON object.
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    // Null fields are left out rather than written as JSON null, so parsing the output leaves them
    // null again.
    if (object._id != null) {
      jsonGenerator.a("_id", object._id);
    }
    if (object._subType != null) {
      jsonGenerator.a("_subType", object._subType);
    }
    if (object._type != null) {
      jsonGenerator.a("_type", object._type);
    }
    if (object.tplMessageExtCardV2 != null) {
      // The member name must be written before the nested mapper runs, because that mapper opens
      // and closes the object value itself.
      jsonGenerator.d("tplMessageExtCardV2");
      COM_BAIDU_KC_NETWORK_MESSAGEEXTCARDV2__JSONOBJECTMAPPER.serialize(object.tplMessageExtCardV2, jsonGenerator, true);
    }
    if (object.tplMessageExtDefault != null) {
      jsonGenerator.d("tplMessageExtDefault");
      COM_BAIDU_KC_NETWORK_MESSAGEEXTDEFAULT__JSONOBJECTMAPPER.serialize(object.tplMessageExtDefault, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
