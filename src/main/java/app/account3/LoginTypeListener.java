/*
 * Wraps an optional caller listener for a login started by type. On success it rebuilds the
 * account cache through refreshSession, posts RxBus key 1000, and then forwards the result.
 * Failure and beforeSuccess are only forwarded, so a failed login leaves the cache untouched.
 */
package app.account3;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

import app.rxbus.RxBus;

public class LoginTypeListener extends WebAuthListener {

    private final AccountManager accountManager;
    private final WebAuthListener delegate;

    public LoginTypeListener(AccountManager accountManager, WebAuthListener delegate) {
        this.accountManager = accountManager;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(WebAuthResult result) {
        // The refresh runs synchronously before the bus event, so subscribers to key 1000 already
        // see the updated cache, though the profile fields may still be loading.
        accountManager.refreshSession();
        RxBus.getInstance().postKey(1000);
        // The delegate is null when the login was started without a callback, as in
        // loginWithUsername.
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public void onFailure(WebAuthResult result) {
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
