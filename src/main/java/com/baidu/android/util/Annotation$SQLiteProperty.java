/*
 * Field annotation kept at runtime, carrying a string that defaults to empty and an index flag
 * that defaults to false.
 */
package com.baidu.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Annotation$SQLiteProperty {
	String value() default "";
	boolean index() default false;
}
