/*
 * Converts between JSON and ContentTagListV1 for LoganSquare and hands each tagList element to a
 * shared ContentTagV1 mapper. The static initializer sets that mapper once per class load unless a
 * Titan patch takes over initialization. parse loops over one JSON object and passes each key to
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

public final class ContentTagListV1$$JsonObjectMapper extends JsonMapper<ContentTagListV1> {
  /**
   * Used by both parseField and serialize for tagList elements; if it stayed null, reading or
   * writing a non-empty tagList would throw NullPointerException.
   */
  public static JsonMapper<ContentTagV1> COM_BAIDU_KC_NETWORK_CONTENTTAGV1__JSONOBJECTMAPPER;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // Titan hotfix hook: a patch may take over the static initializer
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(-1533602737, "Lcom/baidu/kc/network/ContentTagListV1$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // When bit 1 of the result flags is set, the patch's post-initialization runs instead and
        // this code leaves the ContentTagV1 mapper unassigned; every other path fetches it through
        // LoganSquare.mapperFor.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(-1533602737, "Lcom/baidu/kc/network/ContentTagListV1$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_CONTENTTAGV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContentTagV1.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_CONTENTTAGV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContentTagV1.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_CONTENTTAGV1__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContentTagV1.class);
    }
  }

  public ContentTagListV1$$JsonObjectMapper() {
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
  public ContentTagListV1 parse(JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jp);
      if (result != null) {
        return (ContentTagListV1) result.objValue;
      }
    }
    ContentTagListV1 object = new ContentTagListV1();
    if (jp.w() == null) {
      jp.i0();
    }
    // If this START_OBJECT check fails, parse calls jp.m0() and returns null instead of an empty
    // ContentTagListV1.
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
  public void parseField(ContentTagListV1 object, String fieldName, JsonParser jp) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, object, fieldName, jp) != null) {
      return;
    }
    // Keys are matched exactly and case-sensitively; an unmatched key leaves the object untouched.
    if ("_id".equals(fieldName)) {
      object._id = jp.c((String) null);
    } else if ("_type".equals(fieldName)) {
      object._type = jp.c((String) null);
    } else if ("selectedTagName".equals(fieldName)) {
      object.selectedTagName = jp.c((String) null);
    } else if ("tagList".equals(fieldName)) {
      // Anything other than START_ARRAY sets tagList to null and replaces the constructor's empty
      // list; if the tagList key is missing, that empty list stays.
      if (jp.w() == JsonToken.START_ARRAY) {
        ArrayList<ContentTagV1> list = new ArrayList<ContentTagV1>();
        // Each jp.i0() result that is not END_ARRAY starts one element, which the ContentTagV1
        // mapper parses and the list appends in order.
        while (jp.i0() != JsonToken.END_ARRAY) {
          list.add(COM_BAIDU_KC_NETWORK_CONTENTTAGV1__JSONOBJECTMAPPER.parse(jp));
        }
        object.tagList = list;
      } else {
        object.tagList = null;
      }
    }
  }

  @Override
  public void serialize(ContentTagListV1 object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLZ(1048580, this, object, jgen, writeStartAndEnd) != null) {
      return;
    }
    if (writeStartAndEnd) {
      jgen.G();
    }

    // Null strings are left out entirely instead of being passed to jgen.a, so a null field and a
    // missing key look the same on output.
    if (object._id != null) {
      jgen.a("_id", object._id);
    }
    if (object._type != null) {
      jgen.a("_type", object._type);
    }
    if (object.selectedTagName != null) {
      jgen.a("selectedTagName", object.selectedTagName);
    }

    List<ContentTagV1> lslist = object.tagList;
    // A null tagList produces no tagList key; otherwise null entries are dropped, so [a, null, b]
    // yields two serialized elements.
    if (lslist != null) {
      jgen.d("tagList");
      jgen.F();
      for (ContentTagV1 lslistItem : lslist) {
        if (lslistItem != null) {
          COM_BAIDU_KC_NETWORK_CONTENTTAGV1__JSONOBJECTMAPPER.serialize(lslistItem, jgen, true);
        }
      }
      jgen.A();
    }

    if (writeStartAndEnd) {
      jgen.C();
    }
  }
}
