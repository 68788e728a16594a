/*
 * Runtime-retained field annotation whose converter element names a BaseResponseConverter
 * subclass; reflection can read it from the field.
 */
package com.baidu.baike.core.net.converter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记需要采用特定的解析方式的成员变量
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ResponseConverter {

    Class<? extends BaseResponseConverter> converter();
}
