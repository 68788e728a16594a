/*
 * Converts LessonPdfV1 objects to and from JSON through LoganSquare's streaming Jackson API. parse
 * walks one JSON object and hands each key and its value to parseField, which fills this class's
 * own fields. Keys it does not know go to the LessonBaseV1 mapper. serialize writes this class's
 * fields first, then has the parent mapper add its fields into the same object. The nested cover
 * object goes through the ImageV1 mapper in both directions.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;

public final class LessonPdfV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Parent mapper, fetched once when the class loads. It receives every key that parseField does
     * not match, and it adds the inherited fields during serialize.
     */
    public static com.bluelinelabs.logansquare.JsonMapper<com.baidu.kc.network.LessonBaseV1> parentObjectMapper = LoganSquare.mapperFor(LessonBaseV1.class);
    /**
     * Shared ImageV1 mapper, used to read and write the nested cover object.
     */
    public static JsonMapper<com.baidu.kc.network.ImageV1> COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImageV1.class);

    /**
     * Untyped entry point called by LoganSquare. The cast throws ClassCastException if it is given
     * anything other than a LessonPdfV1.
     */
    @Override
    public void parseField(Object instance, java.lang.String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws java.io.IOException {
        parseField((LessonPdfV1) instance, fieldName, jp);
    }

    @Override
    public void serialize(Object instance, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
        serialize((LessonPdfV1) instance, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public LessonPdfV1 parse(com.fasterxml.jackson.core.JsonParser jp) throws java.io.IOException {
        LessonPdfV1 instance = new LessonPdfV1();
        // A new parser has no current token yet, so advance once to reach the opening brace.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // A top-level value that is not an object, such as null or an array, is skipped whole and
        // gives null instead of a half-filled instance.
        if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            // Moves from the FIELD_NAME token onto the value, which is where parseField expects
            // the parser to be.
            jp.nextToken();
            parseField(instance, fieldName, jp);
            // If a value was an object or array that nothing consumed (for example an unknown key
            // the parent ignored), this skips to its end. When parseField has already read to the
            // closing token, this call does nothing.
            jp.skipChildren();
        }
        return instance;
    }

    public void parseField(LessonPdfV1 instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws java.io.IOException {
        // getValueAsString(null) gives null for a JSON null or for an object or array value, so
        // such a value clears the field.
        if ("_id".equals(fieldName)) {
            instance._id = jp.getValueAsString((String)null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jp.getValueAsString((String)null);
        } else if ("cover".equals(fieldName)) {
            instance.cover = COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.parse(jp);
        } else if ("isThumb".equals(fieldName)) {
            // getValueAsInt gives 0 for null or for text that is not a number. A numeric string
            // converts, so "isThumb":"1" stores 1.
            instance.isThumb = jp.getValueAsInt();
        } else if ("isTop".equals(fieldName)) {
            instance.isTop = jp.getValueAsInt();
        } else if ("lessonId".equals(fieldName)) {
            instance.lessonId = jp.getValueAsString((String)null);
        } else if ("rejectReason".equals(fieldName)) {
            instance.rejectReason = jp.getValueAsString((String)null);
        } else if ("status".equals(fieldName)) {
            instance.status = jp.getValueAsInt();
        } else if ("tags".equals(fieldName)) {
            // The parser sits on START_ARRAY. Each element is read as a string until END_ARRAY,
            // and a JSON null element is kept as a null entry.
            if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList<String>();
                while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    String value;
                    value = jp.getValueAsString((String)null);
                    list.add(value);
                }
                instance.tags = list;
            } else {
                // Any value that is not an array, including JSON null, replaces the default empty
                // list with null.
                instance.tags = null;
            }
        } else if ("thumbCount".equals(fieldName)) {
            instance.thumbCount = jp.getValueAsInt();
        } else if ("time".equals(fieldName)) {
            instance.time = jp.getValueAsString((String)null);
        } else if ("title".equals(fieldName)) {
            instance.title = jp.getValueAsString((String)null);
        } else if ("typeString".equals(fieldName)) {
            instance.typeString = jp.getValueAsString((String)null);
        } else if ("url".equals(fieldName)) {
            instance.url = jp.getValueAsString((String)null);
        } else {
            // Unmatched keys are left to LessonBaseV1's mapper, so inherited fields are still
            // filled.
            parentObjectMapper.parseField(instance, fieldName, jp);
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, so a caller can embed them in an
     * object it has already opened.
     */
    public void serialize(LessonPdfV1 instance, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws java.io.IOException {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // Null reference fields are left out entirely, not written as JSON null.
        if (instance._id != null) {
            jgen.writeStringField("_id", instance._id);
        }
        if (instance._type != null) {
            jgen.writeStringField("_type", instance._type);
        }
        if (instance.cover != null) {
            jgen.writeFieldName("cover");
            COM_BAIDU_KC_NETWORK_IMAGEV1__JSONOBJECTMAPPER.serialize(instance.cover, jgen, true);
        }
        // Primitive int fields are always written, so an unset value appears as 0.
        jgen.writeNumberField("isThumb", instance.isThumb);
        jgen.writeNumberField("isTop", instance.isTop);
        if (instance.lessonId != null) {
            jgen.writeStringField("lessonId", instance.lessonId);
        }
        if (instance.rejectReason != null) {
            jgen.writeStringField("rejectReason", instance.rejectReason);
        }
        jgen.writeNumberField("status", instance.status);

        java.util.List<String> tags = instance.tags;
        if (tags != null) {
            jgen.writeFieldName("tags");
            jgen.writeStartArray();
            for (String tag : tags) {
                // Null entries are dropped, so ["a", null, "b"] parsed earlier is written back as
                // ["a","b"].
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
        if (instance.title != null) {
            jgen.writeStringField("title", instance.title);
        }
        if (instance.typeString != null) {
            jgen.writeStringField("typeString", instance.typeString);
        }
        if (instance.url != null) {
            jgen.writeStringField("url", instance.url);
        }
        // The parent's fields go into the same JSON object. That is why false is passed and why
        // this call must come before writeEndObject.
        parentObjectMapper.serialize(instance, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
