/*
 * Stand-in for the package server's per-app request-domain whitelist (the maker's PMS service),
 * which is not rebuilt: this host's apps come with no whitelist, so every host is outside it.
 */
package app.mini.framework.core.security.whitelist;

import java.util.Set;

public final class WhitelistUtils {

    private WhitelistUtils() {
    }

    /**
     * @return the request hosts the app's package allows, null when it declares none
     */
    public static Set<String> getHosts(String appId) {
        return null;
    }
}
