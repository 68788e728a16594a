/*
 * Receives the account tools page's finish result and takes no action on it.
 */
package app.account3;

import com.baidu.sapi2.callback.AccountToolsCallback;
import com.baidu.sapi2.result.SapiResult;

public class AccountToolsListener implements AccountToolsCallback {

    private final AccountManager accountManager;

    public AccountToolsListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void onFinish(SapiResult result) {
    }
}
