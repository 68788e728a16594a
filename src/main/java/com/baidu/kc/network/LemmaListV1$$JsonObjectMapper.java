/*
 * Converts LemmaListV1 objects to and from JSON, where the only recognised key, "list", holds an
 * array of LemmaDetail objects. parse walks the outer object key by key and lets the typed
 * parseField build the list, handing each element to the LemmaDetail mapper. serialize mirrors
 * this and writes the array element by element through the same mapper.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class LemmaListV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Looked up once when the class loads and shared by both parsing and serializing of list
     * elements.
     */
    public static JsonMapper<LemmaDetail> COM_BAIDU_KC_NETWORK_LEMMADETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(LemmaDetail.class);

    @Override
    public void parseField(Object objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        parseField((LemmaListV1) objectInstance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        serialize((LemmaListV1) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public LemmaListV1 parse(JsonParser jsonParser) throws IOException {
        LemmaListV1 inst = new LemmaListV1();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(inst, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return inst;
    }

    public void parseField(LemmaListV1 objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("list".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LemmaDetail> list = new ArrayList<>();
                // Each pass advances onto the next element's first token, so the element mapper
                // starts there; an empty array gives an empty list, not null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_BAIDU_KC_NETWORK_LEMMADETAIL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                objectInstance.list = list;
                return;
            }
            // A "list" value that is not an array, such as JSON null, sets the field to null.
            objectInstance.list = null;
        }
    }

    public void serialize(LemmaListV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.list != null) {
            jsonGenerator.writeFieldName("list");
            jsonGenerator.writeStartArray();
            for (LemmaDetail element : object.list) {
                // Null elements are dropped rather than written, so a list of three entries with
                // one null serializes as a two-element array.
                if (element != null) {
                    COM_BAIDU_KC_NETWORK_LEMMADETAIL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
