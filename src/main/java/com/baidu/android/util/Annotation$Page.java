/*
 * Class annotation read at runtime: a layout id to use as content, and whether to hide the window
 * title.
 */
package com.baidu.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Annotation$Page {
	int value();
	boolean hideTitle() default false;
}
