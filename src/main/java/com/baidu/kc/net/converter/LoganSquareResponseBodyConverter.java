/*
 * Parses a JSON response body with LoganSquare into the declared return type and closes the body
 * in every case. On a parse failure it logs the exception and tries to log the raw body text, then
 * returns null instead of throwing.
 */
package com.baidu.kc.net.converter;

import com.bluelinelabs.logansquare.ConverterUtils;
import com.bluelinelabs.logansquare.LoganSquare;

import app.log.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Response Body Converter
 * <p>
 * Converts data returned from a network into a corresponding object
 * <p>
 * Converts to ResponseBody responseBody
 */
public final class LoganSquareResponseBodyConverter implements Converter<ResponseBody, Object> {
    public static final String TAG = "LoganSquareResponseBodyConverter";

    public Type type;

    public LoganSquareResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public Object convert(ResponseBody responseBody) throws IOException {
        try {
            InputStream is = responseBody.byteStream();
            if (type instanceof Class) {
                return LoganSquare.parse(is, (Class) type);
            }
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                Type[] typeArguments = parameterizedType.getActualTypeArguments();
                // For a List, only the first type argument is used. For a Map, the second argument
                // (the value type) is used and the key type is not read.
                Type typeArgument = typeArguments[0];
                Type returnType = parameterizedType.getRawType();

                if (returnType == Map.class) {
                    return LoganSquare.parseMap(is, (Class) typeArguments[1]);
                } else if (returnType == List.class) {
                    return LoganSquare.parseList(is, (Class) typeArgument);
                }
                // Other generic types, for example a wrapper around a list of users, are parsed
                // with their full parameterized type.
                return LoganSquare.parse(is, ConverterUtils.parameterizedTypeOf(type));
            }
        } catch (Exception e) {
            AppLogger.debug(TAG, "LoganSquareResponseBodyConverter.convert()", e);

            try {
                // The parser may already have consumed the stream, so this can log partial text or
                // throw, hence the inner catch.
                AppLogger.debug(TAG, "Response value:%s", responseBody.string());
            } catch (Exception ex) {
                AppLogger.debug(TAG, "Failed to get value.string()", ex);
            }
        } finally {
            responseBody.close();
        }
        // Reached when the type is neither a Class nor a ParameterizedType, or after a logged
        // failure.
        return null;
    }
}
