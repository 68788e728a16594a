/*
 * Sends a String request body unchanged as text/plain. CommonConverterFactory picks it for String
 * parameters before trying JSON.
 */
package com.baidu.kc.net.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * String Request Converter
 */
public final class StringRequestConverter implements Converter<String, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("text/plain");

    @Override
    public RequestBody convert(String value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, value);
    }
}
