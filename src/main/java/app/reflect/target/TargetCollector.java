package app.reflect.target;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers the reflective elements the targets' visits reach, each once, in the order found, with
 * the mode it was first added under; nulls (a missing superclass, package, ...) are skipped.
 */
public class TargetCollector {
    public final Map<Object, Integer> found = new LinkedHashMap<>();

    public <T> TargetCollector add(int mode, T[] elements) {
        if (elements != null) {
            for (T element : elements) {
                if (element != null && !found.containsKey(element)) {
                    found.put(element, mode);
                }
            }
        }
        return this;
    }
}
