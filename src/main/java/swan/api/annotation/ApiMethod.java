/*
 * Marks a method as an API method with a name, module and whitelist name, plus a flag for
 * overloads.
 */
package swan.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the annotation in class files but not visible through runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ApiMethod {
    String name(); // 定义api方法字段名称

    String module();  //定义api方法模块

    String whitelistName(); // 白名单名称

    boolean isOverLoad() default false; //是否有重载方法，默认false
}
