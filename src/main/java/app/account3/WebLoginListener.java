/*
 * Wraps an optional caller listener for a login resumed from the SDK router's saved WebLoginDTO.
 * On success it rebuilds the account cache, posts RxBus key 1000, and then calls the delegate.
 * Failure and beforeSuccess go straight to the delegate.
 */
package app.account3;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

import app.rxbus.RxBus;

/**
 * Sapi SDK的登录结果的回调
 */
public class WebLoginListener extends WebAuthListener {

    private final AccountManager accountManager;
    private final WebAuthListener delegate;

    public WebLoginListener(AccountManager accountManager, WebAuthListener delegate) {
        this.accountManager = accountManager;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(WebAuthResult result) {
        // Refreshing before posting keeps the cache and the login event in step for subscribers.
        accountManager.refreshSession();
        RxBus.getInstance().postKey(1000);
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public void onFailure(WebAuthResult result) {
        // The delegate is null when resumeLogin started the flow, so failures there are silent.
        if (delegate != null) {
            delegate.onFailure(result);
        }
    }

    @Override
    public void beforeSuccess(SapiAccount session) {
        if (delegate != null) {
            delegate.beforeSuccess(session);
        }
    }
}
