/*
 * Converts SearchResultList to and from JSON streams. parse builds an instance and passes each
 * object field to parseField, which reads only the "list" key and hands every array element to the
 * SearchResultModel mapper. serialize writes the list back, delegating elements to that same
 * mapper. Other keys are skipped on input.
 */
package com.baidu.baike.common.net;

import com.b.a.a.JsonGenerator;
import com.b.a.a.JsonParser;
import com.b.a.a.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchResultList$$JsonObjectMapper extends JsonMapper<SearchResultList> {
  /**
   * Looked up once when the class loads, so every list element in both directions reuses the same
   * nested mapper.
   */
  private static final JsonMapper<SearchResultList.SearchResultModel> COM_BAIDU_BAIKE_COMMON_NET_SEARCHRESULTLIST_SEARCHRESULTMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchResultList.SearchResultModel.class);

  @Override
  public SearchResultList parse(JsonParser jsonParser) throws IOException {
    SearchResultList instance = new SearchResultList();
    if (jsonParser.o() == null) {
      jsonParser.h();
    }
    // A value that does not open with START_OBJECT yields null rather than an empty instance, so
    // callers must check for null.
    if (jsonParser.o() != JsonToken.START_OBJECT) {
      jsonParser.m();
      return null;
    }
    // Reads one field per pass until END_OBJECT; because parseField ignores unknown names, extra
    // server keys do not fail the parse.
    while (jsonParser.h() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.r();
      jsonParser.h();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m();
    }
    return instance;
  }

  @Override
  public void parseField(SearchResultList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("list".equals(fieldName)) {
      // A non-array value, such as JSON null, leaves list null instead of empty.
      if (jsonParser.o() == JsonToken.START_ARRAY) {
        ArrayList<SearchResultList.SearchResultModel> collection1 = new ArrayList<SearchResultList.SearchResultModel>();
        while (jsonParser.h() != JsonToken.END_ARRAY) {
          SearchResultList.SearchResultModel item1;
          // Each result is added as returned, so an element that is not an object becomes a null
          // entry in the list.
          item1 = COM_BAIDU_BAIKE_COMMON_NET_SEARCHRESULTLIST_SEARCHRESULTMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.list = collection1;
      } else {
        instance.list = null;
      }
    }
  }

  @Override
  public void serialize(SearchResultList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened the enclosing object and wants
    // only the fields written.
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
    List<SearchResultList.SearchResultModel> lslist = object.list;
    // A null list is left out entirely, while an empty list is written as an empty array.
    if (lslist != null) {
      jsonGenerator.a("list");
      jsonGenerator.o();
      for (SearchResultList.SearchResultModel lslistItem : lslist) {
        // Null elements are dropped on output, so a parsed list [a, null] serializes with one
        // element.
        if (lslistItem != null) {
          COM_BAIDU_BAIKE_COMMON_NET_SEARCHRESULTLIST_SEARCHRESULTMODEL__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.p();
    }
    if (writeStartAndEnd) {
      jsonGenerator.r();
    }
  }
}
