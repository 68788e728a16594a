/*
 * Handles the outcome of a login that the account center started. On success it reports back
 * through the stored AccountCenterResult. Failure and beforeSuccess take no action.
 */
package app.account3;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.result.AccountCenterResult;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

/**
 * 个人中心打开登录页面的callback，此callback为WebAuthListener的子类
 */
public class AccountCenterLoginListener extends WebAuthListener {

    private final AccountCenterListener accountCenterListener;
    private final AccountCenterResult accountCenterResult;

    public AccountCenterLoginListener(AccountCenterListener accountCenterListener, AccountCenterResult accountCenterResult) {
        super();
        this.accountCenterListener = accountCenterListener;
        this.accountCenterResult = accountCenterResult;
    }

    /**
     * Unlike the other login listeners in this package, success here neither calls refreshSession
     * nor posts on RxBus. Only the account center result is told through loginSuc.
     */
    @Override
    public void onSuccess(WebAuthResult result) {
        // 登录成功
        accountCenterResult.loginSuc();
    }

    @Override
    public void onFailure(WebAuthResult result) {
    }

    @Override
    public void beforeSuccess(SapiAccount session) {
    }
}
