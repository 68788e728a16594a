package swan.api.annotation.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that the host looks up by its annotation.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface MarkerAnnotation {
}
