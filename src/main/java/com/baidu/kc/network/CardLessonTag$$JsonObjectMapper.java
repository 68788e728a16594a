/*
 * Reads and writes CardLessonTag objects for LoganSquare, and is what the CardLesson mapper calls
 * for each contentTags element. parse checks for an object start and returns null otherwise, then
 * feeds each member name to parseField. serialize writes only the non-null fields.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CardLessonTag$$JsonObjectMapper extends JsonMapper<CardLessonTag> {
  @Override
  public CardLessonTag parse(JsonParser parser) throws IOException {
    CardLessonTag instance = new CardLessonTag();
    if (parser.w() == null) {
      parser.i0();
    }
    // This null return is how a non-object array element ends up as a null entry in
    // CardLesson.contentTags.
    if (parser.w() != JsonToken.START_OBJECT) {
      parser.m0();
      return null;
    }
    while (parser.i0() != JsonToken.END_OBJECT) {
      String fieldName = parser.v();
      parser.i0();
      parseField(instance, fieldName, parser);
      parser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(CardLessonTag instance, String fieldName, JsonParser parser) throws IOException {
    // Keys other than _id, _type and name are skipped without error.
    if ("_id".equals(fieldName)) {
      instance._id = parser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = parser.c((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = parser.c((String) null);
    }
  }

  @Override
  public void serialize(CardLessonTag object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.G();
    }
    if (object._id != null) {
      generator.a("_id", object._id);
    }
    if (object._type != null) {
      generator.a("_type", object._type);
    }
    if (object.name != null) {
      generator.a("name", object.name);
    }
    if (writeStartAndEnd) {
      generator.C();
    }
  }
}
