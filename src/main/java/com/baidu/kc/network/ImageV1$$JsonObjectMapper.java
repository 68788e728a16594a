/*
 * Converts JSON objects to ImageV1 values and back, using the same token-walking split between
 * parse and parseField as the Identity mapper but with no nested mapper, since every field is a
 * string or an int read straight from the parser. Each method offers its call to the static $ic
 * interceptor first and returns that result when it is non-null.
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

public final class ImageV1$$JsonObjectMapper extends JsonMapper<ImageV1> {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * Only consults the interceptor; with no interceptor, or with flag bit 1 clear, it does nothing
   * beyond the implicit super call.
   */
  public ImageV1$$JsonObjectMapper() {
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
  public ImageV1 parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (ImageV1) result.objValue;
      }
    }
    // Unlike Identity, ImageV1 sets no defaults, so missing keys leave null strings and zero
    // sizes; input that is not an object returns null rather than this instance.
    ImageV1 instance = new ImageV1();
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
   * An unlisted key is ignored, and a string key given a JSON null or a non-scalar value gets null
   * from getValueAsString's default.
   */
  @Override
  public void parseField(ImageV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
      return;
    }
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.getValueAsString((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.getValueAsString((String) null);
    } else if ("height".equals(fieldName)) {
      instance.height = jsonParser.Y();
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString((String) null);
    } else if ("width".equals(fieldName)) {
      instance.width = jsonParser.Y();
    }
  }

  /**
   * height and width are written every time, even when 0, while _id, _type and url are left out
   * when null; for url "u" with both sizes 0, the output holds height, url and width.
   */
  @Override
  public void serialize(ImageV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    jsonGenerator.writeNumberField("height", object.height);
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    jsonGenerator.writeNumberField("width", object.width);
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
