package app.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static provider method of an @ApiAnnotation class, through which callers get the
 * implementation; force says whether a registered implementation must replace the default.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ApiMethod {
    boolean force() default false;
}
