package app.helper.collect.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Shared empty collections.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> emptySet() {
        return Collections.emptySet();
    }

    @SafeVarargs
    public static <T> HashSet<T> toSet(T... items) {
        HashSet<T> set = new HashSet<>();
        Collections.addAll(set, items);
        return set;
    }
}
