/*
 * Stand-in for the mini-app host's cache of authorizations shared between the host's apps (the
 * maker's account bridge), which is not rebuilt: this host runs one app, so none is shared.
 */
package swan.platform.core.apps.storage.shared.auth;

import java.util.Collections;
import java.util.Map;

import app.setting.oauth.ScopeInfo;

public final class SharedAuthCache {
    private SharedAuthCache() {
    }

    public static Object getAuthData(String scope) {
        return null;
    }

    /**
     * @return the scopes shared with this app, by scope id: none
     */
    public static Map<String, ScopeInfo> getScopeMap(boolean shared) {
        return Collections.emptyMap();
    }
}
