/*
 * Converts a Tag to and from JSON. parse walks one object key by key and passes each value to
 * parseField, which assigns the field whose name matches the key exactly. serialize writes all six
 * int fields unconditionally and each string field only when it is non-null.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Tag$$JsonObjectMapper extends JsonMapper<Tag> {
    @Override
    public Tag parse(JsonParser jsonParser) throws IOException {
        Tag tag = new Tag();
        // When w() gives null, i0() runs once first. A non-object then makes parse call m0() and
        // return null instead of a Tag.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // For each key, v() supplies the name, and i0() runs before parseField so the value is
        // read. m0() follows every field, matched or not.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(tag, fieldName, jsonParser);
            jsonParser.m0();
        }
        return tag;
    }

    @Override
    public void parseField(Tag tag, String str, JsonParser jsonParser) throws IOException {
        // Unknown keys assign nothing, and a repeated key keeps its last value. A JSON null or
        // non-scalar value leaves a string field null because of the null default.
        if ("_id".equals(str)) {
            tag._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(str)) {
            tag._type = jsonParser.getValueAsString((String) null);
        } else if ("cover".equals(str)) {
            tag.cover = jsonParser.getValueAsString((String) null);
        } else if ("description".equals(str)) {
            tag.description = jsonParser.getValueAsString((String) null);
        } else if ("iconType".equals(str)) {
            // All five int fields go through Y(); none of them has a null state, so an absent key
            // leaves 0.
            tag.iconType = jsonParser.Y();
        } else if ("isDefault".equals(str)) {
            tag.isDefault = jsonParser.Y();
        } else {
            if ("tag".equals(str)) {
                tag.tag = jsonParser.getValueAsString((String) null);
            } else if ("tagId".equals(str)) {
                tag.tagId = jsonParser.Y();
            } else if ("tagType".equals(str)) {
                tag.tagType = jsonParser.Y();
            } else if ("weight".equals(str)) {
                tag.weight = jsonParser.Y();
            }
        }
    }

    @Override
    public void serialize(Tag tag, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // Skipping null strings means a round trip keeps them null rather than writing empty keys.
        if (tag._id != null) {
            jsonGenerator.writeStringField("_id", tag._id);
        }
        if (tag._type != null) {
            jsonGenerator.writeStringField("_type", tag._type);
        }
        if (tag.cover != null) {
            jsonGenerator.writeStringField("cover", tag.cover);
        }
        if (tag.description != null) {
            jsonGenerator.writeStringField("description", tag.description);
        }
        // The int fields are always written, so a Tag parsed from {} serializes with all five of
        // them set to 0.
        jsonGenerator.writeNumberField("iconType", tag.iconType);
        jsonGenerator.writeNumberField("isDefault", tag.isDefault);
        if (tag.tag != null) {
            jsonGenerator.writeStringField("tag", tag.tag);
        }
        jsonGenerator.writeNumberField("tagId", tag.tagId);
        jsonGenerator.writeNumberField("tagType", tag.tagType);
        jsonGenerator.writeNumberField("weight", tag.weight);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
