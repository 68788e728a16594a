/*
 * Maps DiscussionIssuerecommendedV1 to and from JSON, and hands each element of the issueList
 * array to the Issue mapper from LoganSquare. parse walks the keys of one object and passes each
 * one to parseField. parseField sets four int counters directly and builds the list element by
 * element; keys it does not match are left unset. serialize always writes the counters, but writes
 * the list only when it is non-null.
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

public final class DiscussionIssuerecommendedV1$$JsonObjectMapper extends JsonMapper<DiscussionIssuerecommendedV1> {
  /**
   * Looked up once when the class is initialised and shared by parsing and serializing, so every
   * Issue goes through this one mapper instance.
   */
  private static final JsonMapper<Issue> COM_BAIDU_KC_NETWORK_ISSUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Issue.class);
  @Override
  public DiscussionIssuerecommendedV1 parse(JsonParser jsonParser) throws IOException {
    DiscussionIssuerecommendedV1 instance = new DiscussionIssuerecommendedV1();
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
  public void parseField(DiscussionIssuerecommendedV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("headQuarterTotal".equals(fieldName)) {
      instance.headQuarterTotal = jsonParser.Y();
    } else if ("issueList".equals(fieldName)) {
      // A value that is not an array, such as JSON null, sets issueList to null instead of an
      // empty list and replaces any earlier value.
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        List<Issue> list = new ArrayList<Issue>();
        while (jsonParser.i0() != JsonToken.END_ARRAY) {
          // Whatever the Issue mapper returns is added unchecked, null included.
          Issue value = COM_BAIDU_KC_NETWORK_ISSUE__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(value);
        }
        instance.issueList = list;
      } else {
        instance.issueList = null;
      }
    } else if ("more".equals(fieldName)) {
      instance.more = jsonParser.Y();
    } else if ("pn".equals(fieldName)) {
      instance.pn = jsonParser.Y();
    } else if ("total".equals(fieldName)) {
      instance.total = jsonParser.Y();
    }
  }

  @Override
  public void serialize(DiscussionIssuerecommendedV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }

    jsonGenerator.a("headQuarterTotal", object.headQuarterTotal);

    List<Issue> lslocalissueList = object.issueList;
    if (lslocalissueList != null) {
      jsonGenerator.d("issueList");
      jsonGenerator.F();
      for (Issue lslocalissueListElement : lslocalissueList) {
        // Null elements are skipped, so a list of three entries with one null is written as a
        // two-element array.
        if (lslocalissueListElement != null) {
          COM_BAIDU_KC_NETWORK_ISSUE__JSONOBJECTMAPPER.serialize(lslocalissueListElement, jsonGenerator, true);
        }
      }
      jsonGenerator.A();
    }
    jsonGenerator.a("more", object.more);
    jsonGenerator.a("pn", object.pn);
    jsonGenerator.a("total", object.total);
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
