/*
 * Maps AudioApplyV1 to and from JSON for LoganSquare. Four string fields are read and written
 * directly, and the nested session object goes through a SessionAudio mapper that the static block
 * looks up once. The parse method walks the object's keys and hands each one to parseField;
 * serialize writes the non-null fields under the same keys. Every entry point first offers the
 * call to the Titan interceptor in $ic, and runs its own body only when no interceptor is set or
 * the interceptor returns null.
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

public final class AudioApplyV1$$JsonObjectMapper extends JsonMapper {

  /**
   * Assigned only in the static block, and left unassigned when the interceptor reports flag bit 1
   * during class initialisation.
   */
  public static JsonMapper<SessionAudio> COM_BAIDU_KC_NETWORK_SESSIONAUDIO__JSONOBJECTMAPPER;
  // Titan hotfix interceptor hook
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // A Titan hotfix may take over class initialisation and skip the mapper lookup
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    // The mapper lookup is repeated in three branches: no interceptor, a null result, or a result
    // without flag bit 1.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-822498218,
          "Lcom/baidu/kc/network/AudioApplyV1$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // Bit 1 means the interceptor has taken over initialisation, so only the post-init hook
        // runs.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-822498218, "Lcom/baidu/kc/network/AudioApplyV1$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_SESSIONAUDIO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SessionAudio.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_SESSIONAUDIO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SessionAudio.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_SESSIONAUDIO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SessionAudio.class);
    }
  }

  /**
   * The interceptor may run the constructor body itself, with thisArg bound to this mapper.
   */
  public AudioApplyV1$$JsonObjectMapper() {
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
   * Casts and forwards to the typed overload, which makes its own interceptor check; an instance
   * of another type throws ClassCastException on the cast.
   */
  @Override
  public void parseField(Object instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048579, this, instance, fieldName, jsonParser) == null) {
      parseField((AudioApplyV1) instance, fieldName, jsonParser);
    }
  }

  /**
   * Same forwarding for serialize: the typed overload runs unless the interceptor handles this
   * untyped call.
   */
  @Override
  public void serialize(Object object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLZ(1048581, this, object, jsonGenerator, writeStartAndEnd) == null) {
      serialize((AudioApplyV1) object, jsonGenerator, writeStartAndEnd);
    }
  }

  @Override
  public AudioApplyV1 parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      // A non-null result replaces the parse entirely, and its objValue is returned.
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (AudioApplyV1) result.objValue;
      }
    }
    AudioApplyV1 instance = new AudioApplyV1();
    // If w() yields null, i0() is called once before the START_OBJECT check.
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    // Input that is not an object calls m0() and returns null, throwing away the instance created
    // above.
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Reads a key with v(), moves to its value with i0(), dispatches to parseField, then calls
    // m0(); the loop stops when i0() returns END_OBJECT.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  public void parseField(AudioApplyV1 instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
      return;
    }
    // Keys that match no branch store nothing. For example, {"key":"k1","size":3} sets key to "k1"
    // and leaves bucket, mediaId, session and uploadId null.
    if ("bucket".equals(fieldName)) {
      instance.bucket = jsonParser.c((String) null);
    } else if ("key".equals(fieldName)) {
      instance.key = jsonParser.c((String) null);
    } else if ("mediaId".equals(fieldName)) {
      instance.mediaId = jsonParser.c((String) null);
    } else if ("session".equals(fieldName)) {
      instance.session = COM_BAIDU_KC_NETWORK_SESSIONAUDIO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("uploadId".equals(fieldName)) {
      instance.uploadId = jsonParser.c((String) null);
    }
  }

  public void serialize(AudioApplyV1 object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jsonGenerator, writeStartAndEnd) != null) {
      return;
    }
    // G() and C() are called only when writeStartAndEnd is true, which lets a caller place these
    // fields inside an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.G();
    }

    // Null fields are skipped, so the output holds only the fields that are set.
    if (object.bucket != null) {
      jsonGenerator.a("bucket", object.bucket);
    }
    if (object.key != null) {
      jsonGenerator.a("key", object.key);
    }
    if (object.mediaId != null) {
      jsonGenerator.a("mediaId", object.mediaId);
    }
    if (object.session != null) {
      // The session object is written under its key with writeStartAndEnd true, so the nested
      // mapper brackets its own fields.
      jsonGenerator.d("session");
      COM_BAIDU_KC_NETWORK_SESSIONAUDIO__JSONOBJECTMAPPER.serialize(object.session, jsonGenerator, true);
    }
    if (object.uploadId != null) {
      jsonGenerator.a("uploadId", object.uploadId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }

}
