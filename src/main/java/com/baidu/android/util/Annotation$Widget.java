/*
 * Runtime-retained field annotation giving the id of the view to store in the field.
 */
package com.baidu.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Annotation$Widget {
	int value();
}
