/*
 * Converts a TagEditV1 to and from JSON. parse reads one object, filling result and toast through
 * parseField. serialize writes result every time and toast only when it is non-null.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagEditV1$$JsonObjectMapper extends JsonMapper<TagEditV1> {
    @Override
    public TagEditV1 parse(JsonParser jsonParser) throws IOException {
        TagEditV1 tagEditV1 = new TagEditV1();
        if (jsonParser.w() == null) {
            jsonParser.i0();
        }
        if (jsonParser.w() != JsonToken.START_OBJECT) {
            jsonParser.m0();
            return null;
        }
        // Keys other than result and toast are passed to parseField but assign nothing. m0() still
        // follows each one.
        while (jsonParser.i0() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.v();
            jsonParser.i0();
            parseField(tagEditV1, fieldName, jsonParser);
            jsonParser.m0();
        }
        return tagEditV1;
    }

    @Override
    public void parseField(TagEditV1 tagEditV1, String str, JsonParser jsonParser) throws IOException {
        if ("result".equals(str)) {
            // result is an int read through Y(), so it stays 0 when the key is absent.
            tagEditV1.result = jsonParser.Y();
        } else if ("toast".equals(str)) {
            tagEditV1.toast = jsonParser.getValueAsString((String) null);
        }
    }

    @Override
    public void serialize(TagEditV1 tagEditV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.G();
        }
        // With writeStartAndEnd false, only the two fields are emitted, with no surrounding G()
        // and C() calls.
        jsonGenerator.writeNumberField("result", tagEditV1.result);
        if (tagEditV1.toast != null) {
            jsonGenerator.writeStringField("toast", tagEditV1.toast);
        }
        if (writeStartAndEnd) {
            jsonGenerator.C();
        }
    }
}
