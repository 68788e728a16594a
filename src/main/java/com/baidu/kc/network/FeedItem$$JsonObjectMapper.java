/*
 * Converts FeedItem objects to and from JSON through the LoganSquare JsonMapper contract, using
 * Jackson tokens. parse loops over the keys of one object and calls parseField for each key.
 * parseField stores _id, _subType and _type as text and delegates tplSecondVideo, tplTaShuo and
 * tplVbaike to the SecondVideo, TaShuo and Vbaike mappers kept in the static fields. serialize
 * emits the keys in a fixed order: the three strings first, then the nested objects, each only if
 * it is not null.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FeedItem$$JsonObjectMapper extends JsonMapper<FeedItem> {
    public static com.bluelinelabs.logansquare.JsonMapper<TaShuo> COM_BAIDU_KC_NETWORK_TASHUO__JSONOBJECTMAPPER;
    public static com.bluelinelabs.logansquare.JsonMapper<SecondVideo> COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER;
    public static com.bluelinelabs.logansquare.JsonMapper<Vbaike> COM_BAIDU_KC_NETWORK_VBAIKE__JSONOBJECTMAPPER;

    static {
        COM_BAIDU_KC_NETWORK_TASHUO__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(TaShuo.class);

        COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(SecondVideo.class);

        COM_BAIDU_KC_NETWORK_VBAIKE__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(Vbaike.class);

    }

    @Override
    public FeedItem parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
        FeedItem instance = new FeedItem();
        // This covers a fresh parser with no current token: one step moves it onto the value, for
        // example the opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null, number, string or array here produces null. skipChildren consumes an array
        // fully so the parser stays in step for the caller.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // This keeps the loop aligned on keys. An ignored object or array value is skipped
            // past its closing token, and after a nested mapper returns the parser is already on a
            // closing brace, so nothing moves.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FeedItem instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
        // Unrecognised keys fall through every branch and are dropped. A non-string scalar such as
        // true is stored as the text "true".
        if ("_id".equals(fieldName)) {
            instance._id = jsonParser.getValueAsString((String) null);
        } else if ("_subType".equals(fieldName)) {
            instance._subType = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            instance._type = jsonParser.getValueAsString((String) null);
        } else if ("tplSecondVideo".equals(fieldName)) {
            instance.tplSecondVideo = COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("tplTaShuo".equals(fieldName)) {
            instance.tplTaShuo = COM_BAIDU_KC_NETWORK_TASHUO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("tplVbaike".equals(fieldName)) {
            instance.tplVbaike = COM_BAIDU_KC_NETWORK_VBAIKE__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(FeedItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, only the key/value pairs are written, which lets another mapper inline these
        // fields into its own open object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._subType != null) {
            jsonGenerator.writeStringField("_subType", object._subType);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        // Each nested mapper gets true because its value needs its own braces under the key just
        // written.
        if (object.tplSecondVideo != null) {
            jsonGenerator.writeFieldName("tplSecondVideo");
            COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER.serialize(object.tplSecondVideo, jsonGenerator, true);
        }
        if (object.tplTaShuo != null) {
            jsonGenerator.writeFieldName("tplTaShuo");
            COM_BAIDU_KC_NETWORK_TASHUO__JSONOBJECTMAPPER.serialize(object.tplTaShuo, jsonGenerator, true);
        }
        if (object.tplVbaike != null) {
            jsonGenerator.writeFieldName("tplVbaike");
            COM_BAIDU_KC_NETWORK_VBAIKE__JSONOBJECTMAPPER.serialize(object.tplVbaike, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
