package swan.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * API Provider 注解
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ApiProvider {
    /**
     * Whether the provider must be overridden; a provider that is not forced keeps its default.
     */
    boolean force() default true;
}
