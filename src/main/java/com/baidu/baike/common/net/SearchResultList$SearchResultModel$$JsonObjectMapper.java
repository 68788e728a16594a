/*
 * Reads and writes a single search hit (desc, lemmaId, lemmaTitle, url) as a JSON object. parse
 * returns null unless the value opens with START_OBJECT. Otherwise it passes each field to
 * parseField, which matches the four keys and ignores the rest.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SearchResultList$SearchResultModel$$JsonObjectMapper extends JsonMapper<SearchResultList.SearchResultModel> {
  @Override
  public SearchResultList.SearchResultModel parse(JsonParser jsonParser) throws IOException {
    SearchResultList.SearchResultModel instance = new SearchResultList.SearchResultModel();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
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
  public void parseField(SearchResultList.SearchResultModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively, so a key absent from the input leaves its
    // field at the Java default: null for the strings, 0 for lemmaId.
    if ("desc".equals(fieldName)) {
      instance.desc = jsonParser.b((String) null);
    }
    else if ("lemmaId".equals(fieldName)) {
      instance.lemmaId = jsonParser.S();
    }
    else if ("lemmaTitle".equals(fieldName)) {
      instance.lemmaTitle = jsonParser.b((String) null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(SearchResultList.SearchResultModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // The strings are written only when non-null. lemmaId is a primitive and is always written, so
    // a hit with no id still emits 0.
    if (object.desc != null) {
      jsonGenerator.a("desc", object.desc);
    }
    jsonGenerator.a("lemmaId", object.lemmaId);
    if (object.lemmaTitle != null) {
      jsonGenerator.a("lemmaTitle", object.lemmaTitle);
    }
    if (object.url != null) {
      jsonGenerator.a("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
