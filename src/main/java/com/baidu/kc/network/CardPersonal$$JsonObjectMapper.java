/*
 * Reads and writes CardPersonal objects for LoganSquare. parse checks for an object start and
 * passes each member name to parseField. parseField fills the matching string field or builds one
 * of the two string lists. serialize mirrors this, omitting any null field and handling both lists
 * the same way.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CardPersonal$$JsonObjectMapper extends JsonMapper<CardPersonal> {
  @Override
  public CardPersonal parse(JsonParser parser) throws IOException {
    // As in the other mappers, the instance is discarded and null returned when the input does not
    // start with an object.
    CardPersonal instance = new CardPersonal();
    if (parser.w() == null) {
      parser.i0();
    }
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
  public void parseField(CardPersonal instance, String fieldName, JsonParser parser) throws IOException {
    if ("_id".equals(fieldName)) {
      instance._id = parser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = parser.c((String) null);
    } else if ("certPicUrls".equals(fieldName)) {
      // A non-array value sets certPicUrls to null in place of the initial empty list. Each
      // element read through c((String) null) is added as returned, with no null filtering on the
      // way in.
      if (parser.w() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (parser.i0() != JsonToken.END_ARRAY) {
          list.add(parser.c((String) null));
        }
        instance.certPicUrls = list;
      } else {
        instance.certPicUrls = null;
      }
    } else if ("certPics".equals(fieldName)) {
      // certPics follows the same rules as certPicUrls but builds its own separate list.
      if (parser.w() == JsonToken.START_ARRAY) {
        List<String> list2 = new ArrayList<String>();
        while (parser.i0() != JsonToken.END_ARRAY) {
          list2.add(parser.c((String) null));
        }
        instance.certPics = list2;
      } else {
        instance.certPics = null;
      }
    } else if ("reason".equals(fieldName)) {
      instance.reason = parser.c((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = parser.c((String) null);
    }
  }

  @Override
  public void serialize(CardPersonal object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd decides whether G() and C() bracket the fields.
    if (writeStartAndEnd) {
      generator.G();
    }
    if (object._id != null) {
      generator.a("_id", object._id);
    }
    if (object._type != null) {
      generator.a("_type", object._type);
    }
    // A null list omits the key, and an empty list still writes the key with F() and A() around no
    // elements. Null elements are skipped, so a list holding "a", null and "b" writes two strings.
    if (object.certPicUrls != null) {
      generator.d("certPicUrls");
      generator.F();
      for (String element : object.certPicUrls) {
        if (element != null) {
          generator.k(element);
        }
      }
      generator.A();
    }
    if (object.certPics != null) {
      generator.d("certPics");
      generator.F();
      for (String element2 : object.certPics) {
        if (element2 != null) {
          generator.k(element2);
        }
      }
      generator.A();
    }
    if (object.reason != null) {
      generator.a("reason", object.reason);
    }
    if (object.title != null) {
      generator.a("title", object.title);
    }
    if (writeStartAndEnd) {
      generator.C();
    }
  }
}
