/*
 * Maps the field-less TaskFinishV1: parse accepts an object and steps through its keys without
 * storing any, and serialize writes at most the bracketing calls.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TaskFinishV1$$JsonObjectMapper extends JsonMapper<TaskFinishV1>{

	@Override
    public TaskFinishV1 parse(JsonParser jsonParser) throws IOException {
      TaskFinishV1 instance = new TaskFinishV1();
      if (jsonParser.w() == null) {
        jsonParser.i0();
      }
      if (jsonParser.w() != JsonToken.START_OBJECT) {
        jsonParser.m0();
        return null;
      }
      while (jsonParser.i0() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.v();
        jsonParser.i0();
        // parseField is empty, so every key is discarded and any object input yields a new
        // TaskFinishV1 with no state.
        parseField(instance, fieldName, jsonParser);
        jsonParser.m0();
      }
      return instance;
    }

    @Override
    public void parseField(TaskFinishV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(TaskFinishV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      // With false nothing is written at all; with true only G() and then C() are called.
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
    }

}
