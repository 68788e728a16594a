// Stand-in for Lancet's annotations (me.ele:lancet-base, not served). Lancet's Gradle plugin
// weaves a @Proxy method in place of every call to the named method of the @TargetClass; this
// build has no such weaving step, so the hooks compile and are called only directly.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface Proxy {
    String value();
}
