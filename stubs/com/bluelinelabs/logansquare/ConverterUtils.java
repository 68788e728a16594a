/*
 * Stand-in for the LoganSquare glue of the Retrofit LoganSquare converter, which no registry
 * serves: it tells whether LoganSquare can read or write a type and turns a reflected type into
 * LoganSquare's own ParameterizedType. It sits in LoganSquare's package because that type's
 * concrete form is package-private there.
 */
package com.bluelinelabs.logansquare;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class ConverterUtils {

    private ConverterUtils() {
    }

    /** True for a class with a mapper, and for lists, string-keyed maps and generic models of them. */
    public static boolean isSupported(Type type) {
        if (type instanceof Class) {
            return LoganSquare.supports((Class) type);
        }
        if (type instanceof java.lang.reflect.ParameterizedType) {
            java.lang.reflect.ParameterizedType parameterized = (java.lang.reflect.ParameterizedType) type;
            Type raw = parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (raw == List.class) {
                return isSupported(arguments[0]);
            }
            if (raw == Map.class) {
                return arguments[0] == String.class && isSupported(arguments[1]);
            }
            return LoganSquare.supports(parameterizedTypeOf(type));
        }
        return false;
    }

    public static <T> ParameterizedType<T> parameterizedTypeOf(Type type) {
        return new ParameterizedType.ConcreteParameterizedType<>(type);
    }
}
