/*
 * Receives Passport SDK account-center results for WebActivity; both overrides are empty, so a
 * finished account center or a social bind triggers nothing here.
 */
package com.baidu.baike.activity.web;

import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.result.AccountCenterResult;

public class AccountLoginCallback extends AccountCenterCallback {
    private final WebActivity webActivity;

    public AccountLoginCallback(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onFinish(AccountCenterResult accountCenterResult) {
    }

    @Override
    public void onSocialBind(String s) {
    }
}
