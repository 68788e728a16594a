/*
 * Marks a method for the bus to register, and stays readable at runtime through reflection.
 */
package app.rxbus;


import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;

    // -1 means no key, and the event's class is used instead.
    int eventKey() default -1;
}
