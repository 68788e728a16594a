package app.helper.collect.util;

import java.util.Collections;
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
}
