/*
 * Maps JSON objects to Identity instances and back under LoganSquare's JsonMapper contract. parse
 * walks one object's tokens and passes each field name to parseField, which fills the matching
 * field, while serialize writes the fields in a fixed order. The nested audit value and each
 * materials entry go through Audit and Material mappers that all instances share. Each entry point
 * first asks the static $ic interceptor, and a non-null result from it replaces the method's own
 * work.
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

public final class Identity$$JsonObjectMapper extends JsonMapper<Identity> {
  /**
   * Looked up once during class initialisation, together with the Material mapper below, and
   * shared by every instance of this mapper.
   */
  public static JsonMapper<Audit> COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER;
  public static JsonMapper<Material> COM_BAIDU_KC_NETWORK_MATERIAL__JSONOBJECTMAPPER;
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  static {
    // Hotfix runtime may take over the static initialisation
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeClinit(259336843,
          "Lcom/baidu/kc/network/Identity$$JsonObjectMapper;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // Bit 1 of the flags hands the rest of initialisation to invokePostClinit and leaves both
        // mapper fields unassigned here; in every other branch they are looked up directly.
        if ((result.flags & 1) != 0) {
          interceptable.invokePostClinit(259336843, "Lcom/baidu/kc/network/Identity$$JsonObjectMapper;");
        } else {
          COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Audit.class);
          COM_BAIDU_KC_NETWORK_MATERIAL__JSONOBJECTMAPPER = LoganSquare.mapperFor(Material.class);
        }
      } else {
        COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Audit.class);
        COM_BAIDU_KC_NETWORK_MATERIAL__JSONOBJECTMAPPER = LoganSquare.mapperFor(Material.class);
      }
    } else {
      COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Audit.class);
      COM_BAIDU_KC_NETWORK_MATERIAL__JSONOBJECTMAPPER = LoganSquare.mapperFor(Material.class);
    }
  }

  /**
   * Sets no fields itself; when flag bit 1 is set, the intercepted body runs with this instance as
   * thisArg instead.
   */
  public Identity$$JsonObjectMapper() {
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
  public Identity parse(JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, jsonParser);
      if (result != null) {
        return (Identity) result.objValue;
      }
    }
    // Built before the token check, so Identity's defaults (an empty materials list and a new
    // Audit) survive for fields the JSON leaves out; if the check below fails, this instance is
    // dropped and null is returned.
    Identity instance = new Identity();
    if (jsonParser.w() == null) {
      jsonParser.i0();
    }
    if (jsonParser.w() != JsonToken.START_OBJECT) {
      jsonParser.m0();
      return null;
    }
    // Each pass takes a name from v(), calls i0() before parseField and m0() after it, and stops
    // at END_OBJECT; {"_id":"a","identityType":3} makes two parseField calls.
    while (jsonParser.i0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.v();
      jsonParser.i0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.m0();
    }
    return instance;
  }

  /**
   * Keys match exactly and case-sensitively, and an unlisted name such as "extra" changes nothing.
   * getValueAsString with a null default turns a JSON null, object or array into null.
   */
  @Override
  public void parseField(Identity instance, String fieldName, JsonParser jsonParser) throws IOException {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLLL(1048578, this, instance, fieldName, jsonParser) != null) {
      return;
    }
    if ("_id".equals(fieldName)) {
      instance._id = jsonParser.getValueAsString((String) null);
    } else if ("_type".equals(fieldName)) {
      instance._type = jsonParser.getValueAsString((String) null);
    } else if ("audit".equals(fieldName)) {
      instance.audit = COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString((String) null);
    } else if ("identityType".equals(fieldName)) {
      instance.identityType = jsonParser.Y();
    } else if ("materials".equals(fieldName)) {
      // Any token other than START_ARRAY, such as VALUE_NULL, sets materials to null and replaces
      // the constructor's empty list.
      if (jsonParser.w() == JsonToken.START_ARRAY) {
        ArrayList<Material> collection1 = new ArrayList<Material>();
        for(;;) {
          JsonToken token = jsonParser.i0();
          if (token == JsonToken.END_ARRAY) {
            break;
          }
          collection1.add(COM_BAIDU_KC_NETWORK_MATERIAL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.materials = collection1;
      } else {
        instance.materials = null;
      }
    } else if ("upgradeTooltip".equals(fieldName)) {
      instance.upgradeTooltip = jsonParser.getValueAsString((String) null);
    }
  }

  /**
   * Null strings, a null audit and a null materials list are omitted, but identityType is always
   * written, so an Identity whose other fields are all null yields only identityType, even when it
   * is 0.
   */
  @Override
  public void serialize(Identity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    if (object.audit != null) {
      // The key goes out through d() first, and the Audit mapper always gets writeStartAndEnd as
      // true.
      jsonGenerator.d("audit");
      COM_BAIDU_KC_NETWORK_AUDIT__JSONOBJECTMAPPER.serialize(object.audit, jsonGenerator, true);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    jsonGenerator.writeNumberField("identityType", object.identityType);
    List<Material> list1 = object.materials;
    if (list1 != null) {
      jsonGenerator.d("materials");
      jsonGenerator.F();
      // Null entries are skipped, so [m1, null, m2] writes two entries.
      for (Material element1 : list1) {
        if (element1 != null) {
          COM_BAIDU_KC_NETWORK_MATERIAL__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.A();
    }
    if (object.upgradeTooltip != null) {
      jsonGenerator.writeStringField("upgradeTooltip", object.upgradeTooltip);
    }
    if (writeStartAndEnd) {
      jsonGenerator.C();
    }
  }
}
