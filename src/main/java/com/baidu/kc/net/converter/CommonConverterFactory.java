/*
 * Chooses Retrofit converters. Request bodies of type String go out as plain text, and other
 * LoganSquare-supported types are serialized to JSON. Responses use either a converter class named
 * by a ResponseConverter annotation or the LoganSquare JSON parser. Returning null lets Retrofit
 * try the next registered factory.
 */
package com.baidu.kc.net.converter;

import com.bluelinelabs.logansquare.ConverterUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Picks request and response converters for Retrofit
 */
public class CommonConverterFactory extends Converter.Factory {
    public CommonConverterFactory() {
        super();
    }

    public static CommonConverterFactory create() {
        return new CommonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // String is tested before the LoganSquare check, so a String parameter always gets the
        // plain-text converter.
        if (String.class.equals(type)) {
            return new StringRequestConverter();
        }
        if (ConverterUtils.isSupported(type)) {
            return new LoganSquareRequestBodyConverter(type);
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The first ResponseConverter annotation that instantiates wins, and its class needs a
        // public no-argument constructor. If instantiation fails, the stack trace is printed and
        // the loop moves on, ending in the LoganSquare fallback.
        for (Annotation annotation : annotations) {
            try {
                if (annotation instanceof ResponseConverter) {
                    return ((ResponseConverter) annotation)
                            .converter()
                            .getConstructor()
                            .newInstance();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ConverterUtils.isSupported(type)) {
            return new LoganSquareResponseBodyConverter(type);
        }
        return null;
    }
}
