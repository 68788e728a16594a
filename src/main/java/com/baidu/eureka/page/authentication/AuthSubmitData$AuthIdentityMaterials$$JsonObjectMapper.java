/*
 * Converts AuthSubmitData.AuthIdentityMaterials to and from JSON for LoganSquare over Jackson's
 * streaming parser and generator. The three picture fields (backPic, frontPic, handheldPic) share
 * one AuthPics mapper kept in a static field, while cardCode, firstName and lastName are read and
 * written directly as strings. parse creates the instance and feeds each key to parseField, and
 * serialize writes each non-null field. Each method first checks the Titan interceptor in $ic and
 * skips its own body when that interceptor returns a non-null result. The static initializer must
 * fill the mapper before any picture field is parsed or written.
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

public final class AuthSubmitData$AuthIdentityMaterials$$JsonObjectMapper extends JsonMapper {
  /**
   * One AuthPics mapper, reused for all three picture fields. The static initializer fills it
   * unless the class-init interceptor returns flag bit 1, which leaves it null.
   */
  public static JsonMapper<AuthSubmitData.AuthPics> COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER;
  // Titan runtime interceptor; when set, calls may be redirected to it.
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // The class-init interceptor can set $ic and, with flag bit 1, replace the mapper lookup with
    // invokePostClinit. Every other path performs the lookup.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-352678456,
          "Lcom/baidu/eureka/page/authentication/AuthSubmitData$AuthIdentityMaterials$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-352678456,
              "Lcom/baidu/eureka/page/authentication/AuthSubmitData$AuthIdentityMaterials$$JsonObjectMapper;");
        } else {
          COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthPics.class);
        }
      } else {
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthPics.class);
      }
    } else {
      COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthSubmitData.AuthPics.class);
    }
  }

  /**
   * super() runs first. If invokeUnInit reports flag bit 1, invokeInitBody receives this instance
   * and the constructor returns early.
   */
  public AuthSubmitData$AuthIdentityMaterials$$JsonObjectMapper() {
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
   * Casts to AuthIdentityMaterials and forwards to the typed overload, so a wrong argument type
   * throws ClassCastException.
   */
  @Override
  public void parseField(Object object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, object, fieldName, jsonParser) == null) {
      parseField((AuthSubmitData.AuthIdentityMaterials) object, fieldName, jsonParser);
      return;
    }
  }

  /**
   * Same cast-and-forward pattern, leading to the typed serialize below.
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((AuthSubmitData.AuthIdentityMaterials) object, jsonGenerator, writeStartAndEnd);
      return;
    }
  }

  /**
   * Non-object input yields null, so a parent holding "identityMaterials": null ends up with a
   * null field. The constructor here sets no defaults, so every key missing from the JSON leaves
   * its field null.
   */
  @Override
  public AuthSubmitData.AuthIdentityMaterials parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (AuthSubmitData.AuthIdentityMaterials) result.objValue;
      }
    }
    AuthSubmitData.AuthIdentityMaterials instance = new AuthSubmitData.AuthIdentityMaterials();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Same key loop as the parent mapper: name from v(), then i0(), parseField, and m0() for each
    // key, until END_OBJECT.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  /**
   * Keys are written in a fixed order (backPic, cardCode, firstName, frontPic, handheldPic,
   * lastName), and each is skipped when null. For example, an instance with only firstName set
   * writes just that one key, wrapped by G() and C() when writeStartAndEnd is true.
   */
  public void serialize(AuthSubmitData.AuthIdentityMaterials object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) == null) {
      if (writeStartAndEnd) {
        jsonGenerator.G();
      }

      if (object.backPic != null) {
        jsonGenerator.d("backPic");
        // The nested picture object is written with writeStartAndEnd true, after d() has emitted
        // its key.
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.serialize(object.backPic, jsonGenerator, true);
      }
      if (object.cardCode != null) {
        // String fields need one a(name, value) call, while picture fields need d(name) followed
        // by the nested mapper.
        jsonGenerator.a("cardCode", object.cardCode);
      }
      if (object.firstName != null) {
        jsonGenerator.a("firstName", object.firstName);
      }

      if (object.frontPic != null) {
        jsonGenerator.d("frontPic");
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.serialize(object.frontPic, jsonGenerator, true);
      }

      if (object.handheldPic != null) {
        jsonGenerator.d("handheldPic");
        COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.serialize(object.handheldPic, jsonGenerator, true);
      }
      if (object.lastName != null) {
        jsonGenerator.a("lastName", object.lastName);
      }
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
      return;
    }
  }

  /**
   * Six names are recognised, matched case-sensitively with equals, and any other key is ignored.
   * A key seen twice keeps its last value, because each match assigns the field directly.
   */
  public void parseField(AuthSubmitData.AuthIdentityMaterials object, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048578, this, object, fieldName, jsonParser) == null) {
      if ("backPic".equals(fieldName)) {
        // A non-object value such as null leaves backPic null, since the nested parse returns null
        // for it. The same holds for frontPic and handheldPic.
        object.backPic = COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.parse(jsonParser);
      } else if ("cardCode".equals(fieldName)) {
        object.cardCode = jsonParser.c((String) null);
      } else if ("firstName".equals(fieldName)) {
        object.firstName = jsonParser.c((String) null);
      } else if ("frontPic".equals(fieldName)) {
        object.frontPic = COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.parse(jsonParser);
      } else if ("handheldPic".equals(fieldName)) {
        object.handheldPic = COM_BAIDU_EUREKA_PAGE_AUTHENTICATION_AUTHSUBMITDATA_AUTHPICS__JSONOBJECTMAPPER.parse(jsonParser);
      } else if ("lastName".equals(fieldName)) {
        object.lastName = jsonParser.c((String) null);
      }
      return;
    }
  }
}
