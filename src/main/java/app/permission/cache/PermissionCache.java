package app.permission.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The running app's answers to permission requests, by scope, kept while its frame lives.
 */
public final class PermissionCache {

    private static final Map<String, Boolean> GRANTED = new HashMap<>();

    private PermissionCache() {
    }

    public static synchronized void clear() {
        GRANTED.clear();
    }
}
