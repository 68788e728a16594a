/*
 * Maps AuthIdentityChangeV1 to and from a JSON object carrying one integer key, result. parse
 * expects an opening brace and returns null for anything else, such as a JSON null. Inside the
 * object, keys other than result are passed over and their nested values skipped.
 */
package com.baidu.kc.network;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AuthIdentityChangeV1$$JsonObjectMapper extends JsonMapper<AuthIdentityChangeV1> {

	@Override
	public AuthIdentityChangeV1 parse(JsonParser jCreator) throws IOException {
		AuthIdentityChangeV1 instance = new AuthIdentityChangeV1();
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
	public void parseField(AuthIdentityChangeV1 instance, String fieldName, JsonParser jParser) throws IOException {
		if ("result".equals(fieldName)) {
			// An unconvertible value, for example the string "abc", gives 0, the same as a missing
			// key.
			instance.result = jParser.getValueAsInt();
		}
	}

	@Override
	public void serialize(AuthIdentityChangeV1 object, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jGen.writeStartObject();
		}
		// result is written even when it is 0, so the key is always present in the output.
		jGen.writeNumberField("result", object.result);
		if (writeStartAndEnd) {
			jGen.writeEndObject();
		}
	}
}
