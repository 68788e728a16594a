/*
 * Converts a TaShuo to and from JSON. parse creates a fresh instance and walks one JSON object key
 * by key. It hands each value to parseField, which matches the key by exact name and assigns the
 * matching field. serialize writes the fields back in a fixed order, skipping null strings but
 * always writing the three numeric fields. Both methods work only through the JsonParser or
 * JsonGenerator the caller passes in and keep no state between calls.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TaShuo$$JsonObjectMapper extends JsonMapper<TaShuo> {
    @Override
    public TaShuo parse(JsonParser jsonParser) throws IOException {
        // The instance is created before any token check, so numeric fields missing from the input
        // stay 0 and string fields stay null.
        TaShuo taShuo = new TaShuo();
        // When w() gives null, i0() is called once before the START_OBJECT check; otherwise the
        // parser is used where it stands.
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input that is not an object yields null rather than an empty TaShuo, with m0() called
        // before returning.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Each pass reads the key with v(), then calls i0() before parseField so the value is what
        // gets read, and ends with m0(); the loop stops at END_OBJECT.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(taShuo, fieldName, jsonParser);
            // m0() runs after every field, whether or not parseField matched its key.
            jsonParser.m0();
        }
        return taShuo;
    }

    @Override
    public void parseField(TaShuo taShuo, String str, JsonParser jsonParser) throws IOException {
        // Keys match exactly and are case-sensitive. An unknown key assigns nothing, and a
        // repeated key overwrites the earlier value. getValueAsString with a null default leaves a
        // string field null for a JSON null or a non-scalar value.
        if ("_id".equals(str)) {
            taShuo._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(str)) {
            taShuo._type = jsonParser.getValueAsString((String) null);
        } else if ("authorId".equals(str)) {
            taShuo.authorId = jsonParser.getValueAsString((String) null);
        } else if ("authorName".equals(str)) {
            taShuo.authorName = jsonParser.getValueAsString((String) null);
        } else if ("authorPicSrc".equals(str)) {
            taShuo.authorPicSrc = jsonParser.getValueAsString((String) null);
        } else if ("desc".equals(str)) {
            taShuo.desc = jsonParser.getValueAsString((String) null);
        } else if ("entityType".equals(str)) {
            taShuo.entityType = jsonParser.getValueAsString((String) null);
        } else if ("isAddV".equals(str)) {
            // isAddV is an int and pv and vote are longs, so they are read through Y() and Z()
            // instead of getValueAsString.
            taShuo.isAddV = jsonParser.Y();
        } else if ("picSrc".equals(str)) {
            taShuo.picSrc = jsonParser.getValueAsString((String) null);
        } else if ("picUrl".equals(str)) {
            taShuo.picUrl = jsonParser.getValueAsString((String) null);
        } else if ("pv".equals(str)) {
            taShuo.pv = jsonParser.Z();
        } else {
            // The nested else only splits the chain; matching continues under the same exact-name
            // rule.
            if ("schema".equals(str)) {
                taShuo.schema = jsonParser.getValueAsString((String) null);
            } else if ("tashuoId".equals(str)) {
                taShuo.tashuoId = jsonParser.getValueAsString((String) null);
            } else if ("title".equals(str)) {
                taShuo.title = jsonParser.getValueAsString((String) null);
            } else if ("v".equals(str)) {
                taShuo.v = jsonParser.getValueAsString((String) null);
            } else if ("vote".equals(str)) {
                taShuo.vote = jsonParser.Z();
            }
        }
    }

    @Override
    public void serialize(TaShuo taShuo, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are written, so a caller can place them
        // inside an object it opened itself.
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // Null strings are left out of the output, so parsing that output back leaves them null
        // again.
        if (taShuo._id != null) {
            jsonGenerator.writeStringField("_id", taShuo._id);
        }
        if (taShuo._type != null) {
            jsonGenerator.writeStringField("_type", taShuo._type);
        }
        if (taShuo.authorId != null) {
            jsonGenerator.writeStringField("authorId", taShuo.authorId);
        }
        if (taShuo.authorName != null) {
            jsonGenerator.writeStringField("authorName", taShuo.authorName);
        }
        if (taShuo.authorPicSrc != null) {
            jsonGenerator.writeStringField("authorPicSrc", taShuo.authorPicSrc);
        }
        if (taShuo.desc != null) {
            jsonGenerator.writeStringField("desc", taShuo.desc);
        }
        if (taShuo.entityType != null) {
            jsonGenerator.writeStringField("entityType", taShuo.entityType);
        }
        // Numeric fields are written even when they are 0. For example, parsing {"pv":5,"foo":1}
        // gives pv 5 with isAddV and vote 0, and serializing that writes isAddV 0, pv 5 and vote
        // 0, with no string keys and no foo.
        jsonGenerator.writeNumberField("isAddV", taShuo.isAddV);
        if (taShuo.picSrc != null) {
            jsonGenerator.writeStringField("picSrc", taShuo.picSrc);
        }
        if (taShuo.picUrl != null) {
            jsonGenerator.writeStringField("picUrl", taShuo.picUrl);
        }
        jsonGenerator.writeNumberField("pv", taShuo.pv);
        if (taShuo.schema != null) {
            jsonGenerator.writeStringField("schema", taShuo.schema);
        }
        if (taShuo.tashuoId != null) {
            jsonGenerator.writeStringField("tashuoId", taShuo.tashuoId);
        }
        if (taShuo.title != null) {
            jsonGenerator.writeStringField("title", taShuo.title);
        }
        if (taShuo.v != null) {
            jsonGenerator.writeStringField("v", taShuo.v);
        }
        jsonGenerator.writeNumberField("vote", taShuo.vote);
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
