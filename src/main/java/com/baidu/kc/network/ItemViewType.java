/*
 * Marker annotation with no elements for fields, retained at runtime so that reflection can detect
 * it.
 */
package com.baidu.kc.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ItemViewType {
}
