/*
 * Turns JSON objects into Issue instances and back for LoganSquare. parse steps through one
 * object's tokens and passes each field name to parseField; the nested content object goes through
 * a Content mapper that all instances share, while the two string lists are read and written
 * inline. serialize emits the fields in a fixed key order and leaves out null references. Every
 * method defers first to the static $ic interceptor and keeps its result when that is non-null.
 */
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

public final class Issue$$JsonObjectMapper extends JsonMapper<Issue> {
  /**
   * Resolved once by the static block below and reused by every instance for content values.
   */
  public static JsonMapper<Content> COM_BAIDU_KC_NETWORK_CONTENT__JSONOBJECTMAPPER;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // Hotfix runtime may take over the static initialisation
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    // Three outcomes assign this mapper the same way: no class-init interceptor, a null result, or
    // a result without flag bit 1. With bit 1 set, invokePostClinit runs and the field is not
    // assigned here.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-2064265052,
          "Lcom/baidu/kc/network/Issue$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          // Only a non-null interceptor from the result replaces $ic; otherwise $ic keeps whatever
          // it already held.
          $ic = interceptor;
        }
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-2064265052, "Lcom/baidu/kc/network/Issue$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_CONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Content.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_CONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Content.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_CONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Content.class);
    }
  }

  /**
   * Does no field setup; construction is only offered to $ic.
   */
  public Issue$$JsonObjectMapper() {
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

  @Override
  public Issue parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (Issue) result.objValue;
      }
    }
    // Constructed first, so content, extData and contributeFlags keep their non-null defaults when
    // the JSON omits them; for anything but an object, the instance is dropped and null is
    // returned.
    Issue instance = new Issue();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pass pairs one name from v() with one parseField call, with i0() before the call and
    // m0() after it.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(Issue instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
      return;
    }
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.getValueAsString((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.getValueAsString((String) null);
    } else if ("content".equals(fieldName)) {
      instance.content = COM_BAIDU_KC_NETWORK_CONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("contributeFlags".equals(fieldName)) {
      // Only START_ARRAY builds a list; any other token sets contributeFlags to null in place of
      // the constructor's empty list. Elements go through getValueAsString with a null default, so
      // ["a", null, 7] becomes the three entries "a", null and "7".
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        for(;;) {
          JsonToken token = jsonParser.i0();
          if (token == JsonToken.END_ARRAY) {
            break;
          }
          String collection1__item = (String) jsonParser.getValueAsString((String) null);
          collection1.add(collection1__item);
        }
        instance.contributeFlags = collection1;
      } else {
        instance.contributeFlags = null;
      }
    } else if ("extData".equals(fieldName)) {
      // Read the same way as contributeFlags, and likewise set to null for any token that does not
      // start an array.
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        for(;;) {
          JsonToken token = jsonParser.i0();
          if (token == JsonToken.END_ARRAY) {
            break;
          }
          String collection1__item = (String) jsonParser.getValueAsString((String) null);
          collection1.add(collection1__item);
        }
        instance.extData = collection1;
      } else {
        instance.extData = null;
      }
    } else if ("issueId".equals(fieldName)) {
      instance.issueId = jsonParser.Y();
    } else if ("portrait".equals(fieldName)) {
      instance.portrait = jsonParser.getValueAsString((String) null);
    } else if ("replyNum".equals(fieldName)) {
      instance.replyNum = jsonParser.Z();
    } else if ("schema".equals(fieldName)) {
      instance.schema = jsonParser.getValueAsString((String) null);
    } else if ("starNum".equals(fieldName)) {
      instance.starNum = jsonParser.Z();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString((String) null);
    }
  }

  /**
   * Keys go out in alphabetical order; null references are dropped, while issueId, replyNum and
   * starNum always appear, zeros included.
   */
  @Override
  public void serialize(Issue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
      return;
    }
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    if (object._id != null) {
      jsonGenerator.writeStringField("_id", object._id);
    }
    if (object._type != null) {
      jsonGenerator.writeStringField("_type", object._type);
    }
    if (object.content != null) {
      jsonGenerator.d("content");
      COM_BAIDU_KC_NETWORK_CONTENT__JSONOBJECTMAPPER.serialize(object.content, jsonGenerator, true);
    }
    // Null elements are skipped, so a list read as "a", null, "7" is written back as ["a","7"]; an
    // empty list still writes the key and calls F() and A().
    List<String> list1 = object.contributeFlags;
    if (list1 != null) {
      jsonGenerator.d("contributeFlags");
      jsonGenerator.F();
      for (String element1 : list1) {
        if (element1 != null) {
          jsonGenerator.k(element1);
        }
      }
      jsonGenerator.A();
    }
    // Uses the same null-skipping as contributeFlags.
    List<String> list2 = object.extData;
    if (list2 != null) {
      jsonGenerator.d("extData");
      jsonGenerator.F();
      for (String element2 : list2) {
        if (element2 != null) {
          jsonGenerator.k(element2);
        }
      }
      jsonGenerator.A();
    }
    jsonGenerator.writeNumberField("issueId", object.issueId);
    if (object.portrait != null) {
      jsonGenerator.writeStringField("portrait", object.portrait);
    }
    jsonGenerator.writeNumberField("replyNum", object.replyNum);
    if (object.schema != null) {
      jsonGenerator.writeStringField("schema", object.schema);
    }
    jsonGenerator.writeNumberField("starNum", object.starNum);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
