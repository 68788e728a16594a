/*
 * Serializes a request object to a UTF-8 JSON body with LoganSquare. Parameterized types other
 * than List and Map take the generic-aware path.
 */
package com.baidu.kc.net.converter;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * LoganSquare Request Body Converter
 * <p>
 * Converts to RequestBody requestBody
 */
public final class LoganSquareRequestBodyConverter implements Converter<Object, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public Type type;

    public LoganSquareRequestBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();

            // A generic type such as a wrapper of T needs its full type to serialize. List and
            // Map, like plain classes, fall through to the untyped call below.
            if (rawType != List.class && rawType != Map.class) {
                return RequestBody.create(MEDIA_TYPE,
                        LoganSquare.serialize(value, ConverterUtils.parameterizedTypeOf(type)));
            }
        }

        return RequestBody.create(MEDIA_TYPE, LoganSquare.serialize(value));
    }
}
