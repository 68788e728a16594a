/*
 * Converts Topbanner objects to and from JSON through LoganSquare's JsonMapper, handling three
 * string keys itself and passing the two nested banner keys to mappers for TashuoBanner and
 * SecondVideoBanner. parse loops over the object's keys and calls parseField for each one, while
 * serialize writes the non-null fields back out. The two nested mappers are static fields shared
 * by parse and serialize. Each method first consults the static $ic interceptor, if one is set,
 * and skips its own body when that returns a non-null result.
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

public final class Topbanner$$JsonObjectMapper extends JsonMapper<Topbanner> {

  /**
   * Assigned once in the static initializer from LoganSquare, then reused for every nested parse
   * and serialize; this class leaves both mapper fields unassigned when bit 1 of the clinit flags
   * is set.
   */
  public static JsonMapper<TashuoBanner> COM_BAIDU_KC_NETWORK_TASHUOBANNER__JSONOBJECTMAPPER;

  public static JsonMapper<SecondVideoBanner> COM_BAIDU_KC_NETWORK_SECONDVIDEOBANNER__JSONOBJECTMAPPER;

  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // Titan hotfix hook: a patch may install an interceptor and replace the static initialization.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(2145791676,
          "Lcom/baidu/kc/network/Topbanner$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // With bit 1 of flags set, invokePostClinit runs instead and neither mapper is looked up
        // here; every other branch, including a missing interceptor or a null result, performs
        // both lookups.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(2145791676, "Lcom/baidu/kc/network/Topbanner$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_TASHUOBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(TashuoBanner.class);
          COM_BAIDU_KC_NETWORK_SECONDVIDEOBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecondVideoBanner.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_TASHUOBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(TashuoBanner.class);
        COM_BAIDU_KC_NETWORK_SECONDVIDEOBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecondVideoBanner.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_TASHUOBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(TashuoBanner.class);
      COM_BAIDU_KC_NETWORK_SECONDVIDEOBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecondVideoBanner.class);
    }
  }

  public Topbanner$$JsonObjectMapper() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      // With bit 1 of the context flag set, invokeInitBody runs with this as thisArg and the
      // constructor returns; otherwise the body does nothing.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  @Override
  public Topbanner parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null result replaces the whole parse, and its objValue is returned as the Topbanner.
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (Topbanner) result.objValue;
      }
    }
    Topbanner instance = new Topbanner();
    // A null w() leads to exactly one i0() call, so the START_OBJECT check below sees w() after
    // that step.
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Any input for which w() is not START_OBJECT yields null after one m0() call, never an empty
    // Topbanner.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pass reads the key with v(), calls i0() once, lets parseField take the value, then
    // calls m0(). The loop stops when i0() returns END_OBJECT, so an object with no keys gives the
    // empty instance.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  @Override
  public void parseField(Topbanner instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) == null) {
      // Keys match exactly and case-sensitively. Unknown keys are ignored, and a repeated key
      // overwrites the earlier value.
      if ("_id".equals(fieldName)) {
        instance._id = jsonParser.c((String) null);
      } else if ("_subType".equals(fieldName)) {
        instance._subType = jsonParser.c((String) null);
      } else if ("_type".equals(fieldName)) {
        instance._type = jsonParser.c((String) null);
      } else if ("tplSecondVideoBanner".equals(fieldName)) {
        // The nested parse returns null for a value that is not an object, and that null is stored
        // in the field.
        instance.tplSecondVideoBanner = COM_BAIDU_KC_NETWORK_SECONDVIDEOBANNER__JSONOBJECTMAPPER.parse(jsonParser);
      } else if ("tplTashuoBanner".equals(fieldName)) {
        instance.tplTashuoBanner = COM_BAIDU_KC_NETWORK_TASHUOBANNER__JSONOBJECTMAPPER.parse(jsonParser);
      }
    }
  }

  @Override
  public void serialize(Topbanner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      // writeStartAndEnd only controls the G() and C() pair around the fields; nested banners are
      // serialized with true, so each one gets its own pair.
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }

      // Null strings and null banners are omitted rather than written as JSON null, so parsing
      // this output leaves those fields null again.
      if (object._id != null) {
        jsonGenerator.a("_id", object._id);
      }
      if (object._subType != null) {
        jsonGenerator.a("_subType", object._subType);
      }
      if (object._type != null) {
        jsonGenerator.a("_type", object._type);
      }

      if (object.tplSecondVideoBanner != null) {
        // The key goes out through d() before the nested serialize call writes the object's value
        // under it.
        jsonGenerator.d("tplSecondVideoBanner");
        COM_BAIDU_KC_NETWORK_SECONDVIDEOBANNER__JSONOBJECTMAPPER.serialize(object.tplSecondVideoBanner, jsonGenerator, true);
      }
      if (object.tplTashuoBanner != null) {
        jsonGenerator.d("tplTashuoBanner");
        COM_BAIDU_KC_NETWORK_TASHUOBANNER__JSONOBJECTMAPPER.serialize(object.tplTashuoBanner, jsonGenerator, true);
      }
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
    }
  }
}
