/*
 * Stand-in for the JSEL library's reflection helper (org.xidea.el.impl.ReflectUtil), which no
 * registry serves: finds the type argument that a class gives a generic supertype or interface.
 */
package org.xidea.el.impl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtil {

    /** The type at {@code index} that {@code type} (or a superclass of it) gives {@code generic}. */
    public static Type getParameterizedType(Type type, Class<?> generic, int index) {
        while (type != null) {
            Class<?> raw = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            if (raw == generic) {
                return type instanceof ParameterizedType
                        ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
            }
            for (Type i : raw.getGenericInterfaces()) {
                Type found = getParameterizedType(i, generic, index);
                if (found != null) {
                    return found;
                }
            }
            type = raw.getGenericSuperclass();
        }
        return null;
    }
}
