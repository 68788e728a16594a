/*
 * Converts TashuoBanner to and from JSON, adding its own keys on top of those of its parent type
 * TaShuo. parseField matches each key against the seventeen fields declared here. Any other key
 * goes to the TaShuo mapper, so inherited fields are filled from the same object. serialize writes
 * this class's fields and then calls the parent mapper without an enclosing start and end, so the
 * parent's keys land inside the same object. Null strings are skipped, while isAddV, pv and vote
 * are written every time.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TashuoBanner$$JsonObjectMapper extends JsonMapper<TashuoBanner>{

	/**
	 * The mapper for the parent type TaShuo is looked up once when the class loads. parseField
	 * uses it for unmatched keys and serialize uses it for inherited fields.
	 */
	public static JsonMapper<TaShuo> parentObjectMapper = LoganSquare.mapperFor(TaShuo.class) ;

    @Override
    public TashuoBanner parse(JsonParser jsonParser) throws IOException {
      TashuoBanner instance = new TashuoBanner();
      if (jsonParser.w() == null) {
        jsonParser.i0();
      }
      if (jsonParser.w() != JsonToken.START_OBJECT) {
        jsonParser.m0();
        return null;
      }
      // Same loop shape as the other mappers: read the key with v(), call i0(), dispatch to
      // parseField, then call m0() for each field.
      while (jsonParser.i0() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.v();
        jsonParser.i0();
        parseField(instance, fieldName, jsonParser);
        jsonParser.m0();
      }
      return instance;
    }

    @Override
    public void parseField(TashuoBanner instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("_id".equals(fieldName)) {
        instance._id = jsonParser.c((String) null);
      } else if ("_type".equals(fieldName)) {
        instance._type = jsonParser.c((String) null);
      } else if ("authorId".equals(fieldName)) {
        instance.authorId = jsonParser.c((String) null);
      } else if ("authorName".equals(fieldName)) {
        instance.authorName = jsonParser.c((String) null);
      } else if ("authorPicSrc".equals(fieldName)) {
        instance.authorPicSrc = jsonParser.c((String) null);
      } else if ("bgColor".equals(fieldName)) {
        instance.bgColor = jsonParser.c((String) null);
      } else if ("desc".equals(fieldName)) {
        instance.desc = jsonParser.c((String) null);
      } else if ("entityType".equals(fieldName)) {
        instance.entityType = jsonParser.c((String) null);
      } else if ("isAddV".equals(fieldName)) {
        // isAddV is read through Y() into an int, while pv and vote use Z() and are stored in long
        // fields.
        instance.isAddV = jsonParser.Y();
      } else if ("picSrc".equals(fieldName)) {
        instance.picSrc = jsonParser.c((String) null);
      } else if ("picUrl".equals(fieldName)) {
        instance.picUrl = jsonParser.c((String) null);
      } else if ("pv".equals(fieldName)) {
        instance.pv = jsonParser.Z();
      } else if ("schema".equals(fieldName)) {
        instance.schema = jsonParser.c((String) null);
      } else if ("tashuoId".equals(fieldName)) {
        instance.tashuoId = jsonParser.c((String) null);
      } else if ("title".equals(fieldName)) {
        instance.title = jsonParser.c((String) null);
      } else if ("v".equals(fieldName)) {
        instance.v = jsonParser.c((String) null);
      } else if ("vote".equals(fieldName)) {
        instance.vote = jsonParser.Z();
      } else {
        // Keys not declared here, such as those of TaShuo, are handled by the parent mapper. How
        // that mapper treats a key it also lacks is up to it.
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
    }

    @Override
    public void serialize(TashuoBanner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      if (writeStartAndEnd) {
        // G() and C() bracket the output only when writeStartAndEnd is true. The parent call below
        // relies on this by passing false.
        jsonGenerator.G();
      }
      if (object._id != null) {
        jsonGenerator.a("_id", object._id);
      }
      if (object._type != null) {
        jsonGenerator.a("_type", object._type);
      }
      if (object.authorId != null) {
        jsonGenerator.a("authorId", object.authorId);
      }
      if (object.authorName != null) {
        jsonGenerator.a("authorName", object.authorName);
      }
      if (object.authorPicSrc != null) {
        jsonGenerator.a("authorPicSrc", object.authorPicSrc);
      }
      if (object.bgColor != null) {
        jsonGenerator.a("bgColor", object.bgColor);
      }
      if (object.desc != null) {
        jsonGenerator.a("desc", object.desc);
      }
      if (object.entityType != null) {
        jsonGenerator.a("entityType", object.entityType);
      }
      // Primitives have no null check, so an input without "isAddV" parses to 0 and is then
      // written out as "isAddV": 0.
      jsonGenerator.a("isAddV", object.isAddV);
      if (object.picSrc != null) {
        jsonGenerator.a("picSrc", object.picSrc);
      }
      if (object.picUrl != null) {
        jsonGenerator.a("picUrl", object.picUrl);
      }
      jsonGenerator.a("pv", object.pv);
      if (object.schema != null) {
        jsonGenerator.a("schema", object.schema);
      }
      if (object.tashuoId != null) {
        jsonGenerator.a("tashuoId", object.tashuoId);
      }
      if (object.title != null) {
        jsonGenerator.a("title", object.title);
      }
      if (object.v != null) {
        jsonGenerator.a("v", object.v);
      }
      jsonGenerator.a("vote", object.vote);
      // Passing false keeps the parent from bracketing its own output. The call must come before
      // C(), or the inherited keys would fall outside the object.
      parentObjectMapper.serialize(object, jsonGenerator, false);
      if (writeStartAndEnd) {
        jsonGenerator.C();
      }
    }

}
