/*
 * Reads and writes AuthCallbackV1 as a JSON object with two integer keys, checkTrueName and
 * result. parse enters the object and passes each key and its value to parseField, then skips any
 * nested value. If the input does not start with an object, parse returns null.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AuthCallbackV1$$JsonObjectMapper extends JsonMapper<AuthCallbackV1> {

	@Override
	public AuthCallbackV1 parse(JsonParser jCreator) throws IOException {
		AuthCallbackV1 instance = new AuthCallbackV1();
		if (jCreator.getCurrentToken() == null) {
			jCreator.nextToken();
		}
		if (jCreator.getCurrentToken() != JsonToken.START_OBJECT) {
			jCreator.skipChildren();
			return null;
		}
		while (jCreator.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jCreator.getCurrentName();
			jCreator.nextToken();
			parseField(instance, fieldName, jCreator);
			jCreator.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(AuthCallbackV1 instance, String fieldName, JsonParser jParser) throws IOException {
		if ("checkTrueName".equals(fieldName)) {
			// A missing key leaves 0, and getValueAsInt also gives 0 for a value it cannot
			// convert, such as an object or a non-numeric string.
			instance.checkTrueName = jParser.getValueAsInt();
		} else if ("result".equals(fieldName)) {
			instance.result = jParser.getValueAsInt();
		}
	}

	@Override
	public void serialize(AuthCallbackV1 object, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
		// With false, only the fields are written, into an object the caller has already opened.
		if (writeStartAndEnd) {
			jGen.writeStartObject();
		}
		jGen.writeNumberField("checkTrueName", object.checkTrueName);
		jGen.writeNumberField("result", object.result);
		if (writeStartAndEnd) {
			jGen.writeEndObject();
		}
	}
}
