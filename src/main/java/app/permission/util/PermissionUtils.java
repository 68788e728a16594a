package app.permission.util;

import java.util.HashSet;
import java.util.Set;

/**
 * The system permission requests the running app's frame has in flight, by request code. Their
 * answers go to the frame that asked, so a released frame drops them.
 */
public final class PermissionUtils {

    private static final Set<Integer> PENDING = new HashSet<>();

    private PermissionUtils() {
    }

    public static synchronized void reset() {
        PENDING.clear();
    }
}
