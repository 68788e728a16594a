/*
 * Converts TagListV1 to and from JSON through LoganSquare's JsonMapper contract. parse walks one
 * JSON object and hands each key to parseField. parseField fills the "others" and "selected" lists
 * by passing every array element to the shared Tag mapper. serialize writes those two keys back as
 * arrays. A null list is left out on write, and a value that is not an array reads back as a null
 * list.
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

public final class TagListV1$$JsonObjectMapper extends JsonMapper<TagListV1>{

	/**
	 * The Tag mapper is looked up once from LoganSquare when the class loads and is shared by both
	 * list fields and by all calls.
	 */
	public static JsonMapper<Tag> COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(Tag.class) ;

    @Override
    public TagListV1 parse(JsonParser jsonParser) throws IOException {
      TagListV1 instance = new TagListV1();
      // If w() has no token yet, i0() is called once first, so parsing works whether or not the
      // caller has already positioned the parser.
      if (jsonParser.w() == null) {
        jsonParser.i0();
      }
      // Any token other than START_OBJECT makes the method call m0() and return null instead of an
      // empty instance.
      if (jsonParser.w() != JsonToken.START_OBJECT) {
        jsonParser.m0();
        return null;
      }
      // Each pass reads the key with v(), calls i0(), and dispatches to parseField, then calls
      // m0(). That final call also runs for keys parseField ignores.
      while (jsonParser.i0() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.v();
        jsonParser.i0();
        parseField(instance, fieldName, jsonParser);
        jsonParser.m0();
      }
      return instance;
    }

    @Override
    public void parseField(TagListV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("others".equals(fieldName)) {
        if (jsonParser.w() == JsonToken.START_ARRAY) {
          ArrayList<Tag> collection1 = new ArrayList<Tag>();
          // Elements are added in array order, and whatever the Tag mapper returns is added as is,
          // null included.
          while (jsonParser.i0() != JsonToken.END_ARRAY) {
            Tag mapped1 = COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(mapped1);
          }
          instance.others = collection1;
        } else {
          // Any non-array value for the key clears the field, including a JSON null.
          instance.others = null;
        }
      } else if ("selected".equals(fieldName)) {
        if (jsonParser.w() == JsonToken.START_ARRAY) {
          ArrayList<Tag> collection1 = new ArrayList<Tag>();
          while (jsonParser.i0() != JsonToken.END_ARRAY) {
            Tag mapped1 = COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(mapped1);
          }
          instance.selected = collection1;
        } else {
          instance.selected = null;
        }
      }
    }

    @Override
    public void serialize(TagListV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      // Passing false lets a caller that opened an object itself embed these keys in it.
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }
      List<Tag> list1 = object.others;
      // A null list writes no key at all, so reading the output back leaves the field null again.
      if (list1 != null) {
        jsonGenerator.d("others");
        jsonGenerator.F();
        for (Tag list1_element : list1) {
          // Null elements are skipped, so a list of [a, null, b] is written as a two-element
          // array.
          if (list1_element != null) {
            COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.serialize(list1_element, jsonGenerator, true);
          }
        }
        jsonGenerator.A();
      }
      List<Tag> list2 = object.selected;
      if (list2 != null) {
        jsonGenerator.d("selected");
        jsonGenerator.F();
        for (Tag list2_element : list2) {
          if (list2_element != null) {
            COM_BAIDU_KC_NETWORK_TAG__JSONOBJECTMAPPER.serialize(list2_element, jsonGenerator, true);
          }
        }
        jsonGenerator.A();
      }
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
    }

}
