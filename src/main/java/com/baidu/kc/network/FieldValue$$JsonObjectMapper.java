package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Mapper for FieldValue. It uses the same interceptor gate as the FieldInfo mapper, but here
 * events is one nested object instead of a list.
 */
public final class FieldValue$$JsonObjectMapper extends JsonMapper {
  public static JsonMapper<HistoryEvents> COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER;

  static {
    // When the class-init result carries flag bit 1, the interceptor takes over and this block
    // does not assign the HistoryEvents mapper.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-1121613678,
          "Lcom/baidu/kc/network/FieldValue$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // 拦截器接管静态初始化时不再创建子映射器
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-1121613678, "Lcom/baidu/kc/network/FieldValue$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HistoryEvents.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HistoryEvents.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HistoryEvents.class);
    }
  }

  /**
   * Does nothing unless an interceptor claims construction through flag bit 1.
   */
  public FieldValue$$JsonObjectMapper() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }
  
  /**
   * Parse an instance of {@link com.baidu.kc.network.FieldValue}.
   * @param jsonParser source to read the content from
   * @return resulting instance
   * @throws IOException if anything goes wrong during parsing
   */
  @Override
  public FieldValue parse(JsonParser jsonParser) throws IOException {
    // A non-null interceptor result is returned as the parsed object, even when its value is null.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult invoke = interceptable.invokeL(1048576, this, jsonParser);
      if (invoke != null) {
        return (FieldValue) invoke.objValue;
      }
    }
    // The instance is created before the token check, so it is dropped when the input is not an
    // object.
    FieldValue instance = new FieldValue();
    // A fresh parser has no current token yet, so it advances once before checking for an object.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and yields null.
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
   * Parse a single field into an instance of {@link com.baidu.kc.network.FieldValue}.
   * @param object instance to parse field into
   * @param fieldName name of the current field parsed
   * @param jsonParser source to read the content from
   * @throws IOException if anything goes wrong during parsing
   */
  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    // Bridge from the untyped signature. The cast fails if object is not a FieldValue.
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((FieldValue) object, fieldName, jsonParser);
    }
  }
  
  /**
   * Parse a field of {@link com.baidu.kc.network.FieldValue} by its name.
   * @param instance instance to parse field into
   * @param fieldName name of the current field parsed
   * @param jsonParser used for parsing
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public void parseField(FieldValue instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
      // Unknown keys are ignored and a repeated key overwrites the earlier one. String fields get
      // null for JSON null or a nested value.
      if ("_id".equals(fieldName)) {
          instance._id = jsonParser.getValueAsString(null);
      } else if ("_type".equals(fieldName)) {
          instance._type = jsonParser.getValueAsString(null);
      } else if ("events".equals(fieldName)) {
          // The value goes straight to the HistoryEvents mapper. Whatever it returns, null
          // included, replaces the default events object.
          instance.events = COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER.parse(jsonParser);
      } else if ("festival".equals(fieldName)) {
          instance.festival = jsonParser.getValueAsString(null);
      } else if ("pic_calendar".equals(fieldName)) {
          instance.pic_calendar = jsonParser.getValueAsString(null);
      } else if ("pic_index".equals(fieldName)) {
          instance.pic_index = jsonParser.getValueAsString(null);
      } else if ("pic_share".equals(fieldName)) {
          instance.pic_share = jsonParser.getValueAsString(null);
      }
    }
  }
  
  /**
   * Serialize an instance of {@link com.baidu.kc.network.FieldValue} as JSON using given {@link JsonGenerator}.
   * @param object source object
   * @param jsonGenerator generator used to write the resulting JSON
   * @param writeStartAndEnd determines should #writeStartObject() and #writeEndObject() be called
   * @throws IOException if anything goes wrong during serialization
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((FieldValue) object, jsonGenerator, writeStartAndEnd);
    }
  }
  
  /**
   * Serialize an instance of {@link com.baidu.kc.network.FieldValue} as JSON using given {@link JsonGenerator}.
   * @param object source object
   * @param jsonGenerator generator used to write the resulting JSON
   * @param writeStartAndEnd determines should #writeStartObject() and #writeEndObject() be called
   * @throws IOException if anything goes wrong during serialization
   */
  public void serialize(FieldValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      // Pass false to write these fields into an object the caller has already opened.
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
      }
      // Null fields are omitted rather than written as JSON null.
      if (object._id != null) {
        jsonGenerator.writeStringField("_id", object._id);
      }
      if (object._type != null) {
        jsonGenerator.writeStringField("_type", object._type);
      }
      // The field name is written here, so the nested call must open and close its own object.
      // Passing false would leave the name without a value.
      if (object.events != null) {
         jsonGenerator.writeFieldName("events");
        COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER.serialize(object.events, jsonGenerator, true);
      }
      if (object.festival != null) {
         jsonGenerator.writeStringField("festival", object.festival);
      }
      if (object.pic_calendar != null) {
         jsonGenerator.writeStringField("pic_calendar", object.pic_calendar);
      }
      if (object.pic_index != null) {
         jsonGenerator.writeStringField("pic_index", object.pic_index);
      }
      if (object.pic_share != null) {
         jsonGenerator.writeStringField("pic_share", object.pic_share);
      }
      if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
      }
    }
  }
  
  /**
   * Hook checked at the top of every method. This class only assigns it from the class-init
   * interceptor result.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
}
