/*
 * Reads and writes QuestionTagType JSON for LoganSquare: the three string fields _id, _type and
 * desc, and the int field type. parse requires a START_OBJECT, creates one instance, and feeds
 * each field name to the typed parseField, which compares it against the four names. serialize
 * emits the same four keys. The Object overloads only cast and forward, and every method yields to
 * the Titan Interceptable $ic when that is set and returns a non-null result.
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

public final class QuestionTagType$$JsonObjectMapper extends JsonMapper {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public QuestionTagType$$JsonObjectMapper() {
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
      parseField((QuestionTagType) instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jgen, writeStartAndEnd) == null) {
      serialize((QuestionTagType) object, jgen, writeStartAndEnd);
    }
  }

  @Override
  public QuestionTagType parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null InterceptResult replaces the whole parse; its objValue is cast, so it must hold
      // a QuestionTagType or null.
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (QuestionTagType) result.objValue;
      }
    }
    QuestionTagType instance = new QuestionTagType();
    if (jp.w() == null) {
      jp.i0();
    }
    // Any top-level value other than START_OBJECT, such as a JSON array or a string, makes parse
    // call m0 and return null.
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

  public void parseField(QuestionTagType instance, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jp) == null) {
      // Names are matched exactly and case-sensitively. A key like "ID" or any unknown key leaves
      // every field as it was, so the strings stay null and type stays 0.
      if ("_id".equals(fieldName)) {
        instance._id = jp.c((String) null);
      } else if ("_type".equals(fieldName)) {
        instance._type = jp.c((String) null);
      } else if ("desc".equals(fieldName)) {
        instance.desc = jp.c((String) null);
      } else if ("type".equals(fieldName)) {
        instance.type = jp.Y();
      }
    }
  }

  public void serialize(QuestionTagType object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jgen.G();
      }
      // Null strings are left out of the output rather than written as JSON null, so {"type":3}
      // serializes back to just the type key with 3.
      if (object._id != null) {
        jgen.a("_id", object._id);
      }
      if (object._type != null) {
        jgen.a("_type", object._type);
      }
      if (object.desc != null) {
        jgen.a("desc", object.desc);
      }
      // type is always written, since an int has no null; a default-constructed object therefore
      // yields only the type key with 0.
      jgen.a("type", object.type);
      if (writeStartAndEnd) {
        jgen.C();
      }
    }
  }
}
