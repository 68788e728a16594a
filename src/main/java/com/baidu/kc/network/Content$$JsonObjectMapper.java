/*
 * Converts between JSON and Content for LoganSquare and hands each pics element to a shared
 * Contentpics mapper. The static initializer sets that mapper once per class load unless a Titan
 * patch takes over initialization. parse loops over one JSON object and passes each key to
 * parseField. serialize writes the fields back, skipping null strings and null list entries. The
 * constructor and each instance method first ask the static interceptor $ic, and a non-null result
 * replaces the normal body.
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

public final class Content$$JsonObjectMapper extends JsonMapper<Content> {
  /**
   * Used by both parseField and serialize for pics elements; if it stayed null, reading or writing
   * a non-empty pics array would throw NullPointerException.
   */
  public static JsonMapper<Contentpics> COM_BAIDU_KC_NETWORK_CONTENTPICS__JSONOBJECTMAPPER;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // Titan hotfix hook: a patch may take over the static initializer
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-696791420, "Lcom/baidu/kc/network/Content$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // When bit 1 of the result flags is set, the patch's post-initialization runs instead and
        // this code leaves the Contentpics mapper unassigned; every other path fetches it through
        // LoganSquare.mapperFor.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-696791420, "Lcom/baidu/kc/network/Content$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_CONTENTPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contentpics.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_CONTENTPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contentpics.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_CONTENTPICS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Contentpics.class);
    }
  }

  public Content$$JsonObjectMapper() {
    // Titan hotfix hook: a patch may replace the constructor body
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int superFlag = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  @Override
  public Content parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (Content) result.objValue;
      }
    }
    Content object = new Content();
    if (jp.w() == null) {
      jp.i0();
    }
    // If this START_OBJECT check fails, parse calls jp.m0() and returns null instead of an empty
    // Content.
    if (jp.w() != JsonToken.START_OBJECT) {
      jp.m0();
      return null;
    }
    while (jp.i0() != JsonToken.END_OBJECT) {
      String fieldName = jp.v();
      jp.i0();
      parseField(object, fieldName, jp);
      jp.m0();
    }
    return object;
  }

  @Override
  public void parseField(Content object, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, object, fieldName, jp) != null) {
      return;
    }
    // Keys are matched exactly and case-sensitively; an unmatched key leaves the object untouched.
    if ("_id".equals(fieldName)) {
      object._id = jp.c((String) null);
    } else if ("_type".equals(fieldName)) {
      object._type = jp.c((String) null);
    } else if ("more".equals(fieldName)) {
      object.more = jp.Z();
    } else if ("pics".equals(fieldName)) {
      // Anything other than START_ARRAY sets pics to null and replaces the empty list the
      // constructor made; if the pics key is missing, that empty list stays.
      if (jp.w() == JsonToken.START_ARRAY) {
        ArrayList<Contentpics> list = new ArrayList<Contentpics>();
        // Each jp.i0() result that is not END_ARRAY starts one element, which the Contentpics
        // mapper parses and the list appends in order.
        while (jp.i0() != JsonToken.END_ARRAY) {
          list.add(COM_BAIDU_KC_NETWORK_CONTENTPICS__JSONOBJECTMAPPER.parse(jp));
        }
        object.pics = list;
      } else {
        object.pics = null;
      }
    } else if ("summary".equals(fieldName)) {
      object.summary = jp.c((String) null);
    } else if ("text".equals(fieldName)) {
      object.text = jp.c((String) null);
    }
  }

  @Override
  public void serialize(Content object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) != null) {
      return;
    }
    if (writeStartAndEnd) {
      jgen.G();
    }

    if (object._id != null) {
      jgen.a("_id", object._id);
    }
    if (object._type != null) {
      jgen.a("_type", object._type);
    }
    // more is a primitive long, so it has no null check and is passed on even when 0.
    jgen.a("more", object.more);

    List<Contentpics> lslist = object.pics;
    // A null pics list produces no pics key at all, while an empty list still reaches jgen.d and
    // jgen.F.
    if (lslist != null) {
      jgen.d("pics");
      jgen.F();
      for (Contentpics lslistItem : lslist) {
        // Null entries are dropped, so a list [a, null, b] yields only two serialized elements.
        if (lslistItem != null) {
          COM_BAIDU_KC_NETWORK_CONTENTPICS__JSONOBJECTMAPPER.serialize(lslistItem, jgen, true);
        }
      }
      jgen.A();
    }

    if (object.summary != null) {
      jgen.a("summary", object.summary);
    }
    if (object.text != null) {
      jgen.a("text", object.text);
    }

    if (writeStartAndEnd) {
      jgen.C();
    }
  }
}
