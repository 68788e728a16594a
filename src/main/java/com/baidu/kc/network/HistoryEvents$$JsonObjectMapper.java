/*
 * Maps HistoryEvents objects to and from JSON for LoganSquare. It reads fields one by one from a
 * Jackson JsonParser and writes them with a JsonGenerator. Each public entry point first offers
 * the call to the static Interceptable $ic, and runs its own body only when $ic is null or returns
 * null. parse creates an empty HistoryEvents, walks the object's name/value pairs and hands each
 * one to the typed parseField. The Object overloads of parseField and serialize cast their
 * argument and forward to the typed versions. Serialization always writes the two int fields, but
 * writes each String field only when it is non-null.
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

public final class HistoryEvents$$JsonObjectMapper extends JsonMapper {
  /**
   * Has no initializer here, so it starts as null; while it is null, every method below skips
   * interception and runs its own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * With an interceptor present, invokeUnInit fills the InitContext. When bit 1 of its flag is
   * set, the interceptor runs the constructor body with this object as thisArg, and the
   * constructor returns early.
   */
  public HistoryEvents$$JsonObjectMapper() {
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
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    // A non-null result means the interceptor handled the call, so the typed overload is skipped.
    // An object that is not a HistoryEvents fails the cast with a ClassCastException.
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((HistoryEvents) object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((HistoryEvents) object, jsonGenerator, writeStartAndEnd);
    }
  }

  @Override
  public HistoryEvents parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null InterceptResult replaces the whole parse, and its objValue becomes the return
      // value.
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (HistoryEvents) result.objValue;
      }
    }
    // The instance is created before the token check, so it is discarded when the input turns out
    // not to be an object.
    HistoryEvents historyEvents = new HistoryEvents();
    // If w() gives null, i0() is called once before the START_OBJECT comparison.
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Any token other than START_OBJECT makes parse call m0() and return null rather than a partly
    // filled object.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // On each turn, the loop condition's i0() call must not return END_OBJECT. The name is then
    // read with v(), i0() is called again before parseField stores the value, and m0() is called
    // afterwards.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String currentName = jsonParser.v();
      jsonParser.i0();
      parseField(historyEvents, currentName, jsonParser);
      jsonParser.m0();
    }
    return historyEvents;
  }

  public void parseField(HistoryEvents historyEvents, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, historyEvents, fieldName, jsonParser) != null) {
      return;
    }
    // Names that match no branch are ignored, and a name that appears twice keeps the later value.
    // String fields are read with c(null), while the int fields cover and recommend are read with
    // Y().
    if ("_id".equals(fieldName)) {
      historyEvents._id = jsonParser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      historyEvents._type = jsonParser.c((String) null);
    } else if ("cover".equals(fieldName)) {
      historyEvents.cover = jsonParser.Y();
    } else if ("desc".equals(fieldName)) {
      historyEvents.desc = jsonParser.c((String) null);
    } else if ("lemma".equals(fieldName)) {
      historyEvents.lemma = jsonParser.c((String) null);
    } else if ("link".equals(fieldName)) {
      historyEvents.link = jsonParser.c((String) null);
    } else if ("pic_calendar".equals(fieldName)) {
      historyEvents.pic_calendar = jsonParser.c((String) null);
    } else if ("pic_index".equals(fieldName)) {
      historyEvents.pic_index = jsonParser.c((String) null);
    } else if ("pic_share".equals(fieldName)) {
      historyEvents.pic_share = jsonParser.c((String) null);
    } else if ("recommend".equals(fieldName)) {
      historyEvents.recommend = jsonParser.Y();
    } else if ("title".equals(fieldName)) {
      historyEvents.title = jsonParser.c((String) null);
    } else if ("type".equals(fieldName)) {
      historyEvents.type = jsonParser.c((String) null);
    } else if ("year".equals(fieldName)) {
      historyEvents.year = jsonParser.c((String) null);
    }
  }

  public void serialize(HistoryEvents historyEvents, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, historyEvents, jsonGenerator, writeStartAndEnd) != null) {
      return;
    }
    // Passing true brackets the field writes with G() at the start and C() at the end. Passing
    // false skips both calls, so only the field writes happen.
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    if (historyEvents._id != null) {
      jsonGenerator.a("_id", historyEvents._id);
    }
    if (historyEvents._type != null) {
      jsonGenerator.a("_type", historyEvents._type);
    }
    // cover and recommend are ints, so their a() calls have no null guard and run for every
    // object, including when the value is 0. Each String field reaches a() only when it is
    // non-null.
    jsonGenerator.a("cover", historyEvents.cover);
    if (historyEvents.desc != null) {
      jsonGenerator.a("desc", historyEvents.desc);
    }
    if (historyEvents.lemma != null) {
      jsonGenerator.a("lemma", historyEvents.lemma);
    }
    if (historyEvents.link != null) {
      jsonGenerator.a("link", historyEvents.link);
    }
    if (historyEvents.pic_calendar != null) {
      jsonGenerator.a("pic_calendar", historyEvents.pic_calendar);
    }
    if (historyEvents.pic_index != null) {
      jsonGenerator.a("pic_index", historyEvents.pic_index);
    }
    if (historyEvents.pic_share != null) {
      jsonGenerator.a("pic_share", historyEvents.pic_share);
    }
    jsonGenerator.a("recommend", historyEvents.recommend);
    if (historyEvents.title != null) {
      jsonGenerator.a("title", historyEvents.title);
    }
    if (historyEvents.type != null) {
      jsonGenerator.a("type", historyEvents.type);
    }
    if (historyEvents.year != null) {
      jsonGenerator.a("year", historyEvents.year);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
