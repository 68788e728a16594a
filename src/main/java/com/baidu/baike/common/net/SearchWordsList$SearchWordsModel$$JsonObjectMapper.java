/*
 * Maps one suggested search word between JSON and SearchWordsModel, covering only lemmaTitle and
 * url. parse walks the object's fields through parseField, and serialize writes the same two keys.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SearchWordsList$SearchWordsModel$$JsonObjectMapper extends JsonMapper<SearchWordsList.SearchWordsModel> {
  @Override
  public SearchWordsList.SearchWordsModel parse(JsonParser jsonParser) throws IOException {
    SearchWordsList.SearchWordsModel instance = new SearchWordsList.SearchWordsModel();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      // Non-object input returns null instead of an empty model.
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
  public void parseField(SearchWordsList.SearchWordsModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The type field is never read here, so a parsed model keeps its default of 0.
    if ("lemmaTitle".equals(fieldName)) {
      instance.lemmaTitle = jsonParser.b((String) null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(SearchWordsList.SearchWordsModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    // Both keys are skipped when null and type is never written, so a round trip keeps only the
    // two strings.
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
