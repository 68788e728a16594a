/*
 * Maps HomeFeedV1 to and from JSON for LoganSquare. Its only field, feedList, is a list of
 * FeedItem objects, and they are parsed and written through a FeedItem mapper that the static
 * initializer fetches. As in the sibling mapper, each entry point first offers the call to the
 * static Interceptable $ic and runs its own body only when $ic is null or returns null. parse
 * walks the object's names and values and passes each to the typed parseField, which builds the
 * list one element at a time. serialize writes the list and skips null elements.
 */
package com.baidu.kc.network;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HomeFeedV1$$JsonObjectMapper extends JsonMapper {

  /**
   * Shared by all instances. The static block assigns it from
   * LoganSquare.mapperFor(FeedItem.class) on every path except when the clinit interceptor returns
   * flags with bit 1 set; in that case the block only calls invokePostClinit.
   */
  public static JsonMapper<FeedItem> COM_BAIDU_KC_NETWORK_FEEDITEM__JSONOBJECTMAPPER;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // When the class-init interceptor returns a result, it may also supply $ic for the whole
    // class. This happens before the FeedItem mapper lookup.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(434397457, "Lcom/baidu/kc/network/HomeFeedV1$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(434397457, "Lcom/baidu/kc/network/HomeFeedV1$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_FEEDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedItem.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_FEEDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedItem.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_FEEDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedItem.class);
    }
  }

  /**
   * Mirrors the HistoryEvents mapper constructor: when bit 1 of the flag is set, the interceptor
   * runs the body and the constructor returns early.
   */
  public HomeFeedV1$$JsonObjectMapper() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    // Forwards to the typed overload unless the interceptor returns a non-null result. A
    // non-HomeFeedV1 argument fails the cast.
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((HomeFeedV1) object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((HomeFeedV1) object, jsonGenerator, writeStartAndEnd);
    }
  }

  @Override
  public HomeFeedV1 parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (HomeFeedV1) result.objValue;
      }
    }
    HomeFeedV1 homeFeedV1 = new HomeFeedV1();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // A non-object input makes parse call m0() and return null.
    if (jsonParser.w() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pair is handled the same way as in the HistoryEvents mapper: v() for the name, i0(),
    // then parseField, then m0().
    while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String currentName = jsonParser.v();
      jsonParser.i0();
      parseField(homeFeedV1, currentName, jsonParser);
      jsonParser.m0();
    }
    return homeFeedV1;
  }

  public void parseField(HomeFeedV1 homeFeedV1, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, homeFeedV1, fieldName, jsonParser) != null) {
      return;
    }
    // Any value that is not START_ARRAY sets feedList to null. An empty array yields an empty
    // ArrayList, and all other names are ignored.
    if ("feedList".equals(fieldName)) {
      if (jsonParser.w() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        ArrayList<FeedItem> arrayList = new ArrayList<FeedItem>();
        // Each i0() call moves to the next element, and the FeedItem mapper parses it. For a
        // two-element array the loop body runs twice before i0() returns END_ARRAY.
        while (jsonParser.i0() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          arrayList.add(COM_BAIDU_KC_NETWORK_FEEDITEM__JSONOBJECTMAPPER.parse(jsonParser));
        }
        homeFeedV1.feedList = arrayList;
      } else {
        homeFeedV1.feedList = null;
      }
    }
  }

  public void serialize(HomeFeedV1 homeFeedV1, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, homeFeedV1, jsonGenerator, writeStartAndEnd) != null) {
      return;
    }
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }
    // A null list skips d(), F() and A() entirely. For [a, null, b], only a and b reach the
    // FeedItem mapper, each with writeStartAndEnd true.
    List<FeedItem> lstFeedList = homeFeedV1.feedList;
    if (lstFeedList != null) {
      jsonGenerator.d("feedList");
      jsonGenerator.F();
      for (FeedItem element : lstFeedList) {
        if (element != null) {
          COM_BAIDU_KC_NETWORK_FEEDITEM__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.A();
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
