/*
 * Converts between JSON and CollectDelV1 for LoganSquare: parse walks one JSON object and hands
 * each key to parseField, which fills only ret, while serialize writes ret back. The constructor
 * and every method first check the static Titan interceptor $ic. When it is set and returns a
 * result, that result is used and the normal body is skipped, so patched and unpatched behaviour
 * share the same entry points.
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

public final class CollectDelV1$$JsonObjectMapper extends JsonMapper<CollectDelV1> {
  /**
   * Shared by all instances; while it is null, every method here runs its own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public CollectDelV1$$JsonObjectMapper() {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int superFlag = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public CollectDelV1 parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (CollectDelV1) result.objValue;
      }
    }
    CollectDelV1 object = new CollectDelV1();
    if (jp.w() == null) {
      jp.i0();
    }
    // If this START_OBJECT check fails, parse calls jp.m0() and returns null, so callers must
    // expect null rather than an empty object.
    if (jp.w() != JsonToken.START_OBJECT) {
      jp.m0();
      return null;
    }
    // Keys other than ret still reach parseField but are ignored there, so unknown fields leave
    // the object unchanged.
    while (jp.i0() != JsonToken.END_OBJECT) {
      String fieldName = jp.v();
      jp.i0();
      parseField(object, fieldName, jp);
      jp.m0();
    }
    return object;
  }

  @Override
  public void parseField(CollectDelV1 object, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, object, fieldName, jp) != null) {
      return;
    }
    if ("ret".equals(fieldName)) {
      object.ret = jp.Y();
    }
  }

  @Override
  public void serialize(CollectDelV1 object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) != null) {
      return;
    }
    if (writeStartAndEnd) {
      jgen.G();
    }

    // ret is a primitive int, so it goes to jgen.a with no null check, even when it is 0.
    jgen.a("ret", object.ret);

    if (writeStartAndEnd) {
      jgen.C();
    }
  }
}
