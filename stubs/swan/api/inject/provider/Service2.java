// Stand-in for the maker's injection runtime (not served): marks a class whose injected fields the
// injection step fills; here each such class fills them itself.
package swan.api.inject.provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Service2 {
}
