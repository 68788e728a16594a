/*
 * Runtime-retained field annotation naming the view id that the field's listener is attached to.
 */
package com.baidu.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Annotation$ListenerTarget {
	int value();
}
