/*
 * Maps Reason objects to and from JSON for LoganSquare, covering the strings _id, _type, desc and
 * frontDesc and the int tag. parse creates an instance and returns it once the object's fields
 * have been walked, passing each field name and the parser to the typed parseField. serialize
 * writes the same five keys. The untyped overloads cast and delegate, so a non-Reason argument
 * throws ClassCastException unless $ic takes the call. Each method lets a set Titan Interceptable
 * $ic replace its body whenever that call returns non-null.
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

public final class Reason$$JsonObjectMapper extends JsonMapper {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public Reason$$JsonObjectMapper() {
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
      parseField((Reason) instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jgen, writeStartAndEnd) == null) {
      serialize((Reason) object, jgen, writeStartAndEnd);
    }
  }

  @Override
  public Reason parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // Unlike the void methods, parse uses the InterceptResult itself, taking the returned Reason
      // from objValue.
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (Reason) result.objValue;
      }
    }
    Reason instance = new Reason();
    if (jp.w() == null) {
      jp.i0();
    }
    if (jp.w() != JsonToken.START_OBJECT) {
      jp.m0();
      return null;
    }
    // The loop ends on END_OBJECT. For input {"tag":2,"x":1}, tag becomes 2 and x matches no
    // branch in parseField, so nothing is assigned for it.
    while (jp.i0() != JsonToken.END_OBJECT) {
      String fieldName = jp.v();
      jp.i0();
      parseField(instance, fieldName, jp);
      jp.m0();
    }
    return instance;
  }

  public void parseField(Reason instance, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jp) == null) {
      // Each string field is read through c(null). An unmatched name falls through every branch
      // and changes nothing.
      if ("_id".equals(fieldName)) {
        instance._id = jp.c((String) null);
      } else if ("_type".equals(fieldName)) {
        instance._type = jp.c((String) null);
      } else if ("desc".equals(fieldName)) {
        instance.desc = jp.c((String) null);
      } else if ("frontDesc".equals(fieldName)) {
        instance.frontDesc = jp.c((String) null);
      } else if ("tag".equals(fieldName)) {
        instance.tag = jp.Y();
      }
    }
  }

  public void serialize(Reason object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jgen.G();
      }
      if (object._id != null) {
        jgen.a("_id", object._id);
      }
      if (object._type != null) {
        jgen.a("_type", object._type);
      }
      if (object.desc != null) {
        jgen.a("desc", object.desc);
      }
      // Like the other strings, frontDesc is omitted when null, so the output holds only the
      // strings that are set, plus tag.
      if (object.frontDesc != null) {
        jgen.a("frontDesc", object.frontDesc);
      }
      // tag is written in every case; when writeStartAndEnd is false, G and C are not called and
      // the enclosing object is left to the caller.
      jgen.a("tag", object.tag);
      if (writeStartAndEnd) {
        jgen.C();
      }
    }
  }
}
