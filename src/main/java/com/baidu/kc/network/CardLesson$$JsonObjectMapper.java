/*
 * Reads and writes CardLesson objects for the LoganSquare JSON library. parse checks the opening
 * token, then loops over the object's members and hands each name to parseField, which compares it
 * with a fixed set of keys and fills the matching field. Nested contentTags entries go through the
 * shared CardLessonTag mapper in both directions. serialize writes string and list fields only
 * when they are non-null but always writes the numeric fields. The writeStartAndEnd flag decides
 * whether the G() and C() calls bracket the output.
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

public final class CardLesson$$JsonObjectMapper extends JsonMapper<CardLesson> {
  /**
   * Looked up once through LoganSquare.mapperFor when the class loads, and shared by every
   * CardLesson mapper for parsing and writing each tag element.
   */
  public static JsonMapper<CardLessonTag> COM_BAIDU_KC_NETWORK_CARDLESSONTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(CardLessonTag.class);

  @Override
  public CardLesson parse(JsonParser parser) throws IOException {
    // The instance is built before the token check, so for non-object input it is dropped and null
    // is returned instead.
    CardLesson instance = new CardLesson();
    // A null from w() triggers one i0() call before the START_OBJECT check is made.
    if (parser.w() == null) {
      parser.i0();
    }
    if (parser.w() != JsonToken.START_OBJECT) {
      parser.m0();
      return null;
    }
    // Each pass takes the member name from v(), calls i0(), dispatches to parseField and then
    // calls m0(); the loop stops once i0() returns END_OBJECT.
    while (parser.i0() != JsonToken.END_OBJECT) {
      String fieldName = parser.v();
      parser.i0();
      parseField(instance, fieldName, parser);
      parser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(CardLesson instance, String fieldName, JsonParser parser) throws IOException {
    // Names that match no branch are ignored, so extra keys in the input do not fail the parse. A
    // repeated key is assigned again, so its last value wins.
    if ("_id".equals(fieldName)) {
      instance._id = parser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = parser.c((String) null);
    } else if ("contentTags".equals(fieldName)) {
      // Any value other than an array start sets contentTags to null, replacing the empty list the
      // class starts with; an empty array gives an empty list. Elements come from the
      // CardLessonTag mapper, whose parse returns null for a non-object element, and such nulls
      // are added to the list as they are.
      if (parser.w() == JsonToken.START_ARRAY) {
        List<CardLessonTag> list1 = new ArrayList<CardLessonTag>();
        while (parser.i0() != JsonToken.END_ARRAY) {
          list1.add(COM_BAIDU_KC_NETWORK_CARDLESSONTAG__JSONOBJECTMAPPER.parse(parser));
        }
        instance.contentTags = list1;
      } else {
        instance.contentTags = null;
      }
    } else if ("copyright".equals(fieldName)) {
      instance.copyright = parser.Y();
    } else if ("createTime".equals(fieldName)) {
      instance.createTime = parser.c((String) null);
    } else if ("entityId".equals(fieldName)) {
      instance.entityId = parser.Y();
    } else if ("entityType".equals(fieldName)) {
      instance.entityType = parser.c((String) null);
    } else if ("horizontalSrc".equals(fieldName)) {
      instance.horizontalSrc = parser.c((String) null);
    } else if ("lemmaList".equals(fieldName)) {
      instance.lemmaList = parser.c((String) null);
    } else if ("lessonId".equals(fieldName)) {
      instance.lessonId = parser.Y();
    } else if ("mediaId".equals(fieldName)) {
      instance.mediaId = parser.c((String) null);
    } else if ("mp4PlayUrl".equals(fieldName)) {
      instance.mp4PlayUrl = parser.c((String) null);
    } else if ("playTime".equals(fieldName)) {
      instance.playTime = parser.c((String) null);
    } else if ("reason".equals(fieldName)) {
      instance.reason = parser.c((String) null);
    } else if ("squareSrc".equals(fieldName)) {
      instance.squareSrc = parser.c((String) null);
    } else if ("srcUrl".equals(fieldName)) {
      instance.srcUrl = parser.c((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = parser.c((String) null);
    } else if ("verticalSrc".equals(fieldName)) {
      instance.verticalSrc = parser.c((String) null);
    } else if ("videoDesc".equals(fieldName)) {
      instance.videoDesc = parser.c((String) null);
    } else if ("videoId".equals(fieldName)) {
      instance.videoId = parser.Z();
    }
  }

  @Override
  public void serialize(CardLesson object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Nested tags below are written with true, so each element gets its own G() and C() pair.
    if (writeStartAndEnd) {
      generator.G();
    }
    if (object._id != null) {
      generator.a("_id", object._id);
    }
    if (object._type != null) {
      generator.a("_type", object._type);
    }
    // A null list omits the key entirely, while an empty list still writes the key with F() and
    // A() and nothing between. Null elements are skipped, so three tags with one null write two.
    if (object.contentTags != null) {
      generator.d("contentTags");
      generator.F();
      for (CardLessonTag element : object.contentTags) {
        if (element != null) {
          COM_BAIDU_KC_NETWORK_CARDLESSONTAG__JSONOBJECTMAPPER.serialize(element, generator, true);
        }
      }
      generator.A();
    }
    generator.a("copyright", object.copyright);
    if (object.createTime != null) {
      generator.a("createTime", object.createTime);
    }
    generator.a("entityId", object.entityId);
    if (object.entityType != null) {
      generator.a("entityType", object.entityType);
    }
    if (object.horizontalSrc != null) {
      generator.a("horizontalSrc", object.horizontalSrc);
    }
    if (object.lemmaList != null) {
      generator.a("lemmaList", object.lemmaList);
    }
    generator.a("lessonId", object.lessonId);
    if (object.mediaId != null) {
      generator.a("mediaId", object.mediaId);
    }
    if (object.mp4PlayUrl != null) {
      generator.a("mp4PlayUrl", object.mp4PlayUrl);
    }
    if (object.playTime != null) {
      generator.a("playTime", object.playTime);
    }
    if (object.reason != null) {
      generator.a("reason", object.reason);
    }
    if (object.squareSrc != null) {
      generator.a("squareSrc", object.squareSrc);
    }
    if (object.srcUrl != null) {
      generator.a("srcUrl", object.srcUrl);
    }
    if (object.title != null) {
      generator.a("title", object.title);
    }
    if (object.verticalSrc != null) {
      generator.a("verticalSrc", object.verticalSrc);
    }
    if (object.videoDesc != null) {
      generator.a("videoDesc", object.videoDesc);
    }
    generator.a("videoId", object.videoId);
    if (writeStartAndEnd) {
      generator.C();
    }
  }
}
