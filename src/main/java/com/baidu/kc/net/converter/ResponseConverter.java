/*
 * Names a converter class that CommonConverterFactory instantiates reflectively for a response, in
 * place of LoganSquare parsing.
 */
package com.baidu.kc.net.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Response Converter
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseConverter {
    Class<? extends BaseResponseConverter> converter();
}
