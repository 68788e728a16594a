package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for Helpedpeople. It has no nested mappers, so there is no static block, and this class
 * never assigns $ic.
 */
public final class Helpedpeople$$JsonObjectMapper extends JsonMapper {

  /**
   * Does nothing unless an interceptor claims construction through flag bit 1.
   */
  public Helpedpeople$$JsonObjectMapper() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
  
  /**
   * Parse an instance of {@link com.baidu.kc.network.Helpedpeople}.
   * @param jsonParser source to read the content from
   * @return resulting instance
   * @throws IOException if anything goes wrong during parsing
   */
  @Override
  public Helpedpeople parse(JsonParser jsonParser) throws IOException {
    // A non-null interceptor result is returned as the parsed object, even when its value is null.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult invoke = interceptable.invokeL(1048576, this, jsonParser);
      if (invoke != null) {
        return (Helpedpeople) invoke.objValue;
      }
    }
    Helpedpeople instance = new Helpedpeople();
    // A fresh parser has no current token yet, so it advances once first.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and yields null. The new instance is then
    // dropped.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field steps past nested values left unread, such as those of unknown
    // keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }
  
  /**
   * Parse a single field into an instance of {@link com.baidu.kc.network.Helpedpeople}.
   * @param object instance to parse field into
   * @param fieldName name of the current field parsed
   * @param jsonParser source to read the content from
   * @throws IOException if anything goes wrong during parsing
   */
  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    // Bridge from the untyped signature. The cast fails if object is not a Helpedpeople.
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((Helpedpeople) object, fieldName, jsonParser);
    }
  }
  
  /**
   * Parse a field of {@link com.baidu.kc.network.Helpedpeople} by its name.
   * @param instance instance to parse field into
   * @param fieldName name of the current field parsed
   * @param jsonParser used for parsing
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public void parseField(Helpedpeople instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
      // Unknown keys are ignored. count and number are primitives, so a missing key leaves them at
      // 0, and 0 on output cannot tell a missing key from a real 0.
      if ("_id".equals(fieldName)) {
          instance._id = jsonParser.getValueAsString(null);
      } else if ("_type".equals(fieldName)) {
          instance._type = jsonParser.getValueAsString(null);
      } else if ("count".equals(fieldName)) {
          instance.count = jsonParser.X();
      } else if ("name".equals(fieldName)) {
          instance.name = jsonParser.getValueAsString(null);
      } else if ("number".equals(fieldName)) {
          instance.number = jsonParser.Z();
      } else if ("unit".equals(fieldName)) {
          instance.unit = jsonParser.getValueAsString(null);
      }
    }
  }
  
  /**
   * Serialize an instance of {@link com.baidu.kc.network.Helpedpeople} as JSON using given {@link JsonGenerator}.
   * @param object source object
   * @param jsonGenerator generator used to write the resulting JSON
   * @param writeStartAndEnd determines should #writeStartObject() and #writeEndObject() be called
   * @throws IOException if anything goes wrong during serialization
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)throws IOException {
    // Bridge for writing. The cast fails for input that is not a Helpedpeople.
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((Helpedpeople) object, jsonGenerator, writeStartAndEnd);
    }
  }
  
  /**
   * Serialize an instance of {@link com.baidu.kc.network.Helpedpeople} as JSON using given {@link JsonGenerator}.
   * @param object source object
   * @param jsonGenerator generator used to write the resulting JSON
   * @param writeStartAndEnd determines should #writeStartObject() and #writeEndObject() be called
   * @throws IOException if anything goes wrong during serialization
   */
  public void serialize(Helpedpeople object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      // Pass false to write these fields into an object the caller has already opened.
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }
      if (object._id != null) {
         jsonGenerator.writeStringField("_id", object._id);
      }
      if (object._type != null) {
         jsonGenerator.writeStringField("_type", object._type);
      }
       // count and number are always written, unlike the strings, which are dropped when null. An
       // instance with nothing set writes {"count":0.0,"number":0}.
       jsonGenerator.writeNumberField("count", object.count);
      if (object.name != null) {
         jsonGenerator.writeStringField("name", object.name);
      }
       jsonGenerator.writeNumberField("number", object.number);
      if (object.unit != null) {
         jsonGenerator.writeStringField("unit", object.unit);
      }
      if (writeStartAndEnd) {
         jsonGenerator.writeEndObject();
      }
    }
  }
  public static Interceptable $ic;
  public transient FieldHolder $fh;
}
