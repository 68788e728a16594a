/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The callback of the account centre page.
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.AccountCenterResult;

public abstract class AccountCenterCallback {
    /** The page changed the session (BDUSS) of the signed-in user. */
    public void onBdussChange() {
    }

    public void onSocialBind(String result) {
    }

    public abstract void onFinish(AccountCenterResult result);
}
