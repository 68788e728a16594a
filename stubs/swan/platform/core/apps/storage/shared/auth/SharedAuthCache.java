/*
 * Stand-in for the mini-app host's cache of authorizations shared between the host's apps (the
 * maker's account bridge), which is not rebuilt: this host runs one app, so none is shared.
 */
package swan.platform.core.apps.storage.shared.auth;

public final class SharedAuthCache {
    private SharedAuthCache() {
    }

    public static Object getAuthData(String scope) {
        return null;
    }
}
