/*
 * Converts LemmaQuestionItemV1 objects to and from JSON, including the fields it inherits from
 * QuestionBaseV1. parse walks the object key by key. The typed parseField fills the keys this
 * class declares and passes any other key to the QuestionBaseV1 mapper, so that mapper fills the
 * inherited fields. serialize writes this class's keys first and then has the parent mapper append
 * its keys into the same open object, so the output is one flat object rather than a nested one.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class LemmaQuestionItemV1$$JsonObjectMapper extends JsonMapper {
    /**
     * Looked up once when the class loads; used for every key this mapper does not declare and to
     * write the inherited fields.
     */
    public static JsonMapper<QuestionBaseV1> parentObjectMapper = LoganSquare.mapperFor(QuestionBaseV1.class);

    @Override
    public void parseField(Object objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        parseField((LemmaQuestionItemV1) objectInstance, fieldName, jsonParser);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        serialize((LemmaQuestionItemV1) object, jsonGenerator, writeStartAndEnd);
    }

    @Override
    public LemmaQuestionItemV1 parse(JsonParser jsonParser) throws IOException {
        LemmaQuestionItemV1 inst = new LemmaQuestionItemV1();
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
            // Skips any nested structure the field handler left unread, so the loop resumes at the
            // next key.
            jsonParser.skipChildren();
        }
        return inst;
    }

    public void parseField(LemmaQuestionItemV1 objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("_id".equals(fieldName)) {
            objectInstance._id = jsonParser.getValueAsString((String) null);
        } else if ("_type".equals(fieldName)) {
            objectInstance._type = jsonParser.getValueAsString((String) null);
        } else if ("cover".equals(fieldName)) {
            objectInstance.cover = jsonParser.getValueAsString((String) null);
        } else if ("headLine".equals(fieldName)) {
            objectInstance.headLine = jsonParser.getValueAsString((String) null);
        } else if ("icon".equals(fieldName)) {
            objectInstance.icon = jsonParser.getValueAsString((String) null);
        } else if ("isFavor".equals(fieldName)) {
            objectInstance.isFavor = jsonParser.Y();
        } else if ("question".equals(fieldName)) {
            objectInstance.question = jsonParser.getValueAsString((String) null);
        } else if ("questionId".equals(fieldName)) {
            objectInstance.questionId = jsonParser.Y();
        } else if ("questionStatus".equals(fieldName)) {
            objectInstance.questionStatus = jsonParser.Y();
        } else if ("schema".equals(fieldName)) {
            objectInstance.schema = jsonParser.getValueAsString((String) null);
        } else if ("tailLine".equals(fieldName)) {
            // Only an array fills tailLine; any other value, including JSON null, sets it to null
            // and replaces the empty list the field starts with.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> list = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A JSON null element is stored as null, because getValueAsString falls back
                    // to its null default; serialize later drops such entries.
                    list.add(jsonParser.getValueAsString((String) null));
                }
                objectInstance.tailLine = list;
                // Returns early so the null assignment below runs only for non-array values.
                return;
            }
            objectInstance.tailLine = null;
        } else {
            // Every key not declared here, unknown ones included, is offered to the QuestionBaseV1
            // mapper.
            parentObjectMapper.parseField(objectInstance, fieldName, jsonParser);
        }
    }

    public void serialize(LemmaQuestionItemV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object._id != null) {
            jsonGenerator.writeStringField("_id", object._id);
        }
        if (object._type != null) {
            jsonGenerator.writeStringField("_type", object._type);
        }
        if (object.cover != null) {
            jsonGenerator.writeStringField("cover", object.cover);
        }
        if (object.headLine != null) {
            jsonGenerator.writeStringField("headLine", object.headLine);
        }
        if (object.icon != null) {
            jsonGenerator.writeStringField("icon", object.icon);
        }
        // The three int fields are always written, as 0 when unset, while null strings are
        // omitted.
        jsonGenerator.writeNumberField("isFavor", object.isFavor);
        if (object.question != null) {
            jsonGenerator.writeStringField("question", object.question);
        }
        jsonGenerator.writeNumberField("questionId", object.questionId);
        jsonGenerator.writeNumberField("questionStatus", object.questionStatus);
        if (object.schema != null) {
            jsonGenerator.writeStringField("schema", object.schema);
        }
        if (object.tailLine != null) {
            jsonGenerator.writeFieldName("tailLine");
            jsonGenerator.writeStartArray();
            for (String element : object.tailLine) {
                // Null entries are skipped, so ["a", null] comes back as ["a"] after a round trip.
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // false stops the parent mapper from opening or closing an object, so its keys land inside
        // the one opened above; it must run before writeEndObject.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
