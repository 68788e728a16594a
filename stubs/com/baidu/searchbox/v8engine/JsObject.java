// Stand-in for the maker's V8 engine's script object (com.baidu.searchbox.v8engine.JsObject), which is
// not served: the engine stand-in runs no script, so an object the script would hand to a native
// method is built by its caller from the object's named properties (strings, numbers, booleans,
// nested JsObjects, JsFunctions).
package com.baidu.searchbox.v8engine;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class JsObject {
    private final Map<String, Object> properties;

    public JsObject(Map<String, Object> properties) {
        this.properties = new LinkedHashMap<>(properties);
    }

    /** The property of that name, or null when the object has none. */
    public Object getProperty(String name) {
        return properties.get(name);
    }

    public Set<String> getPropertyNames() {
        return Collections.unmodifiableSet(properties.keySet());
    }
}
