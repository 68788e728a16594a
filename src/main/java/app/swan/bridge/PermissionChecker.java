/*
 * A single yes-or-no permission check, with a DefaultPermissionChecker as the shared DEFAULT.
 */
package app.swan.bridge;

public interface PermissionChecker {
    PermissionChecker DEFAULT = new DefaultPermissionChecker();

    boolean isAllowed();
}
