/*
 * Maps RecommendTagV1, which holds two lists of strings named recommend and used, to and from JSON
 * for LoganSquare. parse accepts only a START_OBJECT, then walks its fields and lets the typed
 * parseField fill each list from a JSON array. serialize writes each non-null list back as an
 * array. The Object overloads cast and forward to the typed ones, and every method defers to the
 * Titan Interceptable $ic when it is set and returns non-null.
 */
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
import java.util.ArrayList;

public final class RecommendTagV1$$JsonObjectMapper extends JsonMapper {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public RecommendTagV1$$JsonObjectMapper() {
    // An installed Titan patch may take over initialization.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public void parseField(Object instance, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, fieldName, jp) == null) {
      parseField((RecommendTagV1) instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jgen, writeStartAndEnd) == null) {
      serialize((RecommendTagV1) object, jgen, writeStartAndEnd);
    }
  }

  @Override
  public RecommendTagV1 parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (RecommendTagV1) result.objValue;
      }
    }
    RecommendTagV1 instance = new RecommendTagV1();
    if (jp.w() == null) {
      jp.i0();
    }
    // A top-level value that is not START_OBJECT gives null, not an empty RecommendTagV1.
    if (jp.w() != JsonToken.START_OBJECT) {
      jp.m0();
      return null;
    }
    while (jp.i0() != JsonToken.END_OBJECT) {
      String fieldName = jp.v();
      jp.i0();
      parseField(instance, fieldName, jp);
      jp.m0();
    }
    return instance;
  }

  public void parseField(RecommendTagV1 instance, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jp) == null) {
      if ("recommend".equals(fieldName)) {
        // Only a START_ARRAY fills the list. Any other value, including JSON null or a single
        // string, sets recommend to null instead of keeping an earlier value.
        if (jp.w() == JsonToken.START_ARRAY) {
          // A fresh ArrayList is built for each occurrence of the key, so a repeated key replaces
          // the list instead of appending to it.
          ArrayList<String> collection1 = new ArrayList<String>();
          // Elements are collected until i0 returns END_ARRAY. Each is added exactly as c(null)
          // returns it; no entry is filtered here.
          while (jp.i0() != JsonToken.END_ARRAY) {
            collection1.add(jp.c((String) null));
          }
          instance.recommend = collection1;
        } else {
          instance.recommend = null;
        }
      } else if ("used".equals(fieldName)) {
        // Same rules as recommend: an array gives a new list, and anything else gives null.
        if (jp.w() == JsonToken.START_ARRAY) {
          ArrayList<String> collection1 = new ArrayList<String>();
          while (jp.i0() != JsonToken.END_ARRAY) {
            collection1.add(jp.c((String) null));
          }
          instance.used = collection1;
        } else {
          instance.used = null;
        }
      }
    }
  }

  public void serialize(RecommendTagV1 object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jgen.G();
      }
      // A null list is left out entirely, while an empty list is still written, with F and A and
      // no items between them.
      if (object.recommend != null) {
        jgen.d("recommend");
        jgen.F();
        for (String item : object.recommend) {
          // Null entries are dropped on output, so a list ["a", null, "b"] serializes with two
          // items and parses back with size 2, not 3.
          if (item != null) {
            jgen.k(item);
          }
        }
        jgen.A();
      }
      // used follows the same null and empty-list handling as recommend.
      if (object.used != null) {
        jgen.d("used");
        jgen.F();
        for (String item : object.used) {
          if (item != null) {
            jgen.k(item);
          }
        }
        jgen.A();
      }
      if (writeStartAndEnd) {
        jgen.C();
      }
    }
  }
}
