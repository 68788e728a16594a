/*
 * Converts Audit objects to and from JSON as a LoganSquare mapper over Jackson's streaming API.
 * parse checks for an opening brace, then for each key moves to its value and lets parseField set
 * the matching public field, ignoring unknown keys. Elements of the reason array go through the
 * shared Reason mapper in both directions. serialize writes keys in a fixed order, skipping null
 * strings and a null list but always writing both ints.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Audit$$JsonObjectMapper extends JsonMapper<Audit> {
	public static final JsonMapper<Reason> COM_BAIDU_KC_NETWORK_REASON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Reason.class);

	@Override
	public Audit parse(JsonParser jCreator) throws IOException {
		Audit instance = new Audit();
		// Moves a fresh parser onto its first token; a parser already on a value is left in place.
		if (jCreator.getCurrentToken() == null) {
			jCreator.nextToken();
		}
		// A JSON null or an array at the start yields null, and an array is skipped whole.
		if (jCreator.getCurrentToken() != JsonToken.START_OBJECT) {
			jCreator.skipChildren();
			return null;
		}
		while (jCreator.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jCreator.getCurrentName();
			jCreator.nextToken();
			parseField(instance, fieldName, jCreator);
			// Skips any object or array value that parseField left unread, such as one under an
			// unknown key.
			jCreator.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Audit instance, String fieldName, JsonParser jParser) throws IOException {
		if ("_id".equals(fieldName)) {
			instance._id = jParser.getValueAsString((String) null);
		} else if ("_type".equals(fieldName)) {
			instance._type = jParser.getValueAsString((String) null);
		} else if ("authStatus".equals(fieldName)) {
			instance.authStatus = jParser.getValueAsInt();
		} else if ("comment".equals(fieldName)) {
			instance.comment = jParser.getValueAsString((String) null);
		} else if ("desc".equals(fieldName)) {
			instance.desc = jParser.getValueAsString((String) null);
		} else if ("reason".equals(fieldName)) {
			// A value that is not an array, such as null, sets reason to null, while an absent key
			// keeps the constructor's empty list.
			if (jParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Reason> collection1 = new ArrayList<Reason>();
				while (jParser.nextToken() != JsonToken.END_ARRAY) {
					collection1.add(COM_BAIDU_KC_NETWORK_REASON__JSONOBJECTMAPPER.parse(jParser));
				}
				instance.reason = collection1;
			} else {
				instance.reason = null;
			}
		} else if ("title".equals(fieldName)) {
			instance.title = jParser.getValueAsString((String) null);
		} else if ("userArea".equals(fieldName)) {
			instance.userArea = jParser.getValueAsInt();
		}
	}

	@Override
	public void serialize(Audit object, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jGen.writeStartObject();
		}
		if (object._id != null) {
			jGen.writeStringField("_id", object._id);
		}
		if (object._type != null) {
			jGen.writeStringField("_type", object._type);
		}
		jGen.writeNumberField("authStatus", object.authStatus);
		if (object.comment != null) {
			jGen.writeStringField("comment", object.comment);
		}
		if (object.desc != null) {
			jGen.writeStringField("desc", object.desc);
		}

		// An empty list still writes "reason":[], while null leaves the key out; null elements are
		// dropped from the array.
		List<Reason> lcobjectreason = object.reason;
		if (lcobjectreason != null) {
			jGen.writeFieldName("reason");
			jGen.writeStartArray();
			for (Reason element : lcobjectreason) {
				if (element != null) {
					COM_BAIDU_KC_NETWORK_REASON__JSONOBJECTMAPPER.serialize(element, jGen, true);
				}
			}
			jGen.writeEndArray();
		}
		if (object.title != null) {
			jGen.writeStringField("title", object.title);
		}
		jGen.writeNumberField("userArea", object.userArea);
		if (writeStartAndEnd) {
			jGen.writeEndObject();
		}
	}
}
