/*
 * Maps FanQuestionV1 to and from JSON, layering its own fields over the ones handled by the
 * QuestionBaseV1 mapper. parse walks the keys of one object. parseField checks the subclass keys
 * first and passes every other key to the parent mapper, so inherited fields are filled without
 * being listed here. serialize writes the subclass fields, then has the parent mapper add its
 * fields to the same object. It passes false so that no second object start or end is written.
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

public final class FanQuestionV1$$JsonObjectMapper extends JsonMapper<FanQuestionV1> {
  /**
   * Only the parent's parseField and serialize are used here, never its parse, so the instance is
   * always the FanQuestionV1 built in this mapper.
   */
  private static final JsonMapper<QuestionBaseV1> parentObjectMapper = LoganSquare.mapperFor( QuestionBaseV1.class );
  @Override
  public FanQuestionV1 parse(JsonParser jsonParser) throws IOException {
    FanQuestionV1 instance = new FanQuestionV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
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
  public void parseField(FanQuestionV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.c((String) null);
    } else if ("cover".equals(fieldName)) {
      instance.cover = jsonParser.c((String) null);
    } else if ("headLine".equals(fieldName)) {
      instance.headLine = jsonParser.c((String) null);
    } else if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.c((String) null);
    } else if ("isFavor".equals(fieldName)) {
      instance.isFavor = jsonParser.Y();
    } else if ("question".equals(fieldName)) {
      instance.question = jsonParser.c((String) null);
    } else if ("questionId".equals(fieldName)) {
      instance.questionId = jsonParser.Y();
    } else if ("questionStatus".equals(fieldName)) {
      instance.questionStatus = jsonParser.Y();
    } else if ("schema".equals(fieldName)) {
      instance.schema = jsonParser.c((String) null);
    } else if ("tailLine".equals(fieldName)) {
      // A value that is not an array sets tailLine to null and replaces the empty list the field
      // starts with, while an empty JSON array gives an empty list.
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.i0() != JsonToken.END_ARRAY) {
          // Elements are added even when null, so parsing can produce null entries that serialize
          // later drops.
          String value = jsonParser.c((String) null);
          list.add(value);
        }
        instance.tailLine = list;
      } else {
        instance.tailLine = null;
      }
    } else {
      // Keys not matched above go to the parent mapper, so a key declared here takes priority over
      // a parent field with the same name.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FanQuestionV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }

    if (object._id != null) {
      jsonGenerator.a("_id", object._id);
    }
    if (object._type != null) {
      jsonGenerator.a("_type", object._type);
    }
    if (object.cover != null) {
      jsonGenerator.a("cover", object.cover);
    }
    if (object.headLine != null) {
      jsonGenerator.a("headLine", object.headLine);
    }
    if (object.icon != null) {
      jsonGenerator.a("icon", object.icon);
    }
    jsonGenerator.a("isFavor", object.isFavor);
    if (object.question != null) {
      jsonGenerator.a("question", object.question);
    }
    jsonGenerator.a("questionId", object.questionId);
    jsonGenerator.a("questionStatus", object.questionStatus);
    if (object.schema != null) {
      jsonGenerator.a("schema", object.schema);
    }

    List<String> lslocaltailLine = object.tailLine;
    if (lslocaltailLine != null) {
      jsonGenerator.d("tailLine");
      jsonGenerator.F();
      for (String lslocaltailLineElement : lslocaltailLine) {
        if (lslocaltailLineElement != null) {
          jsonGenerator.k(lslocaltailLineElement);
        }
      }
      jsonGenerator.A();
    }

    // Called after the subclass fields and before the object is closed, so parent fields come last
    // in the output.
    parentObjectMapper.serialize( object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
