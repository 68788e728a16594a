/*
 * Converts QuestionStatusV1 to and from JSON for LoganSquare, reading and writing its single
 * questionStatus integer. parse builds a new instance, checks for a START_OBJECT token, then hands
 * each field name to the typed parseField. The Object overloads of parseField and serialize cast
 * their argument and forward to the typed versions. Every method first offers the call to the
 * static Titan Interceptable $ic, and runs its own body only when $ic is null or its invoke call
 * returns null.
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

public final class QuestionStatusV1$$JsonObjectMapper extends JsonMapper {
  /**
   * Static and shared by all mapper instances; while it is null, each method below runs its own
   * body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public QuestionStatusV1$$JsonObjectMapper() {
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
      parseField((QuestionStatusV1) instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jgen, writeStartAndEnd) == null) {
      serialize((QuestionStatusV1) object, jgen, writeStartAndEnd);
    }
  }

  @Override
  public QuestionStatusV1 parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (QuestionStatusV1) result.objValue;
      }
    }
    // The instance is created before the token check, so a non-object input discards it and parse
    // returns null rather than an empty object.
    QuestionStatusV1 instance = new QuestionStatusV1();
    if (jp.w() == null) {
      jp.i0();
    }
    if (jp.w() != JsonToken.START_OBJECT) {
      jp.m0();
      return null;
    }
    // Each pass handles one field: read the name, call i0 once more, call parseField, then call
    // m0. The m0 call follows every field whether or not parseField matched its name.
    while (jp.i0() != JsonToken.END_OBJECT) {
      String fieldName = jp.v();
      jp.i0();
      parseField(instance, fieldName, jp);
      jp.m0();
    }
    return instance;
  }

  public void parseField(QuestionStatusV1 instance, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jp) == null) {
      // Only questionStatus is matched; any other name leaves the instance untouched, so
      // questionStatus keeps its default of 0.
      if ("questionStatus".equals(fieldName)) {
        instance.questionStatus = jp.Y();
      }
    }
  }

  public void serialize(QuestionStatusV1 object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jgen.G();
      }
      // Written in every case, because an int cannot be null; with writeStartAndEnd false, the
      // enclosing object is left to the caller.
      jgen.a("questionStatus", object.questionStatus);
      if (writeStartAndEnd) {
        jgen.C();
      }
    }
  }
}
