/*
 * Converts LessonVideoV1 to and from JSON, layering its own fields over those of LessonBaseV1.
 * parseField handles the keys this class declares and passes every other key to the parent mapper.
 * serialize writes this class's fields, then asks the parent mapper to add its fields to the same
 * object with writeStartAndEnd false, and only after that closes the object. videoCover is nested
 * through the ImageV1 mapper, and tags is read and written as a JSON array of strings.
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

public final class LessonVideoV1$$JsonObjectMapper extends JsonMapper<LessonVideoV1> {
  /**
   * parseField falls back to this mapper and serialize calls it with writeStartAndEnd false; both
   * mappers are static, so every use of this mapper shares them.
   */
  public static JsonMapper<LessonBaseV1> parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
  public static JsonMapper<ImageV1> COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImageV1.class);

  @Override
  public LessonVideoV1 parse(JsonParser jsonParser) throws IOException {
    LessonVideoV1 instance = new LessonVideoV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Any token other than START_OBJECT returns null, discarding the new instance along with its
    // default tags list and videoCover.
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
  public void parseField(LessonVideoV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys matched here win over the parent mapper; _id and _type, for example, land in this
    // class's fields and never reach LessonBaseV1's parseField.
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.getValueAsString(null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.getValueAsString(null);
    } else if ("copyright".equals(fieldName)) {
      instance.copyright = jsonParser.Y();
    } else if ("isThumb".equals(fieldName)) {
      instance.isThumb = jsonParser.Y();
    } else if ("isTop".equals(fieldName)) {
      instance.isTop = jsonParser.Y();
    } else if ("lessonId".equals(fieldName)) {
      instance.lessonId = jsonParser.getValueAsString(null);
    } else if ("rejectReason".equals(fieldName)) {
      instance.rejectReason = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.Y();
    } else if ("tags".equals(fieldName)) {
      // A tags value that is not an array, such as JSON null, sets tags to null and replaces the
      // empty default list; an array builds a fresh list, so ["a","b"] gives two entries.
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.i0() != JsonToken.END_ARRAY) {
          String item1;
          // A JSON null element becomes a null entry, since getValueAsString falls back to its
          // null default.
          item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        instance.tags = collection1;
      } else {
        instance.tags = null;
      }
    } else if ("thumbCount".equals(fieldName)) {
      instance.thumbCount = jsonParser.Y();
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsString(null);
    } else if ("typeString".equals(fieldName)) {
      instance.typeString = jsonParser.getValueAsString(null);
    } else if ("videoCover".equals(fieldName)) {
      instance.videoCover = COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("videoDesc".equals(fieldName)) {
      instance.videoDesc = jsonParser.getValueAsString(null);
    } else if ("videoDuration".equals(fieldName)) {
      instance.videoDuration = jsonParser.Y();
    } else if ("videoId".equals(fieldName)) {
      instance.videoId = jsonParser.getValueAsString(null);
    } else if ("videoPlayUrl".equals(fieldName)) {
      instance.videoPlayUrl = jsonParser.getValueAsString(null);
    } else if ("videoTitle".equals(fieldName)) {
      instance.videoTitle = jsonParser.getValueAsString(null);
    } else {
      // LessonBaseV1's mapper decides whether each remaining key is stored or ignored.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LessonVideoV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    if (object._id != null) {
      jsonGenerator.writeStringField("_id", object._id);
    }
    if (object._type != null) {
      jsonGenerator.writeStringField("_type", object._type);
    }
    // Int fields are written on every call, even when zero, while strings and objects are skipped
    // when null, so a parsed object with no status key serializes with status 0.
    jsonGenerator.writeNumberField("copyright", object.copyright);
    jsonGenerator.writeNumberField("isThumb", object.isThumb);
    jsonGenerator.writeNumberField("isTop", object.isTop);
    if (object.lessonId != null) {
      jsonGenerator.writeStringField("lessonId", object.lessonId);
    }
    if (object.rejectReason != null) {
      jsonGenerator.writeStringField("rejectReason", object.rejectReason);
    }
    jsonGenerator.writeNumberField("status", object.status);
    List<String> tagList = object.tags;
    if (tagList != null) {
      jsonGenerator.d("tags");
      jsonGenerator.F();
      // Null entries are skipped and never reach the generator, so [a, null, b] produces two
      // entries and a round trip drops the null.
      for (String tag : tagList) {
        if (tag != null) {
          jsonGenerator.k(tag);
        }
      }
      jsonGenerator.A();
    }
    jsonGenerator.writeNumberField("thumbCount", object.thumbCount);
    if (object.time != null) {
      jsonGenerator.writeStringField("time", object.time);
    }
    if (object.typeString != null) {
      jsonGenerator.writeStringField("typeString", object.typeString);
    }
    if (object.videoCover != null) {
      jsonGenerator.d("videoCover");
      COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.serialize(object.videoCover, jsonGenerator, true);
    }
    if (object.videoDesc != null) {
      jsonGenerator.writeStringField("videoDesc", object.videoDesc);
    }
    jsonGenerator.writeNumberField("videoDuration", object.videoDuration);
    if (object.videoId != null) {
      jsonGenerator.writeStringField("videoId", object.videoId);
    }
    if (object.videoPlayUrl != null) {
      jsonGenerator.writeStringField("videoPlayUrl", object.videoPlayUrl);
    }
    if (object.videoTitle != null) {
      jsonGenerator.writeStringField("videoTitle", object.videoTitle);
    }
    // Fields inherited from LessonBaseV1 are written into the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // The closing step follows the parent call so the base-class fields land inside this object,
    // and it shares the writeStartAndEnd flag with the opening step.
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
