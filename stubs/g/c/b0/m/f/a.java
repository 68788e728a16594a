// Stand-in for the maker's config SDK (g.c.b0.m.f, obfuscated name as the app calls it): the list
// of config processors by name, which registrars fill through a(name, processor).
package g.c.b0.m.f;

import java.util.LinkedHashMap;
import java.util.Map;

public class a {
    private final Map<String, Object> processors = new LinkedHashMap<>();

    public void a(String name, Object processor) {
        processors.put(name, processor);
    }
}
