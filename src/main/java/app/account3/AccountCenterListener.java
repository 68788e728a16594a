/*
 * Receives the passport SDK's account center callbacks and passes them back to AccountManager. A
 * changed token triggers refreshSession, and when the center finishes it may start a login or log
 * the user out, depending on the DTO given at construction and the finish result.
 */
package app.account3;

import com.baidu.sapi2.callback.AccountCenterCallback;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.result.AccountCenterResult;

/**
 * 个人中心callback。
 */
public class AccountCenterListener extends AccountCenterCallback {

    private final AccountManager accountManager;
    private final AccountCenterDTO dto;

    public AccountCenterListener(AccountManager accountManager, AccountCenterDTO dto) {
        super();
        this.accountManager = accountManager;
        this.dto = dto;
    }

    @Override
    public void onBdussChange() {
        super.onBdussChange();
        accountManager.refreshSession();
    }

    @Override
    public void onSocialBind(String result) {
    }

    /**
     * 个人中心结束时回调：需要时拉起登录；帐号已注销时退出登录。
     */
    @Override
    public void onFinish(final AccountCenterResult accountCenterResult) {
        // A login starts only when the caller set handleLogin and the result code equals -10001.
        // The login page is prefilled with the preset user name, and its listener gets this finish
        // result so it can be told of success.
        if (dto.handleLogin && accountCenterResult.getResultCode() == -10001) {
            accountManager.loginWithType(accountCenterResult.preSetUserName, new AccountCenterLoginListener(this, accountCenterResult));
        }

        // This is checked separately from the login branch, so one result can trigger both.
        if (accountCenterResult.isAccountDestory) {
            // 用户注销账号
            accountManager.logout();
        }
    }
}
