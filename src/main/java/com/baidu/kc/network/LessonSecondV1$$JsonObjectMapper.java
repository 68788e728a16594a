/*
 * Converts LessonSecondV1 objects to and from JSON through LoganSquare's streaming Jackson API.
 * parse reads one JSON object key by key and sends each key with its value to parseField, which
 * fills the matching field. Keys it does not recognise are passed to the LessonBaseV1 mapper.
 * serialize writes this class's fields, then lets the parent mapper append inherited fields inside
 * the same object. The nested videoCover is read and written through the ImageV1 mapper.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;

public final class LessonSecondV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Parent mapper, resolved once when the class loads. It receives every key that parseField
     * does not match, and it writes the inherited fields during serialize.
     */
    public static com.bluelinelabs.logansquare.JsonMapper<com.baidu.kc.network.LessonBaseV1> parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
    /**
     * ImageV1 mapper shared for the nested videoCover object.
     */
    public static JsonMapper<com.baidu.kc.network.ImageV1> COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImageV1.class);

    /**
     * Untyped bridge required by JsonMapper. The cast throws ClassCastException if the instance is
     * not a LessonSecondV1.
     */
    @Override
    public void parseField(Object instance, java.lang.String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws java.io.IOException {
        parseField((LessonSecondV1) instance, fieldName, jp);
    }

    @Override
    public void serialize(Object instance, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        serialize((LessonSecondV1) instance, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public LessonSecondV1 parse(com.fasterxml.jackson.core.JsonParser jp) throws java.io.IOException {
        LessonSecondV1 instance = new LessonSecondV1();
        // A parser that has not been advanced has no current token, so step onto the first one
        // before checking for an object.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // A non-object top-level value, such as null, a string or an array, is skipped and gives
        // null.
        if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // Advances from the key to its value. Each branch in parseField reads from this value
            // token.
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // Skips any object or array value left unread, such as an unknown nested key the
            // parent did not consume. If parseField already stopped on the closing token, this
            // does nothing.
            jp.skipChildren();
        }
        return instance;
    }

    public void parseField(LessonSecondV1 instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws java.io.IOException {
        // Text fields use getValueAsString(null), so a JSON null, object or array value sets the
        // field to null.
        if ("_id".equals(fieldName)) {
            instance._id = jp.getValueAsString((String)null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jp.getValueAsString((String)null);
        } else if ("isThumb".equals(fieldName)) {
            // getValueAsInt turns JSON null or non-numeric text into 0 and converts numeric
            // strings, for example "isTop":"2" becomes 2.
            instance.isThumb = jp.getValueAsInt();
        } else if ("isTop".equals(fieldName)) {
            instance.isTop = jp.getValueAsInt();
        } else if ("lessonId".equals(fieldName)) {
            instance.lessonId = jp.getValueAsString((String)null);
        } else if ("rejectReason".equals(fieldName)) {
            instance.rejectReason = jp.getValueAsString((String)null);
        } else if ("secondId".equals(fieldName)) {
            instance.secondId = jp.getValueAsString((String)null);
        } else if ("status".equals(fieldName)) {
            instance.status = jp.getValueAsInt();
        } else if ("tags".equals(fieldName)) {
            // Reads the array element by element until END_ARRAY. A JSON null element stays in the
            // list as a null entry.
            if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList<String>();
                while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    String value;
                    value = jp.getValueAsString((String)null);
                    list.add(value);
                }
                instance.tags = list;
            } else {
                // A non-array value, including JSON null, sets tags to null instead of leaving the
                // default empty list.
                instance.tags = null;
            }
        } else if ("thumbCount".equals(fieldName)) {
            instance.thumbCount = jp.getValueAsInt();
        } else if ("time".equals(fieldName)) {
            instance.time = jp.getValueAsString((String)null);
        } else if ("typeString".equals(fieldName)) {
            instance.typeString = jp.getValueAsString((String)null);
        } else if ("videoCover".equals(fieldName)) {
            // Delegates the nested object to the ImageV1 mapper, which reads up to its closing
            // brace.
            instance.videoCover = COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.parse(jp);
        } else if ("videoDuration".equals(fieldName)) {
            // Duration is stored as an int. A missing key leaves 0 and a non-numeric value also
            // gives 0.
            instance.videoDuration = jp.getValueAsInt();
        } else if ("videoPlayUrl".equals(fieldName)) {
            instance.videoPlayUrl = jp.getValueAsString((String)null);
        } else if ("videoTitle".equals(fieldName)) {
            instance.videoTitle = jp.getValueAsString((String)null);
        } else {
            // Any other key goes to the parent mapper so that inherited fields are filled.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    /**
     * writeStartAndEnd controls only the enclosing braces. The field content is the same either
     * way.
     */
    public void serialize(LessonSecondV1 instance, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // Null reference fields are omitted rather than written as JSON null, so after a round
        // trip they stay null.
        if (instance._id != null) {
            jgen.writeStringField("_id", instance._id);
        }
        if (instance._type != null) {
            jgen.writeStringField("_type", instance._type);
        }
        // Primitive int fields are written unconditionally, so an unset value is output as 0.
        jgen.writeNumberField("isThumb", instance.isThumb);
        jgen.writeNumberField("isTop", instance.isTop);
        if (instance.lessonId != null) {
            jgen.writeStringField("lessonId", instance.lessonId);
        }
        if (instance.rejectReason != null) {
            jgen.writeStringField("rejectReason", instance.rejectReason);
        }
        if (instance.secondId != null) {
            jgen.writeStringField("secondId", instance.secondId);
        }
        jgen.writeNumberField("status", instance.status);

        java.util.List<String> tags = instance.tags;
        if (tags != null) {
            jgen.writeFieldName("tags");
            jgen.writeStartArray();
            for (String tag : tags) {
                // Null entries are skipped, so a list read as ["x", null] is written as ["x"].
                if (tag != null) {
                    jgen.writeString(tag);
                }
            }
            jgen.writeEndArray();
        }
        jgen.writeNumberField("thumbCount", instance.thumbCount);
        if (instance.time != null) {
            jgen.writeStringField("time", instance.time);
        }
        if (instance.typeString != null) {
            jgen.writeStringField("typeString", instance.typeString);
        }
        if (instance.videoCover != null) {
            jgen.writeFieldName("videoCover");
            // Passing true makes the ImageV1 mapper write its own braces around the nested object.
            COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.serialize(instance.videoCover, jgen, true);
        }
        jgen.writeNumberField("videoDuration", instance.videoDuration);
        if (instance.videoPlayUrl != null) {
            jgen.writeStringField("videoPlayUrl", instance.videoPlayUrl);
        }
        if (instance.videoTitle != null) {
            jgen.writeStringField("videoTitle", instance.videoTitle);
        }
        // Inherited fields are written into the same object. That needs false here and must happen
        // before the closing writeEndObject.
        parentObjectMapper.serialize(instance, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
