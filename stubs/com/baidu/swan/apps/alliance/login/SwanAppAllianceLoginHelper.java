/*
 * Stand-in for the mini-app host's alliance login (sign-in through the maker's own app), which is
 * not rebuilt: this host signs in with its own account, so the alliance login never applies.
 */
package com.baidu.swan.apps.alliance.login;

public final class SwanAppAllianceLoginHelper {
    public static final SwanAppAllianceLoginHelper a = new SwanAppAllianceLoginHelper();

    private SwanAppAllianceLoginHelper() {
    }

    /** Whether the alliance login is the one in use. */
    public boolean f() {
        return false;
    }
}
