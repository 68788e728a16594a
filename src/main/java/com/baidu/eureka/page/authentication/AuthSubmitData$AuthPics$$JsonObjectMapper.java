/*
 * Converts AuthSubmitData.AuthPics, an entry with integer width and height plus picId and picSrc
 * strings, to and from JSON for LoganSquare. It has no nested types, so it holds no mapper fields
 * and has no static initializer. parse walks the object's keys and passes each to parseField, and
 * serialize writes the four fields. Each method first checks the Titan interceptor in $ic, whose
 * non-null result replaces the method body.
 */
package com.baidu.eureka.page.authentication;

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

public final class AuthSubmitData$AuthPics$$JsonObjectMapper extends JsonMapper {
  // Titan runtime interceptor; when set, calls may be redirected to it.
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * super() runs first. With flag bit 1 from invokeUnInit, invokeInitBody receives this instance
   * and the constructor returns early.
   */
  public AuthSubmitData$AuthPics$$JsonObjectMapper() {
    super();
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

  /**
   * Casts to AuthPics and forwards to the typed overload; any other type throws
   * ClassCastException.
   */
  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((AuthSubmitData.AuthPics) object, fieldName, jsonParser);
      return;
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((AuthSubmitData.AuthPics) object, jsonGenerator, writeStartAndEnd);
      return;
    }
  }

  /**
   * A non-object input returns null. For keys the JSON lacks, the new instance keeps Java
   * defaults: 0 for width and height, null for picId and picSrc.
   */
  @Override
  public AuthSubmitData.AuthPics parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (AuthSubmitData.AuthPics) result.objValue;
      }
    }
    AuthSubmitData.AuthPics instance = new AuthSubmitData.AuthPics();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  /**
   * height and width are ints and are always written, even when 0, whereas picId and picSrc are
   * omitted when null. For example, an instance with only width 640 set writes height 0 followed
   * by width 640.
   */
  public void serialize(AuthSubmitData.AuthPics object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }

      jsonGenerator.a("height", object.height);
      if (object.picId != null) {
        jsonGenerator.a("picId", object.picId);
      }
      if (object.picSrc != null) {
        jsonGenerator.a("picSrc", object.picSrc);
      }
      jsonGenerator.a("width", object.width);
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
      return;
    }
  }

  /**
   * height and width are read with Y(), and picId and picSrc with c((String) null). Unknown keys
   * are ignored, and a repeated key keeps its last value.
   */
  public void parseField(AuthSubmitData.AuthPics object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, object, fieldName, jsonParser) == null) {
      if ("height".equals(fieldName)) {
        object.height = jsonParser.Y();
      } else if ("picId".equals(fieldName)) {
        object.picId = jsonParser.c((String) null);
      } else if ("picSrc".equals(fieldName)) {
        object.picSrc = jsonParser.c((String) null);
      } else if ("width".equals(fieldName)) {
        object.width = jsonParser.Y();
      }
      return;
    }
  }
}
