/*
 * Maps UploadPicV1 to and from JSON. parse walks the object's keys, and parseField assigns five
 * strings and three ints. serialize writes them back under the same keys: the ints unconditionally
 * and the strings only when non-null. The static $ic interceptor is checked first in each method,
 * and a non-null result replaces the method's body.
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

public final class UploadPicV1$$JsonObjectMapper extends JsonMapper<UploadPicV1> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public UploadPicV1$$JsonObjectMapper() {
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

  @Override
  public UploadPicV1 parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (UploadPicV1) result.objValue;
      }
    }
    UploadPicV1 instance = new UploadPicV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Non-object input gives null, not a default instance.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // The loop ends when i0() returns END_OBJECT; an empty object yields an instance with null
    // strings and zero ints.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(UploadPicV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
      // Y() supplies the three int fields. Keys not listed are ignored, and a key given twice
      // keeps its last value.
      if ("originHeight".equals(fieldName)) {
        instance.originHeight = jsonParser.Y();
      } else if ("originWidth".equals(fieldName)) {
        instance.originWidth = jsonParser.Y();
      } else if ("picId".equals(fieldName)) {
        instance.picId = jsonParser.c((String) null);
      } else if ("picSrc".equals(fieldName)) {
        instance.picSrc = jsonParser.c((String) null);
      } else if ("picUrl".equals(fieldName)) {
        instance.picUrl = jsonParser.c((String) null);
      } else if ("previewUrl".equals(fieldName)) {
        instance.previewUrl = jsonParser.c((String) null);
      } else if ("requestSign".equals(fieldName)) {
        instance.requestSign = jsonParser.c((String) null);
      } else if ("sensitive".equals(fieldName)) {
        instance.sensitive = jsonParser.Y();
      }
    }
  }

  @Override
  public void serialize(UploadPicV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }

      // The ints have no null state, so they are always written, even at their default of 0; a
      // parse that lacked them comes back out as 0.
      jsonGenerator.a("originHeight", object.originHeight);
      jsonGenerator.a("originWidth", object.originWidth);
      // Null strings are left out of the output rather than written as JSON null.
      if (object.picId != null) {
        jsonGenerator.a("picId", object.picId);
      }
      if (object.picSrc != null) {
        jsonGenerator.a("picSrc", object.picSrc);
      }
      if (object.picUrl != null) {
        jsonGenerator.a("picUrl", object.picUrl);
      }
      if (object.previewUrl != null) {
        jsonGenerator.a("previewUrl", object.previewUrl);
      }
      if (object.requestSign != null) {
        jsonGenerator.a("requestSign", object.requestSign);
      }
      jsonGenerator.a("sensitive", object.sensitive);
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
    }
  }
}
