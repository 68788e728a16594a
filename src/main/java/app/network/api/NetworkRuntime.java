/*
 * Static facade that forwards debug and availability queries to the delegate returned by the
 * DefaultNetworkDelegate singleton.
 */
package app.network.api;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiProvider;
import app.core.dispatch.DefaultNetworkDelegate;

@ApiAnnotation
public class NetworkRuntime {

    public static boolean isDebugEnabled() {
        return getDelegate().isDebug();
    }

    /**
     * Looked up on every call rather than stored in a field.
     */
    @ApiProvider
    public static NetworkDelegate getDelegate() {
        return DefaultNetworkDelegate.getInstance();
    }

    /**
     * 返回可用性
     */
    public static boolean isEnabled() {
        return getDelegate().isEnabled();
    }
}
