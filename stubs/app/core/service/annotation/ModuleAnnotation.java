// Stand-in for the pyramid SDK's service runtime (not served): names the module and service that a
// ServiceBase subclass provides.
package app.core.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleAnnotation {
    String module();

    String name();
}
