/*
 * Wraps an optional caller listener for the SMS login that takes a Context. On success it
 * refreshes the account cache, posts RxBus key 1000, and then forwards the result. Other events
 * are only forwarded, and nothing happens when no delegate was given.
 */
package app.account3;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

import app.rxbus.RxBus;

public class SmsLoginListener extends WebAuthListener {

    private final AccountManager accountManager;
    private final WebAuthListener delegate;

    public SmsLoginListener(AccountManager accountManager, WebAuthListener delegate) {
        this.accountManager = accountManager;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(WebAuthResult result) {
        // The refresh comes first so that key 1000 subscribers and the delegate see the new
        // account.
        accountManager.refreshSession();
        RxBus.getInstance().postKey(1000);
        if (delegate != null) {
            delegate.onSuccess(result);
        }
    }

    @Override
    public void onFailure(WebAuthResult result) {
        // A failed SMS login does not touch the cache.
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
