/*
 * Maps ArticleGraphicV1 to and from JSON for LoganSquare. Each nested lesson object is handed to
 * the mapper for its type, which the static block looks up once when the class loads. The parse
 * method walks the object's keys and passes each one to parseField, which fills the matching field
 * and ignores any other key. The serialize method writes the three string fields, then each
 * non-null nested object under the same key that parseField reads. Every entry point first offers
 * the call to the Titan interceptor in $ic, and runs its own body only when no interceptor is set
 * or the interceptor returns null.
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

public final class ArticleGraphicV1$$JsonObjectMapper extends JsonMapper {

  /**
   * Shared by parseField and serialize; these six mapper fields are assigned only in the static
   * block, and not at all when the interceptor sets flag bit 1 there.
   */
  public static JsonMapper<LessonPdfV1> COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER;
  public static JsonMapper<LessonHtmlV1> COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER;
  public static JsonMapper<LessonArticleV1> COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER;
  public static JsonMapper<LessonSecondV1> COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER;
  public static JsonMapper<LessonAudioV1> COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER;
  public static JsonMapper<LessonGraphicV1> COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER;
  // Titan hotfix interceptor hook
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // A Titan hotfix may take over class initialisation and skip the mapper lookups
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    // The labelled block lets the interceptor path jump past all six mapper lookups with a single
    // break.
    clinit: {
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeClinit(1594617276,
            "Lcom/baidu/kc/network/ArticleGraphicV1$$JsonObjectMapper;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          // When bit 1 of the flags is set, the interceptor has taken over initialisation, so only
          // the post-init hook runs and none of the six mapper fields is assigned here.
          if ((result.flags & 1) != 0) {
            interceptable.invokePostClinit(1594617276,
                "Lcom/baidu/kc/network/ArticleGraphicV1$$JsonObjectMapper;");
            break clinit;
          }
        }
      }
      COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonPdfV1.class);
      COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonHtmlV1.class);
      COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonArticleV1.class);
      COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonSecondV1.class);
      COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonAudioV1.class);
      COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(LessonGraphicV1.class);
    }
  }

  /**
   * The interceptor may run the constructor body itself, with thisArg bound to the new mapper;
   * otherwise nothing beyond the superclass constructor runs.
   */
  public ArticleGraphicV1$$JsonObjectMapper() {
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
   * Untyped entry point from JsonMapper. It casts and forwards to the typed overload, which makes
   * its own separate interceptor check, so an instance of another type throws ClassCastException
   * here.
   */
  @Override
  public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) == null) {
      parseField((ArticleGraphicV1) instance, fieldName, jsonParser);
    }
  }

  /**
   * Same forwarding pattern for serialize: it casts and calls the typed overload unless the
   * interceptor handles the untyped call.
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((ArticleGraphicV1) object, jsonGenerator, writeStartAndEnd);
    }
  }

  @Override
  public ArticleGraphicV1 parse(JsonParser jsonParser) throws IOException {
    // A non-null InterceptResult replaces the whole parse, and its objValue is returned as the
    // result.
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (ArticleGraphicV1) result.objValue;
      }
    }
    // The instance is created before the token check, so it is thrown away when the input is not
    // an object.
    ArticleGraphicV1 instance = new ArticleGraphicV1();
    // If w() yields null, i0() is called once so that the START_OBJECT check below has a token to
    // test.
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Anything other than START_OBJECT calls m0() and yields null, rather than an empty
    // ArticleGraphicV1.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pass takes a key with v(), calls i0() to move onto its value, lets parseField consume
    // that value, then calls m0(). The loop ends when i0() returns END_OBJECT, so an empty object
    // {} gives an instance with every field null.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  public void parseField(ArticleGraphicV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    // The test is inverted compared with the untyped overloads: here a non-null result means the
    // interceptor has already handled the field.
    if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
      return;
    }
    // Keys must match exactly, case included; a key such as "Id" or "extra" matches no branch, so
    // nothing is stored and its value is left to the caller's m0() call.
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.c((String) null);
    } else if ("_subType".equals(fieldName)) {
      instance._subType = jsonParser.c((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.c((String) null);
    } else if ("tplLessonArticleV1".equals(fieldName)) {
      // Nested values go through the shared mapper for their type. Each branch simply assigns, so
      // a key seen twice keeps only the last parsed value.
      instance.tplLessonArticleV1 = COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonAudioV1".equals(fieldName)) {
      instance.tplLessonAudioV1 = COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonGraphicV1".equals(fieldName)) {
      instance.tplLessonGraphicV1 = COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonHtmlV1".equals(fieldName)) {
      instance.tplLessonHtmlV1 = COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonPdfV1".equals(fieldName)) {
      instance.tplLessonPdfV1 = COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tplLessonSecondV1".equals(fieldName)) {
      instance.tplLessonSecondV1 = COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(ArticleGraphicV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
      return;
    }
    // With writeStartAndEnd false, G() and C() are skipped and only the per-field calls are made,
    // so the caller supplies the enclosing brackets.
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }

    // Null fields are left out of the output. For example, an object with only _id "a1" and
    // tplLessonPdfV1 set emits the _id pair, then d("tplLessonPdfV1") and the nested PDF fields.
    if (object._id != null) {
      jsonGenerator.a("_id", object._id);
    }
    if (object._subType != null) {
      jsonGenerator.a("_subType", object._subType);
    }
    if (object._type != null) {
      jsonGenerator.a("_type", object._type);
    }
    // Each nested object is written after its key with writeStartAndEnd true, so the nested mapper
    // brackets its own fields.
    if (object.tplLessonArticleV1 != null) {
      jsonGenerator.d("tplLessonArticleV1");
      COM_BAIDU_KC_NETWORK_LESSONARTICLEV1__JSONOBJECTMAPPER.serialize(object.tplLessonArticleV1, jsonGenerator, true);
    }
    if (object.tplLessonAudioV1 != null) {
      jsonGenerator.d("tplLessonAudioV1");
      COM_BAIDU_KC_NETWORK_LESSONAUDIOV1__JSONOBJECTMAPPER.serialize(object.tplLessonAudioV1, jsonGenerator, true);
    }
    if (object.tplLessonGraphicV1 != null) {
      jsonGenerator.d("tplLessonGraphicV1");
      COM_BAIDU_KC_NETWORK_LESSONGRAPHICV1__JSONOBJECTMAPPER.serialize(object.tplLessonGraphicV1, jsonGenerator, true);
    }
    if (object.tplLessonHtmlV1 != null) {
      jsonGenerator.d("tplLessonHtmlV1");
      COM_BAIDU_KC_NETWORK_LESSONHTMLV1__JSONOBJECTMAPPER.serialize(object.tplLessonHtmlV1, jsonGenerator, true);
    }
    if (object.tplLessonPdfV1 != null) {
      jsonGenerator.d("tplLessonPdfV1");
      COM_BAIDU_KC_NETWORK_LESSONPDFV1__JSONOBJECTMAPPER.serialize(object.tplLessonPdfV1, jsonGenerator, true);
    }
    if (object.tplLessonSecondV1 != null) {
      jsonGenerator.d("tplLessonSecondV1");
      COM_BAIDU_KC_NETWORK_LESSONSECONDV1__JSONOBJECTMAPPER.serialize(object.tplLessonSecondV1, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }

}
