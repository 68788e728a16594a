/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The callback of the real-name page.
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.AccountRealNameResult;

public abstract class AccountRealNameCallback {
    public void onFinish(AccountRealNameResult result) {
    }
}
