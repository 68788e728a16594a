// Stand-in for the maker's V8 engine (not served): marks a field of a native result object that the
// engine hands to the script as a property of the same name.
package com.baidu.searchbox.v8engine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface V8JavascriptField {
}
