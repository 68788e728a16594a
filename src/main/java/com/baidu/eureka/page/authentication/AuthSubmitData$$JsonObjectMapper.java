/*
 * Converts AuthSubmitData to and from JSON for LoganSquare, working on Jackson's streaming parser
 * and generator. parse builds a new AuthSubmitData and loops over the object's keys, handing each
 * one to parseField. parseField fills identityMaterials and pics by delegating to the two
 * nested-type mappers held in static fields, and serialize writes the same two keys through those
 * mappers. Each method first checks the Titan interceptor in $ic, and a non-null result from it
 * replaces the method's own body. The static initializer fills the mapper fields, so it must have
 * run before any parse or serialize call.
 */
package com.baidu.eureka.page.authentication;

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

public final class AuthSubmitData$$JsonObjectMapper extends JsonMapper {
  /**
   * Mapper for the identityMaterials object, fetched once from LoganSquare in the static
   * initializer. It stays null when the class-init interceptor returns a result with flag bit 1
   * set, because only invokePostClinit runs in that case.
   */
  public static JsonMapper<AuthSubmitData.AuthIdentityMaterials> COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHIDENTITYMATERIALS__JSONOBJECTMAPPER;
  /**
   * Mapper for each element of the pics list, filled under the same conditions as the field above.
   */
  public static JsonMapper<AuthSubmitData.AuthPics> COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER;
  // Titan runtime interceptor; when set, calls may be redirected to it.
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // A registered class-init interceptor can install $ic and can claim the whole initializer.
    // With bit 1 of its flags set, the LoganSquare lookups are skipped and invokePostClinit is
    // called instead.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(1874667210,
          "Lcom/baidu/eureka/page/authentication/AuthSubmitData$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(1874667210,
              "Lcom/baidu/eureka/page/authentication/AuthSubmitData$$JsonObjectMapper;");
        } else {
          COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHIDENTITYMATERIALS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthIdentityMaterials.class);
          COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthPics.class);
        }
      } else {
        // The interceptor gave no result, or none is registered (below), so the plain lookups run.
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHIDENTITYMATERIALS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthIdentityMaterials.class);
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthPics.class);
      }
    } else {
      COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHIDENTITYMATERIALS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthIdentityMaterials.class);
      COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthPics.class);
    }
  }

  /**
   * super() runs first, so the base mapper is built even when the interceptor then takes over the
   * body through invokeInitBody with this instance.
   */
  public AuthSubmitData$$JsonObjectMapper() {
    super();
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

  /**
   * Untyped override of the JsonMapper method: casts to AuthSubmitData and forwards to the typed
   * overload, so any other argument type throws ClassCastException.
   */
  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((AuthSubmitData) object, fieldName, jsonParser);
      return;
    }
  }

  /**
   * Same cast-and-forward pattern as the untyped parseField, ending in the typed serialize below.
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((AuthSubmitData) object, jsonGenerator, writeStartAndEnd);
      return;
    }
  }

  /**
   * Returns null rather than an empty instance when the input is not an object, for example a JSON
   * null or an array; m0() is called before returning.
   */
  @Override
  public AuthSubmitData parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (AuthSubmitData) result.objValue;
      }
    }
    // The AuthSubmitData constructor starts pics as an empty list, so input {} parses to an
    // instance with an empty pics list and a null identityMaterials.
    AuthSubmitData instance = new AuthSubmitData();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each round takes the key name from v(), calls i0() once more, hands off to parseField, then
    // calls m0(). Keys that parseField does not recognise leave the instance unchanged, and m0()
    // still runs for them.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  /**
   * Writes only non-null fields: a null identityMaterials or a null pics list produces no key,
   * while an empty list writes "pics" with an empty array. With writeStartAndEnd false, G() and
   * C() are skipped. The object must be non-null, since its fields are read directly.
   */
  public void serialize(AuthSubmitData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }

      if (object.identityMaterials != null) {
        jsonGenerator.d("identityMaterials");
        // Nested mappers are always called with writeStartAndEnd true, so they emit their own G()
        // and C() around their fields.
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHIDENTITYMATERIALS__JSONOBJECTMAPPER.serialize(object.identityMaterials, jsonGenerator, true);
      }

      List<AuthSubmitData.AuthPics> lslist = object.pics;
      if (lslist != null) {
        jsonGenerator.d("pics");
        jsonGenerator.F();
        for (AuthSubmitData.AuthPics lslistElement : lslist) {
          // Null elements are dropped rather than written, so a list [a, null, b] serializes with
          // two entries and parses back as a two-element list.
          if (lslistElement != null) {
            COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.serialize(lslistElement, jsonGenerator, true);
          }
        }
        jsonGenerator.A();
      }
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
      return;
    }
  }

  /**
   * Only identityMaterials and pics are recognised. Other names fall through and change nothing,
   * and a repeated key overwrites the earlier value.
   */
  public void parseField(AuthSubmitData object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, object, fieldName, jsonParser) == null) {
      if ("identityMaterials".equals(fieldName)) {
        object.identityMaterials = COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHIDENTITYMATERIALS__JSONOBJECTMAPPER.parse(jsonParser);
      } else if ("pics".equals(fieldName)) {
        // A non-array value such as JSON null sets pics to null, replacing the empty list from the
        // constructor. Array elements are parsed one per i0() round until END_ARRAY. An element
        // that is not an object comes back from the nested parse as null and is still added to the
        // list.
        if (jsonParser.w() == JsonToken.START_ARRAY) {
          ArrayList<AuthSubmitData.AuthPics> collection = new ArrayList<AuthSubmitData.AuthPics>();
          while (jsonParser.i0() != JsonToken.END_ARRAY) {
            collection.add(COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.parse(jsonParser));
          }
          object.pics = collection;
        } else {
          object.pics = null;
        }
      }
      return;
    }
  }
}
