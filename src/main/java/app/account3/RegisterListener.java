/*
 * Wraps an optional caller listener for registration. A successful registration is handled like a
 * login: the cache is refreshed, key 1000 is posted, and then the delegate is called. Failure and
 * beforeSuccess are passed through when a delegate exists.
 */
package app.account3;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

import app.rxbus.RxBus;

public class RegisterListener extends WebAuthListener {

    private final AccountManager accountManager;
    private final WebAuthListener delegate;

    public RegisterListener(AccountManager accountManager, WebAuthListener delegate) {
        this.accountManager = accountManager;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(WebAuthResult result) {
        // This fills the cache from the new session, or logs out if it lacks a uid or bduss,
        // before the bus event goes out.
        accountManager.refreshSession();
        RxBus.getInstance().postKey(1000);
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public void onFailure(WebAuthResult result) {
        // A failed registration leaves the cached account as it was.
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
