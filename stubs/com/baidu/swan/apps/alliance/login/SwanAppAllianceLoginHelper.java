/*
 * Stand-in for the mini-app host's alliance login (sign-in through the maker's own app), which is
 * not rebuilt: this host signs in with its own account, so the alliance login never applies.
 */
package com.baidu.swan.apps.alliance.login;

import android.text.TextUtils;

import app.home.launch.callback.ResultCallback;
import g.c.f0.c.p.alliance.AllianceBduss;

public final class SwanAppAllianceLoginHelper {
    public static final SwanAppAllianceLoginHelper a = new SwanAppAllianceLoginHelper();

    private SwanAppAllianceLoginHelper() {
    }

    /** Whether the alliance login is the one in use. */
    public boolean f() {
        return false;
    }

    /** Signs in through the alliance login: not available here, so the result is a failure (-1). */
    public void a(ResultCallback<Integer> callback) {
        if (callback != null) {
            callback.onResult(-1);
        }
    }

    /** Whether an alliance session is held: an OPENBDUSS cookie is kept. */
    public boolean g() {
        return !TextUtils.isEmpty(AllianceBduss.INSTANCE.getBduss());
    }
}
