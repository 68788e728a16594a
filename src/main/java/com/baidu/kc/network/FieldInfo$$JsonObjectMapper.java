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
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare mapper for FieldInfo. Every method first offers the call to the static interceptor
 * $ic. It runs its own body only when no interceptor is set or the interceptor returns null.
 */
public final class FieldInfo$$JsonObjectMapper extends JsonMapper {
  /**
   * Mapper used for each element of the events array. It is set at most once, in the static block.
   */
  public static JsonMapper<HistoryEvents> COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER;

  static {
    // Static setup. A class-init interceptor may install $ic here. When its result carries flag
    // bit 1, the interceptor finishes initialisation and this block does not assign the element
    // mapper.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-1565865131,
          "Lcom/baidu/kc/network/FieldInfo$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // 拦截器接管静态初始化时不再创建子映射器
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-1565865131, "Lcom/baidu/kc/network/FieldInfo$$JsonObjectMapper;");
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
  public FieldInfo$$JsonObjectMapper() {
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
   * Parse an instance of {@link com.baidu.kc.network.FieldInfo}.
   * @param jsonParser source to read the content from
   * @return resulting instance
   * @throws IOException if anything goes wrong during parsing
   */
  @Override
  public FieldInfo parse(JsonParser jsonParser) throws IOException {
    // A non-null interceptor result is returned as the parsed object, even when its value is null.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult invoke = interceptable.invokeL(1048576, this, jsonParser);
      if (invoke != null) {
        return (FieldInfo) invoke.objValue;
      }
    }
    // The instance is created before the token check, so it is dropped when the input is not an
    // object.
    FieldInfo instance = new FieldInfo();
    // A fresh parser has no current token yet. Advancing once lets this work both at top level and
    // when called for a nested value.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, an array or a scalar, is skipped whole
    // and yields null. This keeps the parser in step for the caller.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads the key, moves to its value and parses it. skipChildren then steps past any
    // object or array left unread, such as the value of an unknown key. For scalars and fully read
    // arrays it does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }
  
  /**
   * Parse a single field into an instance of {@link com.baidu.kc.network.FieldInfo}.
   * @param object instance to parse field into
   * @param fieldName name of the current field parsed
   * @param jsonParser source to read the content from
   * @throws IOException if anything goes wrong during parsing
   */
  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    // Bridge from the untyped JsonMapper signature. The cast throws ClassCastException if object
    // is not a FieldInfo.
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((FieldInfo) object, fieldName, jsonParser);
    }
  }
  
  /**
   * Parse a field of {@link com.baidu.kc.network.FieldInfo} by its name.
   * @param instance instance to parse field into
   * @param fieldName name of the current field parsed
   * @param jsonParser used for parsing
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public void parseField(FieldInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
      // Unknown keys match no branch and leave the instance unchanged. A repeated key overwrites
      // the earlier value. String fields take any scalar as text, and JSON null or a nested value
      // gives null.
      if ("_id".equals(fieldName)) {
          instance._id = jsonParser.getValueAsString(null);
      } else if ("_type".equals(fieldName)) {
          instance._type = jsonParser.getValueAsString(null);
      } else if ("events".equals(fieldName)) {
          // Any value other than an array, including JSON null, sets events to null rather than
          // keeping the constructor's empty list.
          if (jsonParser.currentToken() == JsonToken.START_ARRAY) {
            ArrayList<HistoryEvents> collection1 = new ArrayList<HistoryEvents>();
            // Whatever the element mapper returns is added, null included, so the list may hold
            // null entries.
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              HistoryEvents instance1 = COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER.parse(jsonParser);
              collection1.add(instance1);
            }
            instance.events = collection1;
          } else {
            instance.events = null;
          }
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
   * Serialize an instance of {@link com.baidu.kc.network.FieldInfo} as JSON using given {@link JsonGenerator}.
   * @param object source object
   * @param jsonGenerator generator used to write the resulting JSON
   * @param writeStartAndEnd determines should #writeStartObject() and #writeEndObject() be called
   * @throws IOException if anything goes wrong during serialization
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)throws IOException {
    // Same bridge for writing. The cast fails for input that is not a FieldInfo.
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((FieldInfo) object, jsonGenerator, writeStartAndEnd);
    }
  }
  
  /**
   * Serialize an instance of {@link com.baidu.kc.network.FieldInfo} as JSON using given {@link JsonGenerator}.
   * @param object source object
   * @param jsonGenerator generator used to write the resulting JSON
   * @param writeStartAndEnd determines should #writeStartObject() and #writeEndObject() be called
   * @throws IOException if anything goes wrong during serialization
   */
  public void serialize(FieldInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      // Pass writeStartAndEnd as false to write these fields into an object the caller has already
      // opened.
      if (writeStartAndEnd) {
         jsonGenerator.writeStartObject();
      }
      // Null fields are left out rather than written as JSON null. On reading back, an absent key
      // leaves the field at its default.
      if (object._id != null) {
         jsonGenerator.writeStringField("_id", object._id);
      }
      if (object._type != null) {
         jsonGenerator.writeStringField("_type", object._type);
      }
      // Null entries are skipped on output. A list of three with one null writes two elements and
      // reads back as two.
      List<HistoryEvents> lislocal = object.events;
      if (lislocal != null) {
         jsonGenerator.writeFieldName("events");
         jsonGenerator.writeStartArray();
        for (HistoryEvents lisItem : lislocal) {
          if (lisItem != null) {
              COM_BAIDU_KC_NETWORK_HISTORYEVENTS__JSONOBJECTMAPPER.serialize(lisItem, jsonGenerator, true);
          }
        }
         jsonGenerator.writeEndArray();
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
   * Hook checked at the top of every method here. This class only assigns it from the class-init
   * interceptor result.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
}
