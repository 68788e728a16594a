/*
 * JSON mapper for UpdateWealthV1, a model with no data fields: parse accepts an object and drops
 * every key, and serialize writes at most an empty object. As in the other mappers, each method
 * asks the static $ic interceptor first and runs its own body only when no interceptor is set or
 * the interceptor returns null.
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

public final class UpdateWealthV1$$JsonObjectMapper extends JsonMapper<UpdateWealthV1> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public UpdateWealthV1$$JsonObjectMapper() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Only when bit 1 of the context flag is set does the interceptor run the constructor body
      // through invokeInitBody and return.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  @Override
  public UpdateWealthV1 parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (UpdateWealthV1) result.objValue;
      }
    }
    UpdateWealthV1 instance = new UpdateWealthV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Non-object input returns null, so a caller can get null instead of an empty instance.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each value goes to parseField, which stores nothing, and m0() follows, so every key is read
    // and dropped.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateWealthV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The model has no fields; only the hotfix hook is consulted.
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
      return;
    }
  }

  @Override
  public void serialize(UpdateWealthV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      // With writeStartAndEnd true, the output is G() followed directly by C(); with false,
      // nothing is written.
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }

      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
    }
  }
}
