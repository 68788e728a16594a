/*
 * Holds three integer level constants for an annotation that marks method parameters and is kept
 * only in source, dropped at compile time.
 */
package albeza.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface LogLevel {
    public static final int NONE=0;
    public static final int LEVEL_ONE=17;
    public static final int LEVEL_TWO=18;
}
