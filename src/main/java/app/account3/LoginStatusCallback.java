/*
 * On a SAPI login-status change to signed in, refreshes the account session and posts key 1000 on
 * the RxBus if the user is then logged in; sign-outs trigger nothing.
 */
package app.account3;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.GlobalCallback;

import app.rxbus.RxBus;

public final class LoginStatusCallback extends GlobalCallback {

    @Override
    public void onLoginStatusChange() {
        if (SapiAccountManager.getInstance().isLogin()) {  // 登录成功
            AccountManager.getInstance().refreshSession();
            if (AccountManager.getInstance().isLoggedIn()) {
                RxBus.getInstance().postKey(1000);
            }
        }
    }

    @Override
    public void onNeedInitPassSdk() {

    }
}
