package swan.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the schema of a mini-app API (its static JSON: args, path, method, authority, name,
 * invoke) with the runtimes it is offered in: "swan/v8", "swan/webview", "swan/web" or "swan/lite".
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ApiCategory {
    String classify();
}
