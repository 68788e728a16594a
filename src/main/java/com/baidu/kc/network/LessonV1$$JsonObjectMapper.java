/*
 * Converts LessonV1 to and from JSON through LoganSquare's JsonMapper contract. parse checks that
 * the input is an object, then loops over its keys and hands each one to parseField. parseField
 * fills the three string fields directly and passes each tpl key to the static mapper for that
 * nested type. serialize writes the non-null fields in a fixed order and nests each tpl object
 * through its mapper. Its writeStartAndEnd flag lets a caller embed these fields in an object it
 * is already writing, and the mapper keeps no state apart from the static child mappers.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LessonV1$$JsonObjectMapper extends JsonMapper<LessonV1> {
  /**
   * Child mappers are looked up once, when this class initializes, and every parse and serialize
   * call shares them; the order of these declarations has no effect on output.
   */
  public static final JsonMapper<LessonVideoV1> COM_BAIDU_KC_NETWORK_LESSONVIDEOV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonVideoV1.class);
  public static final JsonMapper<LessonPdfV1> COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonPdfV1.class);
  public static final JsonMapper<LessonHtmlV1> COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonHtmlV1.class);
  public static final JsonMapper<LessonArticleV1> COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonArticleV1.class);
  public static final JsonMapper<LessonSecondV1> COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonSecondV1.class);
  public static final JsonMapper<LessonAudioV1> COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonAudioV1.class);
  public static final JsonMapper<LessonGraphicV1> COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonGraphicV1.class);

  @Override
  public LessonV1 parse(JsonParser jsonParser) throws IOException {
    LessonV1 instance = new LessonV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Any token other than START_OBJECT makes parse return null after an m0() call, discarding the
    // new instance, so a tpl field in a parent object ends up null rather than empty.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pass pairs a name from v() with one parseField call, bracketed by i0() and m0(), and
    // the loop stops when i0() yields END_OBJECT; keys may arrive in any order, and a repeated key
    // keeps its last value.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(LessonV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Matching is exact and case-sensitive, and an unmatched key makes no assignment, so the field
    // keeps its default, which is null for every field of LessonV1.
    if ("_id".equals(fieldName)) {
      // A string value is stored as it is; a value with no text form, such as JSON null, falls
      // back to the null default.
      instance._id = jsonParser.getValueAsString(null);
    } else if ("_subType".equals(fieldName)) {
      instance._subType = jsonParser.getValueAsString(null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.getValueAsString(null);
    } else if ("tplLessonArticleV1".equals(fieldName)) {
      // Each tpl key is parsed by its own type's mapper, and any number of them may be set at
      // once; nothing here checks them against _subType.
      instance.tplLessonArticleV1 = COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonAudioV1".equals(fieldName)) {
      instance.tplLessonAudioV1 = COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonGraphicV1".equals(fieldName)) {
      instance.tplLessonGraphicV1 = COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonHtmlV1".equals(fieldName)) {
      instance.tplLessonHtmlV1 = COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonPdfV1".equals(fieldName)) {
      instance.tplLessonPdfV1 = COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonSecondV1".equals(fieldName)) {
      instance.tplLessonSecondV1 = COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonVideoV1".equals(fieldName)) {
      // LessonVideoV1's mapper returns null when the value is not an object, so such a value
      // leaves this field null.
      instance.tplLessonVideoV1 = COM_BAIDU_KC_NETWORK_LESSONVIDEOV1__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(LessonV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The flag decides whether this call opens and closes its own object; with false only the
    // fields are written, for a caller that already opened one, so both ends must stay under the
    // same flag.
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    // Null fields are omitted rather than written as JSON null, so a LessonV1 with every field
    // null adds no fields at all.
    if (object._id != null) {
      jsonGenerator.writeStringField("_id", object._id);
    }
    if (object._subType != null) {
      jsonGenerator.writeStringField("_subType", object._subType);
    }
    if (object._type != null) {
      jsonGenerator.writeStringField("_type", object._type);
    }
    // Each tpl key goes through d() and is then serialized with writeStartAndEnd true, so it gets
    // its own ends inside this object; the output order is fixed, with the three strings first and
    // then the tpl keys in alphabetical order.
    if (object.tplLessonArticleV1 != null) {
      jsonGenerator.d("tplLessonArticleV1");
      COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER.serialize(object.tplLessonArticleV1, jsonGenerator, true);
    }
    if (object.tplLessonAudioV1 != null) {
      jsonGenerator.d("tplLessonAudioV1");
      COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER.serialize(object.tplLessonAudioV1, jsonGenerator, true);
    }
    if (object.tplLessonGraphicV1 != null) {
      jsonGenerator.d("tplLessonGraphicV1");
      COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER.serialize(object.tplLessonGraphicV1, jsonGenerator, true);
    }
    if (object.tplLessonHtmlV1 != null) {
      jsonGenerator.d("tplLessonHtmlV1");
      COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER.serialize(object.tplLessonHtmlV1, jsonGenerator, true);
    }
    if (object.tplLessonPdfV1 != null) {
      jsonGenerator.d("tplLessonPdfV1");
      COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER.serialize(object.tplLessonPdfV1, jsonGenerator, true);
    }
    if (object.tplLessonSecondV1 != null) {
      jsonGenerator.d("tplLessonSecondV1");
      COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER.serialize(object.tplLessonSecondV1, jsonGenerator, true);
    }
    if (object.tplLessonVideoV1 != null) {
      jsonGenerator.d("tplLessonVideoV1");
      COM_BAIDU_KC_NETWORK_LESSONVIDEOV1__JSONOBJECTMAPPER.serialize(object.tplLessonVideoV1, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
