/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * Told of every change of the signed-in state, whoever made it.
 */
package com.baidu.sapi2.callback;

public abstract class GlobalCallback {
    public void onLoginStatusChange() {
    }

    /** The SDK was used before SapiAccountManager.init. */
    public void onNeedInitPassSdk() {
    }
}
