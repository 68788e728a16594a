package swan.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method that provides a service.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ApiAnnotation2 {
    /**
     * Whether the provider must be overridden; a provider that is not forced keeps its default.
     */
    boolean force() default true;
}
