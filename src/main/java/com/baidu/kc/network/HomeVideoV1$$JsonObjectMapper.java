/*
 * Maps HomeVideoV1 to and from JSON using LoganSquare's streaming parser and generator. parse
 * walks the fields of one object and passes each name to parseField. parseField reacts only to
 * secondVideo and builds its list by handing every array element to the shared SecondVideo mapper.
 * serialize writes that same array back through the same mapper and can optionally wrap it in the
 * object's start and end. Any other field name leaves the instance unchanged.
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

public final class HomeVideoV1$$JsonObjectMapper extends JsonMapper<HomeVideoV1> {
    /**
     * Element mapper, looked up once from LoganSquare and reused by both parse and serialize.
     */
    public static JsonMapper<SecondVideo> COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecondVideo.class);

    public HomeVideoV1 parse(JsonParser jsonParser) throws IOException {
        HomeVideoV1 instance = new HomeVideoV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        // Input that does not begin with START_OBJECT yields null rather than an empty
        // HomeVideoV1.
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Loops until END_OBJECT; each pass reads a field name, advances to its value and lets
        // parseField handle it.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(instance, fieldName, jsonParser);
            jsonParser.m0();
        }
        return instance;
    }

    public void parseField(HomeVideoV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("secondVideo".equals(fieldName)) {
            // An empty array gives an empty list, while a non-array value such as JSON null sets
            // secondVideo to null.
            if (jsonParser.w() == JsonToken.START_ARRAY) {
                ArrayList<SecondVideo> list = new ArrayList<>();
                while (jsonParser.i0() != JsonToken.END_ARRAY) {
                    list.add(COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.secondVideo = list;
                return;
            }
            instance.secondVideo = null;
        }
    }

    public void serialize(HomeVideoV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        List<SecondVideo> secondVideo = object.secondVideo;
        // A null list writes no secondVideo key at all; null elements are skipped, so a list of
        // [a, null, b] is written as two objects.
        if (secondVideo != null) {
            jsonGenerator.d("secondVideo");
            jsonGenerator.F();
            for (SecondVideo video : secondVideo) {
                if (video != null) {
                    COM_BAIDU_KC_NETWORK_SECONDVIDEO__JSONOBJECTMAPPER.serialize(video, jsonGenerator, true);
                }
            }
            jsonGenerator.A();
        }
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
